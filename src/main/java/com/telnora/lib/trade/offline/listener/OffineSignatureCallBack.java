package com.telnora.lib.trade.offline.listener;

/**
 * Hands the cardholder's signature (image bytes as hex) back to the trade.
 */
public interface OffineSignatureCallBack {
    void setSignature(String signature);
}
