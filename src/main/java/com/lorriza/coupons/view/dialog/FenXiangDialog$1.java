package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FenXiangDialog$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FenXiangDialog this$0;

    FenXiangDialog$1(FenXiangDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // Dismissal happens only if SingleClickAspect's around advice proceeds through the
            // closure.
            SingleClickAspect.aspectOf().aroundJoinPoint(new FenXiangDialog$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FenXiangDialog$1 listener, View v, JoinPoint joinPoint) {
        // No listener is called, so the caller cannot tell close from a back action.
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
     * Runs in the static initializer, so the join-point static part exists before any click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FenXiangDialog.java", FenXiangDialog$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.FenXiangDialog$1", "android.view.View", "v", "", "void"), 69);
    }
}
