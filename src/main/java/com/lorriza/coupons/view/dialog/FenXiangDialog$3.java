package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FenXiangDialog$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FenXiangDialog this$0;

    FenXiangDialog$3(FenXiangDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The body, and with it the type-2 callback, runs only if SingleClickAspect's around
            // advice proceeds.
            SingleClickAspect.aspectOf().aroundJoinPoint(new FenXiangDialog$3$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FenXiangDialog$3 listener, View view, JoinPoint joinPoint) {
        // Dismisses before calling back, so the listener runs with the dialog already closing.
        listener.this$0.dismiss();
        if (listener.this$0.yesOnclickListener != null) {
            // Type 2 stands for fx_layout2. It is skipped when no listener is set.
            listener.this$0.yesOnclickListener.onYesClick(2);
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
     * Runs once at class load, so ajc$tjp_0 is ready before the first click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FenXiangDialog.java", FenXiangDialog$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.FenXiangDialog$3", "android.view.View", "view", "", "void"), 87);
    }
}
