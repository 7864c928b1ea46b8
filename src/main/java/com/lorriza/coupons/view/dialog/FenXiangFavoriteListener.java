/*
 * Handles the favorite button of a FenXiangDialog. onClick sends the click through
 * SingleClickAspect's around advice inside a FenXiangFavoriteClosure. When the advice proceeds,
 * onClickBody dismisses the dialog and passes 3 to yesOnclickListener; the friend and moments
 * listeners pass 1 and 2, so the receiver can tell the buttons apart.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FenXiangFavoriteListener implements View.OnClickListener {
    /**
     * This null initializer runs before the static block, because static initializers run in text
     * order; placed after the block, it would undo initStaticParts.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FenXiangDialog dialog;

    FenXiangFavoriteListener(FenXiangDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // The state order (listener, view, join point) must match the casts in
            // FenXiangFavoriteClosure.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new FenXiangFavoriteClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(FenXiangFavoriteListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // With no callback set, the click only closes the dialog; dismiss is called before the
        // callback.
        if (listener.dialog.yesOnclickListener != null) {
            listener.dialog.yesOnclickListener.onYesClick(3);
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
     * Runs once at class load, so clickStaticPart is ready before the first click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("FenXiangDialog.java", FenXiangFavoriteListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.view.dialog.FenXiangFavoriteListener", "android.view.View", "view", "", "void"), 97);
    }
}
