/*
 * Holds one click's activity, view and join point for SingleClickAspect, and passes them to
 * FeedBackActivity.onViewClickedBody when run.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackClickClosure extends AroundClosure {
    public FeedBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor's array, not the args parameter; indexes 0 to 2 follow the order
        // {this, view, point} set in onViewClicked.
        Object[] state = this.state;
        FeedBackActivity.onViewClickedBody((FeedBackActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
