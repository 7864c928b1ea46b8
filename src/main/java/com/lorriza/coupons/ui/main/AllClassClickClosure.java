/*
 * Closure for the back button: run ignores its args, takes the activity and join point from state
 * indexes 0 and 1, calls onViewClickedBody and returns null.
 */
package com.lorriza.coupons.ui.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllClassClickClosure extends AroundClosure {
    public AllClassClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllClassActivity activity = (AllClassActivity) state[0];
        JoinPoint jp = (JoinPoint) state[1];
        AllClassActivity.onViewClickedBody(activity, jp);
        return null;
    }
}
