package com.lorriza.coupons.ui.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect invokes to continue into NewExclusiveActivity's click body.
 */
public class NewExclusiveActivity$AjcClosure1 extends AroundClosure {
  public NewExclusiveActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Index 0 must be the activity and index 1 the join point, as packed by onViewClicked.
    // Otherwise the casts fail. Returns null because the body is void.
    NewExclusiveActivity.onViewClicked_aroundBody0((NewExclusiveActivity)state[0],(JoinPoint)state[1]);
    return null;
  }
}
