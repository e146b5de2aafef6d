package com.telnora.lib.trade.offline.listener;

/**
 * Outcome of a request to the trade server.
 */
public interface NetRequestCallback<T> {
    void onSuccess(T data);
    void onFailure(String respcd, String respMsg);
}
