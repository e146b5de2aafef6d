package com.telnora.lib.trade.online.callback;

/**
 * Progress and outcome of a wallet trade: waiting for the customer, the result, or a failure.
 */
public interface CallBackImpl<T> {
    void waiting(T result);
    void onResponse(T result);
    void onFailure(Exception e);
}
