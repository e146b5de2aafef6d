/*
 * Runs a refund on the A8 terminal. execute creates a QFA8Manager with the adapter callBack and
 * calls refundTrade. The adapter forwards card-read, setup, swipe and signature events to the
 * OfflineTradeCallback and drops progress messages. It splits responses by respcd into onSuccess
 * or onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

public class A8RefundTask  {

    public Context context;

    public OfflineTradeCallback tradeCallback;

    public A8RefundTask(Context context, OfflineTradeCallback tradeCallback) {
        this.tradeCallback=tradeCallback;
        this.context=context;
    }

    public A8CallBack callBack=new A8CallBack() {
        @Override
        public void getCardInfoSucc(boolean isRefund) {
            tradeCallback.getCardInfoSucc(isRefund);
        }

        // Progress messages are discarded, so the OfflineTradeCallback never sees them during a
        // refund.
        @Override
        public void onDoing(String msg) {
        }

        @Override
        public void startSettingPos() {
            tradeCallback.startSettingPos();
        }

        @Override
        public void waitUserSwipeCard() {
            tradeCallback.waitUserSwipeCard();
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack callBack) {
            tradeCallback.waitingUserSignature(callBack);
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            // Code "0000" is success. Any other code reaches onFailure with the message and the
            // full ResultInfo, so the caller can still read the reply.
            if (resultInfo.getRespcd().equals("0000")) {
                tradeCallback.onSuccess(resultInfo);
            }else{
                tradeCallback.onFailure(resultInfo.getRespcd(),resultInfo.getRespMsg(),resultInfo);
            }
        }

        @Override
        public void onFailure(String respcd, String respMsg, ResultInfo resultInfo) {
            tradeCallback.onFailure(respcd,respMsg,resultInfo);
        }

    };

    public void execute() {
        new QFA8Manager(context,callBack).refundTrade();
    }
}
