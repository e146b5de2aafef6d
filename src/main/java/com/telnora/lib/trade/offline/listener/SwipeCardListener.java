package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.CardInfo;

/**
 * A card read on the terminal: magnetic or chip card data, an error or a timeout.
 */
public interface SwipeCardListener {
    void getMagCardInfo(CardInfo info);
    void geICCardInfo(CardInfo info);
    void onError(int errorCode, String reason);
    void onTimeout(String reason);
}
