/*
 * Runs a balance query on the A8 terminal. execute builds a new QFA8Manager with the adapter
 * callBack and calls getBalance. The adapter passes card-read, progress, setup and swipe events to
 * the GetBalanceListener and turns onResponse into onSuccess. It drops the ResultInfo from
 * failures and ignores signature requests.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;

public class A8GetBalanceTask{

    public Context context;

    public GetBalanceListener listener;

    public A8GetBalanceTask(Context context,GetBalanceListener listener) {
        this.listener=listener;
        this.context=context;
    }

    /**
     * This field is initialised before the constructor body runs. listener is read only when an
     * event fires, so the constructor's assignment is in place by then.
     */
    public A8CallBack callBack=new A8CallBack() {
        @Override
        public void getCardInfoSucc(boolean isRefund) {
            listener.getCardInfoSucc(isRefund);
        }

        @Override
        public void onDoing(String msg) {
            listener.onDoing(msg);
        }

        @Override
        public void startSettingPos() {
            listener.startSettingPos();
        }

        @Override
        public void waitUserSwipeCard() {
            listener.waitUserSwipeCard();
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack callBack) {
        }

        @Override
        public void onResponse(ResultInfo resultInfo) {
            listener.onSuccess(resultInfo);
        }

        @Override
        public void onFailure(String respcd, String respMsg, ResultInfo resultInfo) {
            listener.onFailure(respcd,respMsg);
        }

    };

    public void execute() {
        new QFA8Manager(context,callBack).getBalance();
    }
}
