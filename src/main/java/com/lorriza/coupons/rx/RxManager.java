/*
 * Collects subscriptions in one CompositeSubscription, which holds them until the composite itself
 * is unsubscribed.
 */
package com.lorriza.coupons.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }
}
