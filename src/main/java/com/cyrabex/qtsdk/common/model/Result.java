package com.cyrabex.qtsdk.common.model;

/**
 * A value that may be absent, for streams that must not carry null.
 */
public class Result<T> {

    private final T value;

    public Result(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
