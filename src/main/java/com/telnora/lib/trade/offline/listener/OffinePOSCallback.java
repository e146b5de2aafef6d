package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.ResultInfo;

/**
 * Steps and outcome of a trade on a Bluetooth card reader.
 */
public interface OffinePOSCallback {
    void startSettingPos();
    void waitUserSwipeCard();
    void onDoing(String msg);
    void waitingUserSignature(OffineSignatureCallBack callBack);
    void onResponse(ResultInfo resultInfo);
    void onFailure(String respcd, String respMsg, ResultInfo resultInfo);
}
