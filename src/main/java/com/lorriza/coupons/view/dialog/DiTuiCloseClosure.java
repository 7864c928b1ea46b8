/*
 * Holds a DiTuiCloseListener, the clicked view and its join point; when the around advice
 * proceeds, run passes them to onClickBody and returns null.
 */
package com.lorriza.coupons.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiTuiCloseClosure extends AroundClosure { public DiTuiCloseClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; DiTuiCloseListener.onClickBody((DiTuiCloseListener)state[0],(View)state[1],(JoinPoint)state[2]);return null; } }
