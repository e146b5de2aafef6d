/*
 * Fetches a work key from the trade API for one terminal id, psam id and app id. execute keeps the
 * listener, adds those three ids and busicd 172000 to the inherited mJsonObject, and sends it
 * through doTask under the offline timeout. resultCallback passes the WorkKeyInfo reply to the
 * listener as onSuccess or onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class A8GetWorkKeyTask extends AbsHttpTask {

    public A8NetRequestListener listener;

    public String terminalId;

    public String psamId;

    public String appId;

    public A8GetWorkKeyTask(Context context, String terminalId, String psamId,String appId) {
        super(context);
        this.terminalId=terminalId;
        this.psamId=psamId;
        this.appId=appId;
    }


    public void execute(A8NetRequestListener listener) {
        this.listener = listener;
        try {
            mJsonObject.put("terminalid",terminalId);
            mJsonObject.put("psamid",psamId);
            mJsonObject.put("appid",appId);
            mJsonObject.put("busicd", "172000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doTask("offlineUpdateTck", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi()+QFUrl.URL_GET_WORKEY , resultCallback, 1);
    }

    /**
     * 接收返回结果
     */
    public ResultCallback<WorkKeyInfo> resultCallback=new ResultCallback<WorkKeyInfo>() {
        @Override
        public void onResponse(WorkKeyInfo response) {
            // Success only on respcd "0000". Other codes go to onFailure with the server's
            // resperr.
            if (response.getRespcd().equals("0000")) {
                listener.onSuccess(response);
            }else{
                listener.onFailure(response.getRespcd(),response.getResperr());
            }
        }
        @Override
        public void onError(Request request, Exception e) {
            // Any request error, including ones that are not timeouts, becomes code 5003 with the
            // fixed request-timeout message.
            listener.onFailure("5003","请求超时");
        }
    };
}
