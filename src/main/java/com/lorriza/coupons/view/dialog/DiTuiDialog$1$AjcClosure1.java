package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the view and the join point, and runs the real click body when the advice
 * proceeds.
 */
public class DiTuiDialog$1$AjcClosure1 extends AroundClosure { public DiTuiDialog$1$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; DiTuiDialog$1.onClick_aroundBody0((DiTuiDialog$1)state[0],(View)state[1],(JoinPoint)state[2]);return null; } }
