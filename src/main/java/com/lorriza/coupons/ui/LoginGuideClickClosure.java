/*
 * Closure handed to SingleClickAspect: run ignores its args, unpacks the activity, view and join
 * point from the state array built in onViewClicked, calls onViewClickedBody and returns null.
 */
package com.lorriza.coupons.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginGuideClickClosure extends AroundClosure {
    public LoginGuideClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginGuideActivity activity = (LoginGuideActivity) state[0];
        View view = (View) state[1];
        JoinPoint jp = (JoinPoint) state[2];
        LoginGuideActivity.onViewClickedBody(activity, view, jp);
        return null;
    }
}
