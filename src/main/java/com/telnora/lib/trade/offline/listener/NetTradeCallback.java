package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;

/**
 * Outcome of a card trade sent to the server, and of the reversal sent when its answer is lost.
 */
public interface NetTradeCallback {
    void onResponse(QFQposTradeResultInfo info);
    void reversalSuccess(QFBlueReversalInfo reversalInfo);
    void reversalFailure(String errorCode, String errorMsg);
}
