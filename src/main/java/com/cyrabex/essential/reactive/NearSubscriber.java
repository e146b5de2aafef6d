package com.cyrabex.essential.reactive;

import rx.Subscriber;

/**
 * Base of the app's subscribers.
 */
public abstract class NearSubscriber<T> extends Subscriber<T> {

    public NearSubscriber() {
        super();
    }
}
