/*
 * Carries one click's activity, view and join point into SingleClickAspect, and passes them to
 * CustomerActivity.onViewClickedBody when the aspect runs it.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomerClickClosure extends AroundClosure {
    public CustomerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not the args parameter; indexes 0 to 2 must
        // match the order {this, view, point} built in onViewClicked.
        Object[] state = this.state;
        CustomerActivity.onViewClickedBody((CustomerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
