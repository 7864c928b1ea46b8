/*
 * Handles taps on the VIP prompt by passing them through SingleClickAspect before any work is
 * done. onClick builds a JoinPoint from the static part created at class load and packs it, with
 * the listener and the view, into a VipClickListenerClosure. When the aspect proceeds, the closure
 * calls onClickBody with those three values.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VipClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    final MainFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MainFragment.java", VipClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorriza.coupons.ui.main.VipClickListener", "android.view.View",
                        "view", "", "void"), 113);
    }

    VipClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A logged-in user whose stored type is not "1" gets the VIP screen from MainActivity, and a
     * logged-out user goes to the login guide. A type "1" user gets nothing, and the host activity
     * must be a MainActivity.
     */
    static final void onClickBody(VipClickListener listener, View v, JoinPoint point) {

        if (AppUtils.isLogin()) {
            if (!"1".equals(SharedPrefsUtils.getValue("MYUSERTYPE") + "")) {
                ((MainActivity) listener.fragment.getActivity()).showVipFg();
            }
        } else {
            listener.fragment.startActivity(LoginGuideActivity.class);
        }

    }

    // 点击经由防重复点击切面处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new VipClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, unwrapped; the erased cast never fails.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
