package com.telnora.lib.trade.offline.listener;

/**
 * Outcome of a key request of the terminal.
 */
public interface A8NetRequestListener<T> {
    void onSuccess(T obj);
    void onFailure(String respcd, String errMsg);
}
