/*
 * Keeps a lazily created CompositeSubscription for subclasses. addSubscription builds a new
 * composite once the old one is unsubscribed, so work can still be added after clearSubscriptions.
 * onDestroy cancels everything collected so far.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class SubscriptionPresenter {
    private CompositeSubscription subscriptions = null;

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void clearSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    public void onDestroy() {
        clearSubscriptions();
    }
}
