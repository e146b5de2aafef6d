/*
 * Runs an offline card trade on a reader, relays the reader's events to an OfflineTradeCallback
 * and logs each event. execute chooses QFLianDiManager when deviceName is 16 characters long and
 * QFQposManager otherwise, handing over type and tradeData. A reply with respcd 0000 goes to
 * onSuccess, and any other reply, like a reader failure, goes to onFailure with the ResultInfo.
 * Signature, swipe and setup events are passed on, and progress messages are only logged.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;
import com.telnora.lib.trade.utils.T;

public class OfflineTradeTask {
    public int type;
    public Context context;
    public String tradeData;
    public String deviceName;
    public OfflineTradeCallback callback;

    public OfflineTradeTask(Context context, int type, String deviceName, String tradeData, OfflineTradeCallback callback) {
        this.context = context;
        this.type = type;
        this.tradeData = tradeData;
        this.deviceName = deviceName;
        this.callback = callback;
    }

    /**
     * A new manager is built on each call, and every one reports to the same posCallback;
     * deviceName must be non-null for the length test.
     */
    public void execute() {
        if (deviceName.length() == 16) {   //联迪设备
            new QFLianDiManager(context, type, tradeData, posCallback).startLiandiTask();
        } else {                            //qpos设备
            new QFQposManager(context, type, tradeData, posCallback).startQPOSTask();
        }
    }

    public OffinePOSCallback posCallback = new OffinePOSCallback() {
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
            T.d("OfflineTradeTask", "waitingUserSignature: ");
            callback.waitingUserSignature(offineSignatureCallBack);
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            T.d("OfflineTradeTask", "onResponse: ");
            String respcd = resultInfo.getRespcd();
            // respcd must be non-null; only an exact 0000 counts as success, and anything else
            // keeps the ResultInfo for the caller.
            if (respcd.equals("0000")) {
                callback.onSuccess(resultInfo);
            } else {
                callback.onFailure(resultInfo.getRespcd(), resultInfo.getRespMsg(), resultInfo);
            }
        }

        @Override
        public void onFailure(String responCode, String responseMessage, ResultInfo resultInfo) {
            T.d("OfflineTradeTask", "onFailure: ");
            callback.onFailure(responCode, responseMessage, resultInfo);
        }

        @Override
        public void waitUserSwipeCard() {
            T.d("OfflineTradeTask", "waitUserSwipeCard: ");
            callback.waitUserSwipeCard();
        }

        @Override
        public void onDoing(String msg) {
            T.d("OfflineTradeTask", "onDoing: ");
        }

        @Override
        public void startSettingPos() {
            T.d("OfflineTradeTask", "startSettingPos: ");
            callback.startSettingPos();
        }
    };
}
