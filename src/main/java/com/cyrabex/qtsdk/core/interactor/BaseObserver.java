package com.cyrabex.qtsdk.core.interactor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onFinally runs once after it ends, whether it completed or failed.
 */
public class BaseObserver<T> implements Observer<T> {

    private boolean finished;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    private void finish() {
        if (!finished) {
            finished = true;
            onFinally();
        }
    }

    public void onFinally() {
    }
}
