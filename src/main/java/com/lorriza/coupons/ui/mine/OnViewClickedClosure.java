package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that unpacks its state and runs the click body; returns null because
 * onViewClicked is void.
 */
public class OnViewClickedClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        YaoQingActivity.onViewClickedAroundBody((YaoQingActivity)objArr[0], (View)objArr[1], (JoinPoint)objArr[2]);
        return null;
    }

    public OnViewClickedClosure(Object[] objArr) {
        super(objArr);
    }
}
