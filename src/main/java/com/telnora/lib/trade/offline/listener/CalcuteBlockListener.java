package com.telnora.lib.trade.offline.listener;

/**
 * Outcome of a PIN block or MAC calculation on the PIN pad.
 */
public interface CalcuteBlockListener {
    void onSuccess(String result);
    void onFailure(String reason);
}
