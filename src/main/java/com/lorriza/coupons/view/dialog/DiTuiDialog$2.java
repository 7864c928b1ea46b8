package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiTuiDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DiTuiDialog this$0;

    DiTuiDialog$2(DiTuiDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // Dismissal happens only if SingleClickAspect's around advice proceeds.
            SingleClickAspect.aspectOf().aroundJoinPoint(new DiTuiDialog$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(DiTuiDialog$2 listener, View view, JoinPoint joinPoint) {
        // Closing reports nothing to any listener.
        listener.this$0.dismiss();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * This runs once when the class loads, so ajc$tjp_0 is set before the first click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DiTuiDialog.java", DiTuiDialog$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.DiTuiDialog$2", "android.view.View", "view", "", "void"), 103);
    }
}
