/*
 * Keeps the activity, the clicked View and the join point in its state array, and when
 * SingleClickAspect proceeds, passes them to OrderDetailsActivity.onViewClickedBody.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailsClickClosure extends AroundClosure {
    public OrderDetailsClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderDetailsActivity.onViewClickedBody((OrderDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
