/*
 * Handles the WeChat button of a DiTuiDialog. onClick sends the click through SingleClickAspect's
 * around advice inside a DiTuiWeixinClosure. When the advice proceeds, onClickBody dismisses the
 * dialog and then calls the dialog's yesOnclickListener.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiTuiWeixinListener implements View.OnClickListener {
    /**
     * This null initializer runs before the static block, because static initializers run in text
     * order; placed after the block, it would undo initStaticParts.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final DiTuiDialog dialog;

    DiTuiWeixinListener(DiTuiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // The state order (listener, view, join point) must match the casts in
            // DiTuiWeixinClosure.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new DiTuiWeixinClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DiTuiWeixinListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The callback is optional: with none set, the click only closes the dialog.
        if (listener.dialog.yesOnclickListener != null) {
            listener.dialog.yesOnclickListener.onYesClick();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    /**
     * Runs once from the static block, before any click can read clickStaticPart.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DiTuiDialog.java", DiTuiWeixinListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.DiTuiWeixinListener", "android.view.View", "view", "", "void"), 89);
    }
}
