package com.telnora.lib.trade.offline.listener;

import java.util.ArrayList;

/**
 * The steps of a trade on the terminal's own card reader: activation and keys, the card read, the
 * PIN, track and MAC blocks, the signature, and the payment, refund or balance query.
 */
public interface A8managerImpl {
    void active();

    String getTmlid();

    void setTmkey(String key, String keyVersion);

    void setWorkKey(String mackey, String pinkey, String deskey);

    void trade(String amount);

    void refundTrade();

    void getBalance();

    void getTrackBlock(ArrayList<String> list);

    void getPinBlock();

    void getMacBlock(String track, String pinBlock);

    void signature();
}
