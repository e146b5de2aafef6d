/*
 * Pays with a customer's authorization code for Alipay (payType 1) or WeChat (payType 2). The
 * constructor stores the amount and code and picks a business code. doTrade fills the inherited
 * JSON object and sends it to the trade URL for that payType. tradeCallback copies the response
 * into an OnlineTradeResultInfo. When respcd is "1145", it sets the waiting-for-password message,
 * hands the serial number to QueryTradeInfoTask and reports waiting. Any other code goes straight
 * to onResponse with the server's error and message.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;
import android.util.Log;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.TradeResultInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OnlineFsTradeTask extends AbsHttpTask {

    public String amount = "0";
    public String authCode = "";
    public int payType;
    public long startTime;
    public CallBackImpl callback;
    public OnlineTradeResultInfo resultInfo;
    public String busiCode = "";

    public OnlineFsTradeTask(Context context, int payType, String amount,
                             String authCode) {
        super(context);

        this.amount = amount;
        this.payType = payType;
        this.authCode = authCode;

        // Any payType other than 1 or 2 leaves busiCode as the empty string.
        if (payType == 1) {
            busiCode = "800108";
        } else if (payType == 2) {
            busiCode = "800208";
        }

    }

    /**
     * 发起支付
     */
    public void doTrade(CallBackImpl callback) {
        this.callback = callback;
        try {
            // The client number and txdtm are each computed once, so the request carries a single
            // timestamp.
            String clientNum = QFUtils.getClientNum(QFUtils.getClientSN());
            String txdtm = QFUtils.getTime();

            mJsonObject.put("auth_code", authCode);
            mJsonObject.put("userid", BaseData.userid);
            mJsonObject.put("txamt", amount);
            mJsonObject.put("txdtm", txdtm);
            mJsonObject.put("clisn", clientNum);
            mJsonObject.put("busicd", busiCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For a payType other than 1 or 2 no request is sent, so the CallBackImpl is never called.
        if (payType == 2) {
            doTask("wechat_fs", BaseData.ONLINE_TIMEOUT,
                    QFUrl.getTradeApi() + QFUrl.URL_WECHAT_TRADE, tradeCallback,
                    2);
        } else if (payType == 1) {
            doTask("alipay_fs", BaseData.ONLINE_TIMEOUT,
                    QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_TRADE, tradeCallback,
                    2);
        }

    }

    public ResultCallback<TradeResultInfo> tradeCallback = new ResultCallback<TradeResultInfo>() {

        @Override
        public void onResponse(TradeResultInfo info) {
            // Each response builds a new result object, and the resultInfo field then holds the
            // latest one.
            resultInfo = new OnlineTradeResultInfo();
            resultInfo.setUserid(info.getUserid());
            resultInfo.setClisn(info.getClisn());
            resultInfo.setSyssn(info.getSyssn());
            resultInfo.setRespcd(info.getRespcd());
            resultInfo.setTxamt(info.getTxamt());
            resultInfo.setBusicd(info.getBusicd());
            resultInfo.setTxdtm(info.getTxdtm());
            resultInfo.setSysdtm(info.getSysdtm());

            // getRespcd() is dereferenced here, so every response must carry a respcd.
            if (info.getRespcd().equals("1145")) {

                resultInfo.setResperr("等待消费者输入密码");
                resultInfo.setRespmsg("等待消费者输入密码");

                Map<String, Object> params = new HashMap<>();
                params.put("syssn", info.getSyssn());
                // needTerminalId is passed as the string "false", not a Boolean.
                params.put("needTerminalId", "false");

                // The start time is kept in the field and also passed to the query task along with
                // the result and callback.
                startTime = System.currentTimeMillis();

                new QueryTradeInfoTask(true).queryTradeInfo(params, startTime,
                        resultInfo, callback);

                // waiting is called only after the query task has been created and started, which
                // is the reverse of the order used in OnlineZsPreCreateTask.
                callback.waiting(resultInfo);
            } else {
                resultInfo.setResperr(info.getResperr());
                resultInfo.setRespmsg(info.getRespmsg());

                callback.onResponse(resultInfo);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // The exception is logged under the tag "err" and then passed on unchanged.
            Log.v("err", e.toString());
            callback.onFailure(e);
        }
    };

}
