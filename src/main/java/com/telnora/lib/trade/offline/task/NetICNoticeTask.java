/*
 * Sends a notice about an IC transaction. setNeweParams builds the JSON body from a TradeInfo and
 * derives a new sequence from its client serial. execute appends the original system serial, that
 * sequence and the user id to the URL query before posting. Replies and errors are only logged, so
 * no caller is told the outcome.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetICNoticeTask extends AbsHttpTask {

    public String originSyssn;
    /**
     * Client serial of the source TradeInfo plus one; it is also sent as the body's clisn.
     */
    public int sequence;

    public NetICNoticeTask(Context context) {
        super(context);
    }

    public ResultCallback<String> noticeCallback=new ResultCallback<String>() {


        @Override
        public void onResponse(String result) {
            Log.v("mylog", "success   :" + result);
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.v("mylog", "success   :" + e.toString());
        }
    };


    public void execute() {
        String url = QFUrl.getTradeApi()+QFUrl.URL_BLUETOOTH_NOTICE+"?u=";
        if(!TextUtils.isEmpty(originSyssn)) {
            url = url + originSyssn + "-";
        }
        // An int always turns into a non-empty string, so the sequence segment is always added;
        // e.g. originSyssn "S1", sequence 42 and userid "u7" give "?u=S1-42-u7".
        if(!TextUtils.isEmpty(""+sequence)) {
            url = url + sequence + "-";
        }
        if(!TextUtils.isEmpty(BaseData.userid)) {
            url = url + BaseData.userid;
        }
        this.doTask("icnotice", BaseData.OFFINE_TIMEOUT, url, noticeCallback, 1);
    }

    public void setNeweParams(TradeInfo info){
        try {
            // Integer.parseInt drops leading zeros, so clisn "000041" becomes 42 and is sent as
            // "42"; a non-numeric clisn throws NumberFormatException, which the JSONException
            // catch below does not stop.
            this.sequence = Integer.parseInt(info.getClisn())+1;
            this.originSyssn = info.getOriginSyssn();
            mJsonObject.put("busicd", "210000");
            mJsonObject.put("terminalid", info.getTerminalID());
            mJsonObject.put("psamid", info.getPsamID());
            mJsonObject.put("appid", BaseData.appid);
            mJsonObject.put("syssn", info.getOriginSyssn());
            mJsonObject.put("txamt", info.getTxamt());
            mJsonObject.put("clisn", ""+sequence);
            mJsonObject.put("opuid", "0");
            mJsonObject.put("txdtm", info.getTxdtm());
            mJsonObject.put("cardseqnum",info.getCardseqnum());
            mJsonObject.put("iccdata",info.getIccdata());
            mJsonObject.put("icccondcode",info.getIcccondcode());
            mJsonObject.put("clitm", QFUtils.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
