package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

/**
 * Steps and outcome of a card-reader payment or refund.
 */
public interface OfflineTradeCallback {
    void startSettingPos();
    void waitUserSwipeCard();
    void getCardInfoSucc(boolean isGetCardInfoSucc);
    void waitingUserSignature(OffineSignatureCallBack callBack);
    void onSuccess(ResultInfo info);
    void onFailure(String respcd, String resperr, ResultInfo resultInfo);
}
