/*
 * Dismisses a DiTuiDialog on click, routed through SingleClickAspect. onClick builds a join point
 * from the static part made at class load. It packs the listener, view and join point into a
 * DiTuiCloseClosure for the aspect's around advice, and onClickBody runs when that advice
 * proceeds.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiTuiCloseListener implements View.OnClickListener {
    /**
     * This null initializer runs before the static block, because static initializers run in text
     * order; placed after the block, it would undo initStaticParts.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final DiTuiDialog dialog;

    DiTuiCloseListener(DiTuiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // The state order (listener, view, join point) must match the casts in
            // DiTuiCloseClosure.run, or run throws ClassCastException.
            SingleClickAspect.aspectOf().aroundJoinPoint(new DiTuiCloseClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies flow analysis, and a checked
            // throwable from the advice leaves onClick undeclared.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DiTuiCloseListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    /**
     * This runs once when the class loads, so clickStaticPart is set before the first click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DiTuiDialog.java", DiTuiCloseListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.DiTuiCloseListener", "android.view.View", "view", "", "void"), 103);
    }
}
