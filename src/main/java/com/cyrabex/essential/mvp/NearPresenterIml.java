package com.cyrabex.essential.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: keeps the subscriptions it starts and ends them when destroyed.
 */
public class NearPresenterIml {

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void create() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        subscriptions.unsubscribe();
    }

    /**
     * Called when the error page is tapped; true when the presenter handled it.
     */
    public boolean clickErrorView() {
        return false;
    }
}
