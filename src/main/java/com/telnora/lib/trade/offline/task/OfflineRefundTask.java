/*
 * Runs a refund on a card reader and relays the reader's events to an OfflineTradeCallback.
 * execute picks QFLianDiManager for a 16-character deviceName and QFQposManager for any other,
 * passing type and tradeData through. A reply with respcd 0000 becomes onSuccess; other replies
 * and reader failures become onFailure carrying the ResultInfo. Signature, swipe and setup events
 * are forwarded, while onDoing progress messages are dropped.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

public class OfflineRefundTask {

    public Context context;
    public int type;
    public String tradeData;
    public String deviceName;
    public OfflineTradeCallback callback;

    public OfflineRefundTask(Context context, int type, String deviceName, String tradeData, OfflineTradeCallback callback) {
        this.context = context;
        this.type = type;
        this.tradeData = tradeData;
        this.deviceName = deviceName;
        this.callback = callback;
    }

    public void execute() {
        // deviceName must be non-null; this is the same reader choice as OfflineTradeTask and
        // OfflineGetBanalceTask.
        if (deviceName.length() == 16) {
            new QFLianDiManager(context, type, tradeData, posCallback).startLiandiTask();
        } else {
            new QFQposManager(context, type, tradeData, posCallback).startQPOSTask();
        }
    }

    public OffinePOSCallback posCallback = new OffinePOSCallback() {
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
            callback.waitingUserSignature(offineSignatureCallBack);
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            // A reply with a code other than 0000 is reported through onFailure, taking its code
            // and message from the ResultInfo itself.
            String respcd = resultInfo.getRespcd();
            if (respcd.equals("0000")) {
                callback.onSuccess(resultInfo);
            } else {
                callback.onFailure(resultInfo.getRespcd(), resultInfo.getRespMsg(), resultInfo);
            }
        }

        @Override
        public void onFailure(String responCode, String responseMessage, ResultInfo resultInfo) {
            callback.onFailure(responCode, responseMessage, resultInfo);
        }

        @Override
        public void waitUserSwipeCard() {
            callback.waitUserSwipeCard();
        }

        @Override
        public void onDoing(String msg) {
        }

        @Override
        public void startSettingPos() {
            callback.startSettingPos();
        }
    };
}
