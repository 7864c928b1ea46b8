package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button. The body runs only when SingleClickAspect proceeds through PayVipCloseClosure. It
 * calls neither dialog callback.
 */
class PayVipCloseListener implements View.OnClickListener {


    final PayVipDialog dialog;

    PayVipCloseListener(PayVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PayVipCloseListener aspect = this;
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, aspect, aspect, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{aspect, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayVipCloseClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Lets checked throwables from the advice or body pass through unchanged.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickPoint = null;

    static {
        // The static part is built once at class load and reused for every click.
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("PayVipDialog.java", PayVipCloseListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.PayVipDialog$4", "android.view.View", "view", "", "void"), 92);
    }

    static final void onClickBody(PayVipCloseListener aspect, View view, JoinPoint joinPoint) {
        PayVipCloseListener aspect2 = aspect;
        // Closing leaves flag unchanged.
        aspect2.dialog.dismiss();
    }
}
