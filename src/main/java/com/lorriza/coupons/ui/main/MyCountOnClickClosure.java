/*
 * Keeps the activity, clicked view and join point as closure state, and when the single-click
 * aspect proceeds, run passes them in that order to OpenVipActivity.myCountOnClickBody and returns
 * null.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCountOnClickClosure extends AroundClosure {

    public MyCountOnClickClosure(Object[] state) {

        super(state);

    }

    @Override

    public Object run(Object[] args) {

        Object[] state = this.state;

        OpenVipActivity.myCountOnClickBody((OpenVipActivity)state[0], (View)state[1], (JoinPoint) state[2]);

        return null;

    }
}
