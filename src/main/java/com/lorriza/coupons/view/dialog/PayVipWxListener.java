/*
 * Selects the wx payment row in the dialog, routing the click through SingleClickAspect's around
 * advice first. onClick makes a join point from the static part created at class load. It bundles
 * this listener, the view and the join point into a PayVipWxClosure and gives the linked
 * proceeding join point to the aspect. The selection in onClickBody happens only if the aspect
 * proceeds.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayVipWxListener implements View.OnClickListener {

    final PayVipDialog dialog;

    PayVipWxListener(PayVipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayVipWxClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable from the advice escapes as is, even checked ones the interface method
            // cannot declare.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned in the static block at class load, ahead of every onClick.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("PayVipDialog.java", PayVipWxListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.PayVipWxListener", "android.view.View", "view", "", "void"), 83);
    }

    /**
     * Writes flag 2, which the confirm listener later reports, and flips the two boxes so only the
     * wx one is checked; the zfb listener does the mirror image with 1.
     */
    static final void onClickBody(PayVipWxListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.flag = 2;
        listener.dialog.pay_shop_zfb_layout_check.setChecked(false);
        listener.dialog.pay_shop_wx_layot_check.setChecked(true);
    }
}
