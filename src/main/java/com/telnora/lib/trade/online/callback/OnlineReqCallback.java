package com.telnora.lib.trade.online.callback;

/**
 * Outcome of a wallet order request.
 */
public interface OnlineReqCallback<T> {
    void onSuccess(T result);
    void onFailure(Exception e);
}
