/*
 * Fetches the terminal main key from the trade API. execute stores the listener, puts the terminal
 * id, psam id and busicd 172100 into the inherited mJsonObject, and sends it through doTask under
 * the offline timeout. resultCallback then turns the MainKeyInfo reply into onSuccess or onFailure
 * on that listener.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class A8GetTmKeyTask extends AbsHttpTask {

    public A8NetRequestListener listener;

    public String terminalId;

    public String psamId;

    public A8GetTmKeyTask(Context context, String terminalId, String psamId) {
        super(context);
        this.terminalId=terminalId;
        this.psamId=psamId;
    }

    public void execute(A8NetRequestListener listener) {
        this.listener = listener;

        try {
            mJsonObject.put("terminalid",terminalId);
            mJsonObject.put("psamid",psamId);
            mJsonObject.put("busicd", "172100");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        doTask("getMainkey", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi()+QFUrl.URL_GET_MAINKEY , resultCallback, 1);
    }

    /**
     * 接收返回结果
     */
    public ResultCallback<MainKeyInfo> resultCallback=new ResultCallback<MainKeyInfo>() {
        @Override
        public void onResponse(MainKeyInfo response) {
            // Only respcd "0000" counts as success. Any other code is passed on with the server's
            // resperr text.
            if (response.getRespcd().equals("0000")) {
                listener.onSuccess(response);
            }else{
                listener.onFailure(response.getRespcd(),response.getResperr());
            }
        }
        @Override
        public void onError(Request request, Exception e) {
            // Every request error, not only a timeout, is reported as code 5003 with the fixed
            // request-timeout message.
            listener.onFailure("5003","请求超时");
        }
    };
}
