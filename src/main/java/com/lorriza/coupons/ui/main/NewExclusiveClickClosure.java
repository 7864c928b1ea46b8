/*
 * Carries the activity and join point captured in onViewClicked to SingleClickAspect; run ignores
 * its args and calls NewExclusiveActivity.onViewClickedBody with the stored pair.
 */
package com.lorriza.coupons.ui.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewExclusiveClickClosure extends AroundClosure {
  public NewExclusiveClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    NewExclusiveActivity.onViewClickedBody((NewExclusiveActivity)state[0],(JoinPoint)state[1]);
    return null;
  }
}
