/*
 * Handles the confirm button by routing the click through SingleClickAspect's around advice and
 * then closing the dialog and reporting the chosen method. onClick creates a join point from the
 * static part prepared at class load. It stores this listener, the view and the join point in a
 * PayVipOkClosure and passes the linked proceeding join point to the aspect. onClickBody, which
 * does the dismissal and the callback, runs only when the aspect proceeds.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayVipOkListener implements View.OnClickListener {

    final PayVipDialog dialog;

    PayVipOkListener(PayVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayVipOkClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Lets any Throwable, checked or not, leave onClick unwrapped.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by the static initializer before any instance can receive a click.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("PayVipDialog.java", PayVipOkListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.PayVipOkListener", "android.view.View", "view", "", "void"), 60);
    }

    static final void onClickBody(PayVipOkListener listener, View view, JoinPoint joinPoint) {
        // Dismisses before reporting; flag is read afterwards and is still the value last written
        // by a row listener, or 1 if no row was tapped.
        listener.dialog.dismiss();
        // With no callback set, confirming only closes the dialog.
        if (listener.dialog.yesOnclickListener != null) {
            listener.dialog.yesOnclickListener.onYesClick(listener.dialog.flag);
        }
    }
}
