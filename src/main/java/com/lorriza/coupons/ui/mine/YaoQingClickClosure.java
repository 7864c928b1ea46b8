/*
 * Holds the activity, view and join point given to SingleClickAspect so that, when the aspect
 * proceeds, run passes them to YaoQingActivity.onViewClickedBody.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YaoQingClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YaoQingActivity.onViewClickedBody((YaoQingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public YaoQingClickClosure(Object[] state) {
        super(state);
    }
}
