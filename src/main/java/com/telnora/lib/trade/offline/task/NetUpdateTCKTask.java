/*
 * Asks the trade server to update the TCK for one terminal and reports the outcome through a
 * NetRequestCallback. The constructor stores the terminal, PSAM and app ids, and execute puts them
 * into the request with business code 170800 before sending. A respcd of 0000 becomes onSuccess
 * with the reply, any other code becomes onFailure with the server message, and a network error
 * becomes onFailure with 5003.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetUpdateTCKTask extends AbsHttpTask {

    /**
     * Set only by execute, before the request is sent, so responseCallback needs execute to have
     * run.
     */
    public NetRequestCallback callback;

    public ResultCallback<QFUpdateTCKInfo> responseCallback = new ResultCallback<QFUpdateTCKInfo>() {
        @Override
        public void onResponse(QFUpdateTCKInfo response) {
            String respcd = response.getRespcd();
            String resperr = response.getResperr();

            if (respcd.equals("0000")) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(respcd, resperr);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // Every network error is reported as 5003 with a timeout message, whatever the
            // exception was.
            callback.onFailure("5003", "请求超时");
        }
    };
    public String psamId;
    public String appId;
    public String terminalId;

    public NetUpdateTCKTask(Context context, String terminalId, String psamId, String appId) {
        super(context);
        this.terminalId = terminalId;
        this.psamId = psamId;
        this.appId = appId;
    }

    public void execute(NetRequestCallback callback) {
        this.callback = callback;

        try {
            mJsonObject.put("terminalid", terminalId);
            mJsonObject.put("psamid", psamId);
            mJsonObject.put("appid", appId);
            mJsonObject.put("busicd", "170800");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doTask("offlineUpdateTck", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_UPDATE_TCK, responseCallback, 1);
    }
}
