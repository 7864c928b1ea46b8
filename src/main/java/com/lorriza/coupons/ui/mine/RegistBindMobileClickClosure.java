/*
 * Lets the click aspect resume RegistBindMobileActivity's click body with the arguments that were
 * packed when the click began.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the body of onViewClicked for SingleClickAspect.
 */
public class RegistBindMobileClickClosure extends AroundClosure {
    public RegistBindMobileClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's array, not args: activity at 0, view at 1 and join point at 2;
        // null is returned because the body is void.
        Object[] state = this.state;
        RegistBindMobileActivity.onViewClickedBody((RegistBindMobileActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
