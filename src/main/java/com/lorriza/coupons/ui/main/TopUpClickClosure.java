/*
 * Carries the activity, the clicked view and the join point for SingleClickAspect, and when run
 * passes them in that order to TopUpActivity.onViewClickedBody.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopUpClickClosure extends AroundClosure {
 public TopUpClickClosure(Object[] state) { super(state); }
 @Override
 public Object run(Object[] args) {
  Object[] state = this.state;
  TopUpActivity.onViewClickedBody((TopUpActivity) state[0], (View) state[1], (JoinPoint) state[2]);
  return null;
 }
}
