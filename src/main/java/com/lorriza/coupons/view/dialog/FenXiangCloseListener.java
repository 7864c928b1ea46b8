/*
 * Closes a FenXiangDialog on click. onClick builds a join point, wraps the listener, view and join
 * point in a FenXiangCloseClosure, and passes it to SingleClickAspect's around advice. The dismiss
 * in onClickBody runs when that advice proceeds.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FenXiangCloseListener implements View.OnClickListener {
    /**
     * This null initializer runs before the static block, because static initializers run in text
     * order; placed after the block, it would undo initStaticParts.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FenXiangDialog dialog;

    FenXiangCloseListener(FenXiangDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            // The state order (listener, view, join point) must match the casts in
            // FenXiangCloseClosure.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new FenXiangCloseClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(FenXiangCloseListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FenXiangDialog.java", FenXiangCloseListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.FenXiangCloseListener", "android.view.View", "v", "", "void"), 69);
    }
}
