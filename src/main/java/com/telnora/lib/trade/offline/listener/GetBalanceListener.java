package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

/**
 * Steps and outcome of a balance query.
 */
public interface GetBalanceListener {
    void startSettingPos();
    void waitUserSwipeCard();
    void getCardInfoSucc(boolean isRefund);
    void onDoing(String msg);
    void onSuccess(ResultInfo resultInfo);
    void onFailure(String respcd, String respMsg);
}
