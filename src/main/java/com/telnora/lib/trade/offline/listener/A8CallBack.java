package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

/**
 * Steps and outcome of a trade on the terminal's own card reader.
 */
public interface A8CallBack {
    void startSettingPos();
    void waitUserSwipeCard();
    void getCardInfoSucc(boolean isRefund);
    void onDoing(String msg);
    void waitingUserSignature(OffineSignatureCallBack callBack);
    void onResponse(ResultInfo resultInfo);
    void onFailure(String respcd, String respMsg, ResultInfo resultInfo);
}
