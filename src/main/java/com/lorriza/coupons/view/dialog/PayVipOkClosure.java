/*
 * Carries the confirm-button listener, view and join point, and runs the confirm body with them
 * when AspectJ proceeds through this closure.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayVipOkClosure extends AroundClosure {

    public PayVipOkClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order PayVipOkListener.onClick puts into the array: listener,
        // view, join point.
        PayVipOkListener.onClickBody((PayVipOkListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
