/*
 * Holds the activity and join point for the around advice; run ignores its argument and replays
 * them into onViewClickedBody.
 */
package com.lorriza.coupons.ui.mine;

public class BdClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public BdClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        BdActivity.onViewClickedBody((BdActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
