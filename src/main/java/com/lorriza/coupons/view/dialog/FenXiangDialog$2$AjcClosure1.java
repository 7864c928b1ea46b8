package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the view and the join point, and runs the fx_layout1 body when the advice
 * proceeds.
 */
public class FenXiangDialog$2$AjcClosure1 extends AroundClosure { public FenXiangDialog$2$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; FenXiangDialog$2.onClick_aroundBody0((FenXiangDialog$2)state[0],(View)state[1],(JoinPoint)state[2]);return null; } }
