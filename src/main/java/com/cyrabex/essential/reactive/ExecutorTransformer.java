package com.cyrabex.essential.reactive;

import rx.Observable;

/**
 * Decides on which threads an observable chain works and delivers.
 */
public interface ExecutorTransformer {

    <T> Observable.Transformer<T, T> transformer();
}
