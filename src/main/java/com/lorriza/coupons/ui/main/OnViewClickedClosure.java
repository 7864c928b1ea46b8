package com.lorriza.coupons.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
 /**
  * state is the array {activity, view, join point} built in onViewClicked.
  */
 public OnViewClickedClosure(Object[] state) { super(state); }
 @Override
 public Object run(Object[] args) {
  // The call ignores args and uses the captured state.
  Object[] state = (Object[]) this.state;
  TopUpActivity.onViewClickedBody((TopUpActivity) state[0], (View) state[1], (JoinPoint) state[2]);
  return null;
 }
}
