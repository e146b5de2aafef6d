/*
 * Runs an A8 card trade for the given tradeData. execute creates a QFA8Manager with the adapter
 * callBack and passes tradeData to its trade method. The adapter logs each event and forwards
 * card-read, setup, swipe and signature events to the OfflineTradeCallback; progress messages are
 * logged but not forwarded. Responses are split by respcd into onSuccess or onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;
import com.telnora.lib.trade.utils.T;

public class A8TradeTask {

    public Context context;

    public OfflineTradeCallback tradeCallback;

    /**
     * Kept from the constructor and passed unread to QFA8Manager.trade.
     */
    public String tradeData;

    public A8TradeTask(Context context, String tradeData, OfflineTradeCallback tradeCallback) {
        this.tradeCallback = tradeCallback;
        this.context = context;
        this.tradeData = tradeData;
    }

    public A8CallBack callBack=new A8CallBack() {
        @Override
        public void getCardInfoSucc(boolean isRefund) {
            tradeCallback.getCardInfoSucc(isRefund);
        }

        @Override
        public void onDoing(String msg) {
            // Progress text is neither logged nor forwarded; only the event name is logged.
            T.d("A8TradeTask","onDoing");

        }

        @Override
        public void startSettingPos() {
            T.d("A8TradeTask","startSettingPos");
            tradeCallback.startSettingPos();
        }

        @Override
        public void waitUserSwipeCard() {
            T.d("A8TradeTask","waitUserSwipeCard");
            tradeCallback.waitUserSwipeCard();
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack callBack) {
            T.d("A8TradeTask","waitingUserSignature");
            tradeCallback.waitingUserSignature(callBack);
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            T.d("A8TradeTask","onResponse: respcd ------------> "+resultInfo.getRespcd());
            // Only "0000" is success. Other codes go to onFailure with the message and the whole
            // ResultInfo.
            if (resultInfo.getRespcd().equals("0000")) {
                tradeCallback.onSuccess(resultInfo);
            }else{
                tradeCallback.onFailure(resultInfo.getRespcd(),resultInfo.getRespMsg(),resultInfo);
            }
        }

        @Override
        public void onFailure(String respcd, String respMsg, ResultInfo resultInfo) {
            T.d("A8TradeTask","onFailure: respcd ------------> " +respMsg+"("+respcd+")");
            tradeCallback.onFailure(respcd,respMsg,resultInfo);
        }
    };

    /**
     * Each call builds a new QFA8Manager around the same adapter, so repeated calls all report to
     * one OfflineTradeCallback.
     */
    public void execute() {
        new QFA8Manager(context,callBack).trade(tradeData);
    }

}
