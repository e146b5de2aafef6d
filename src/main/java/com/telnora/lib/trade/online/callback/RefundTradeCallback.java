package com.telnora.lib.trade.online.callback;

import com.telnora.lib.trade.bean.OnlineRefoundInfo;

/**
 * Outcome of a wallet refund.
 */
public interface RefundTradeCallback {
    void onResponse(OnlineRefoundInfo refundInfo);
}
