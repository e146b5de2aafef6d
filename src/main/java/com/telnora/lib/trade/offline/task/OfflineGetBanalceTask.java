/*
 * Runs a balance query on a card reader and adapts the reader's OffinePOSCallback events to a
 * GetBalanceListener. execute picks QFLianDiManager when deviceName has 16 characters and
 * QFQposManager otherwise, passing type and tradeData unchanged. Replies with respcd 0000 go to
 * onSuccess; other replies and failures go to onFailure with code and message. Swipe, progress and
 * setup events are forwarded, and signature requests are ignored.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;

public class OfflineGetBanalceTask {
    public GetBalanceListener listener;
    public String tradeData;
    public String deviceName;
    public Context context;
    public int type;

    public OfflineGetBanalceTask(Context context, int type, String deviceName, String tradeData, GetBalanceListener listener) {
        this.listener = listener;
        this.tradeData = tradeData;
        this.deviceName = deviceName;
        this.context = context;
        this.type = type;
    }

    public void execute() {
        // deviceName must be non-null; its length alone selects the reader family, the same test
        // NetTradeTask uses.
        if (deviceName.length() == 16) {
            new QFLianDiManager(context, type, tradeData, callback).startLiandiTask();
        } else {
            new QFQposManager(context, type, tradeData, callback).startQPOSTask();
        }
    }

    public OffinePOSCallback callback = new OffinePOSCallback() {
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            // respcd must be non-null; only an exact 0000 counts as success, and any other code is
            // passed on with the reply's own message.
            String respcd = resultInfo.getRespcd();
            if (respcd.equals("0000")) {
                listener.onSuccess(resultInfo);
            } else {
                listener.onFailure(resultInfo.getRespcd(), resultInfo.getRespMsg());
            }
        }

        @Override
        public void onFailure(String responCode, String responeMsg, ResultInfo resultInfo) {
            listener.onFailure(responCode, responeMsg);
        }

        @Override
        public void waitUserSwipeCard() {
            listener.waitUserSwipeCard();
        }

        @Override
        public void onDoing(String msg) {
            listener.onDoing(msg);
        }

        @Override
        public void startSettingPos() {
            listener.startSettingPos();
        }
    };
}
