/*
 * Holds the activity, the clicked view and the join point for the around advice; run ignores its
 * argument, unpacks them by position into onViewClickedBody and returns null because the body is
 * void.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

public class BindMobileClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public BindMobileClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        BindMobileActivity.onViewClickedBody((BindMobileActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
