package com.telnora.lib.trade.offline.listener;

/**
 * Outcome of loading keys into the PIN pad.
 */
public interface LoadKeyListener {
    void onSuccess();
    void onFailure(String reason);
}
