package com.telnora.lib.trade.init.callback;

import com.telnora.lib.trade.bean.QueryTradeResultInfo;

/**
 * Outcome of looking up a trade's result.
 */
public interface QueryTradeResultCallback {
    void onSuccess(QueryTradeResultInfo resultInfo);
    void onFailure(String respcd, String respMsg);
}
