/*
 * Carries the wx row listener, view and join point, and runs that row's body with them when
 * AspectJ proceeds through this closure.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayVipWxClosure extends AroundClosure {

    public PayVipWxClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the listener, view, join point order that PayVipWxListener.onClick
        // builds.
        PayVipWxListener.onClickBody((PayVipWxListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
