package com.cyrabex.essential.hybrid;

/**
 * A call from native code into the page: the page function's name and its data.
 */
public class BaseCallJsRequest<T> {

    public String func;

    public T data;
}
