package com.lorriza.coupons.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of {@link VipClickListener} when the single-click aspect proceeds.
 */
public class VipClickListenerClosure extends AroundClosure {
    /**
     * The args array must hold a VipClickListener, a View and a JoinPoint, in that order.
     */
    public VipClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots are used in this order: listener, clicked view, join point.
        VipClickListener.onClickBody((VipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
