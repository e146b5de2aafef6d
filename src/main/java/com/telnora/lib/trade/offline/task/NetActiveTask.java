/*
 * Activates the terminal with the trade API. execute keeps the callback and fills the inherited
 * mJsonObject with busicd 170200, the terminal and psam ids, fixed enc fields and, when a
 * DataEngine exists, the key version. It then sends the request through doTask under the offline
 * timeout. resultCallback stores the returned appid in the static BaseData.appid and reports
 * success only for respcd "0000".
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.DataEngine;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetActiveTask extends AbsHttpTask {

    public NetRequestCallback callback;

    public String terminalId;

    public String psamId;

    public NetActiveTask( Context context,String terminalId, String psamId) {
        super(context);
        this.psamId=psamId;
        this.terminalId=terminalId;
    }

    public void execute( NetRequestCallback callback) {
        this.callback = callback;

        try {
            mJsonObject.put("busicd", "170200");
            mJsonObject.put("terminalid",terminalId);
            mJsonObject.put("psamid",psamId);
            // encdata, enctid and encpid are fixed values and do not depend on the ids above.
            mJsonObject.put("encdata","");
            mJsonObject.put("enctid","123");
            mJsonObject.put("encpid","123");
            // key_version is sent only when CyrabexManager.dataEngine exists. Otherwise the request
            // goes out without it.
            DataEngine dataEngine=CyrabexManager.dataEngine;
            if (dataEngine!=null){
                // The version is looked up per terminal id from the shared DataEngine.
                mJsonObject.put("key_version",dataEngine.getUpdateKeyVersion(terminalId));
            }else{
                Log.d("ss","err");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doTask("active", BaseData.OFFINE_TIMEOUT,  QFUrl.getTradeApi()+QFUrl.URL_ACTIVE , resultCallback, 1);
    }





    /**
     * 接收返回结果
     */
    public ResultCallback<QFActiveInfo> resultCallback=new ResultCallback<QFActiveInfo>() {
        @Override
        public void onResponse(QFActiveInfo response) {
            if (response!=null) {
                // appid is written before respcd is checked. Any non-null reply, failed ones
                // included, replaces BaseData.appid with whatever getAppid returns.
                BaseData.appid=response.getAppid();
                String respcd=response.getRespcd();
                String resperr=response.getResperr();
                // A null or empty respcd is treated as an activation failure. It is reported with
                // code 10015 and a fixed message instead of the server's text.
                if (!TextUtils.isEmpty(respcd)) {
                    if (respcd.equals("0000")) {
                        callback.onSuccess(response);
                    }else{
                        callback.onFailure(respcd,resperr);
                    }
                }else{
                    callback.onFailure("10015","设备激活失败");
                }
            }else{
                // A null reply gets the same 10015 failure.
                callback.onFailure("10015","设备激活失败");
            }

        }

        @Override
        public void onError(Request request, Exception e) {
            // Any request error, timeout or not, is reported as 5003 with the fixed
            // request-timeout message.
            callback.onFailure("5003","请求超时");
        }
    };

}
