package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiTuiDialog$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DiTuiDialog this$0;

    DiTuiDialog$1(DiTuiDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The click body runs only if SingleClickAspect's around advice proceeds through this
            // closure.
            SingleClickAspect.aspectOf().aroundJoinPoint(new DiTuiDialog$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable from the advice unchanged, including checked ones, without
            // wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Dismisses first, then notifies yesOnclickListener only when it is non-null.
     */
    static final void onClick_aroundBody0(DiTuiDialog$1 listener, View view, JoinPoint joinPoint) {
        listener.this$0.dismiss();
        if (listener.this$0.yesOnclickListener != null) {
            listener.this$0.yesOnclickListener.onYesClick();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * The static part must exist before any click builds a join point, so the static initializer
     * sets it up.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DiTuiDialog.java", DiTuiDialog$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.DiTuiDialog$1", "android.view.View", "view", "", "void"), 89);
    }
}
