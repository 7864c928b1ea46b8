/*
 * Wraps SetUpActivity's click logic for AspectJ around advice: run takes the activity, view and
 * join point from state, in that order, calls onClickBody and returns null.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetUpClickClosure extends AroundClosure {
   public SetUpClickClosure(Object[] args) {super(args);};

//应用实际逻辑的包装方法：
   public Object run(Object[] args) {Object[] state = this.state;SetUpActivity.onViewClickedBody((SetUpActivity)state[0], (View)state[ 1],(JoinPoint)state[2]); return null;}}
