/*
 * Holds a FenXiangMomentsListener, the clicked view and its join point; when the around advice
 * proceeds, run passes them to onClickBody and returns null.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FenXiangMomentsClosure extends AroundClosure { public FenXiangMomentsClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; FenXiangMomentsListener.onClickBody((FenXiangMomentsListener)state[0],(View)state[1],(JoinPoint)state[2]);return null; } }
