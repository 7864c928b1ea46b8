/*
 * Dismisses the pay dialog when its close area is clicked, with the click routed through
 * SingleClickAspect's around advice. onClick builds a runtime join point from the static part made
 * at class load. It packs this listener, the view and that join point into a PayVipCloseClosure
 * and hands the linked proceeding join point to the aspect. The dismissal in onClickBody runs only
 * if the aspect proceeds.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayVipCloseListener implements View.OnClickListener {


    final PayVipDialog dialog;

    PayVipCloseListener(PayVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayVipCloseClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Passes any Throwable from the advice on unchanged, checked ones included, though
            // onClick cannot declare them.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filled by the static block when the class loads, so onClick never reads it as null.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("PayVipDialog.java", PayVipCloseListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.PayVipCloseListener", "android.view.View", "view", "", "void"), 92);
    }

    /**
     * Reached only through PayVipCloseClosure.run; the view and join point are carried along but
     * not read here.
     */
    static final void onClickBody(PayVipCloseListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}
