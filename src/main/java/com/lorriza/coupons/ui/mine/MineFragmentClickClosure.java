/*
 * Lets SingleClickAspect resume MineFragment's click handling. run unpacks the fragment, view and
 * join point stored at construction and calls onViewClickedBody.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragmentClickClosure extends AroundClosure {
  public MineFragmentClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MineFragment.onViewClickedBody((MineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
