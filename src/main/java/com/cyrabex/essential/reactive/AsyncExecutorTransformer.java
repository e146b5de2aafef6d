package com.cyrabex.essential.reactive;

import rx.Observable;

/**
 * Works on the io scheduler and delivers on the main thread.
 */
public class AsyncExecutorTransformer<E> implements ExecutorTransformer {

    @Override
    public <T> Observable.Transformer<T, T> transformer() {
        return ReactiveExecutor.asycTransformer();
    }
}
