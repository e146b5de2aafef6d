package com.telnora.lib.trade.init.callback;

/**
 * Outcome of the SDK set-up.
 */
public interface InitCallBack {
    void onSuccess(String result);
    void onFailure(String respcd, String respMsg);
}
