package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button. The body runs only when SingleClickAspect proceeds through PayVipOkClosure.
 * Repeated clicks it filters out do nothing.
 */
class PayVipOkListener implements View.OnClickListener {

    final PayVipDialog dialog;

    PayVipOkListener(PayVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PayVipOkListener aspect = this;
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, aspect, aspect, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{aspect, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayVipOkClosure(args).linkClosureAndJoinPoint(69648));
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
        // The static part is built once when the class loads and is shared by every click.
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("PayVipDialog.java", PayVipOkListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.PayVipDialog$1", "android.view.View", "view", "", "void"), 60);
    }

    static final void onClickBody(PayVipOkListener aspect, View view, JoinPoint joinPoint) {
        PayVipOkListener aspect2 = aspect;
        // Closes first, then reports the chosen flag. With no yes listener set, confirm only
        // closes the dialog.
        aspect2.dialog.dismiss();
        if (aspect2.dialog.yesOnclickListener != null) {
            aspect2.dialog.yesOnclickListener.onYesClick(aspect2.dialog.flag);
        }
    }
}
