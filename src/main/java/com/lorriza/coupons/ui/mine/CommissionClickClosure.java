/*
 * Adapts the click state array to onViewClickedBody: run ignores its argument, unpacks this.state
 * as activity, view and join point, and returns null.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommissionClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        CommissionActivity.onViewClickedBody((CommissionActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public CommissionClickClosure(Object[] objects) {
        super(objects);
    }
}
