/*
 * Creates a QR-code order for Alipay (payType 1) or WeChat (payType 2) and then follows the
 * trade's outcome. doGetCode stores two callbacks, fills the JSON object and sends it to the code
 * URL with the handler for that payType. Each handler first gives the OnlineReqCallback an
 * OnlinePrepareOrderInfo with the code URL in img_url. It then builds an OnlineTradeResultInfo. On
 * respcd "0000" it marks that result as waiting, tells the CallBackImpl, and starts
 * QueryTradeInfoTask with the serial number. Request errors reach only the OnlineReqCallback.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.AlipayPrepareInfo;
import com.telnora.lib.trade.bean.OnlinePrepareOrderInfo;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.WechatPrepareInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.telnora.lib.trade.online.callback.OnlineReqCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @description 在线扫码支付
 */
public class OnlineZsPreCreateTask extends AbsHttpTask {

    public String amount;
    public String txdtm;
    public int payType;
    public long startTime;
    public OnlineTradeResultInfo resultInfo;
    public OnlineReqCallback callback;
    public CallBackImpl tradeCallback;
    public String clientNum;
    /**
     * Holds whichever of alipayCallback or wechatCallback the last doGetCode call chose, and stays
     * null until then.
     */
    public ResultCallback prepareCallback;

    /**
     * The constructor only stores values. Client number, amount and txdtm come from the caller
     * instead of being generated here, and clitm is added later in doGetCode.
     */
    public OnlineZsPreCreateTask(Context mContext, int payType,
            String clientNum, String amount, String txdtm) {
        super(mContext);

        this.clientNum = clientNum;
        this.amount = amount;
        this.txdtm = txdtm;
        this.payType = payType;

    }

    public void doGetCode(OnlineReqCallback callback, CallBackImpl<OnlineTradeResultInfo> tradeCallback) {
        this.callback = callback;
        this.tradeCallback = tradeCallback;
        try {

            // A payType other than 1 or 2 gets no busicd here and no request below.
            if (payType == 1) {
                mJsonObject.put("busicd", "800101");
            } else if (payType == 2) {
                mJsonObject.put("busicd", "800201");
            }

            // The request carries the caller's txdtm and a fresh clitm from QFUtils.getTime().
            mJsonObject.put("clisn", clientNum).put("txamt", amount)
                    .put("txdtm", txdtm).put("clitm", QFUtils.getTime());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only payType 1 and 2 send a request, so for other values neither callback is ever
        // called.
        if (payType == 1) {

            prepareCallback = alipayCallback;
            doTask("zs_pre_order", BaseData.ONLINE_TIMEOUT,
                    QFUrl.getTradeApi() + QFUrl.URL_GET_ALIPAY_CODE,
                    prepareCallback, 2);
        } else if (payType == 2) {

            prepareCallback = wechatCallback;
            doTask("zs_pre_order", BaseData.ONLINE_TIMEOUT,
                    QFUrl.getTradeApi() + QFUrl.URL_GET_WECHAT_CODE,
                    prepareCallback, 2);
        }

    }

    public ResultCallback<AlipayPrepareInfo> alipayCallback = new ResultCallback<AlipayPrepareInfo>() {

        @Override
        public void onResponse(AlipayPrepareInfo info) {
            // The prepare info carries the original business code, time and client number, which
            // CloseOrderTask reads to close this order.
            OnlinePrepareOrderInfo orderInfo = new OnlinePrepareOrderInfo();

            orderInfo.setRespcd(info.getRespcd());
            orderInfo.setResperr(info.getResperr());
            orderInfo.setRespmsg(info.getRespmsg());
            orderInfo.setImg_url(info.getQr_code());
            orderInfo.setTxamt(info.getTxamt());
            orderInfo.setSyssn(info.getSyssn());
            orderInfo.setOrginBusicd(info.getBusicd());
            orderInfo.setOriginTxdtm(info.getTxdtm());
            orderInfo.setOriginClisn(info.getClisn());

            // onSuccess is called for every response, whatever its respcd, so the caller must
            // check respcd in orderInfo.
            callback.onSuccess(orderInfo);

            resultInfo = new OnlineTradeResultInfo();
            resultInfo.setUserid(info.getUserid());
            resultInfo.setClisn(info.getClisn());
            resultInfo.setRespcd(info.getRespcd());
            resultInfo.setTxamt(info.getTxamt());
            resultInfo.setTxdtm(info.getTxdtm());
            // The Alipay result also fills origbusicd, origclisn and origdtm, which the WeChat
            // handler does not set.
            resultInfo.setOrigbusicd(info.getBusicd());
            resultInfo.setOrigclisn(info.getClisn());
            resultInfo.setOrigdtm(info.getTxdtm());

            // On any respcd other than "0000", only the error fields are filled and tradeCallback
            // is not called. The outcome then reaches the caller only through the orderInfo
            // already passed to onSuccess.
            if (info.getRespcd().equals("0000")) {

                resultInfo.setResperr("");
                resultInfo.setRespmsg("等待交易");

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("syssn", info.getSyssn());
                // syssn is set on the result only on this path.
                resultInfo.setSyssn(info.getSyssn());
                params.put("needTerminalId", "false");

                startTime = System.currentTimeMillis();

                // Here waiting is called before the query task starts, so the caller sees the
                // waiting state before any query result.
                tradeCallback.waiting(resultInfo);

                new QueryTradeInfoTask(false).queryTradeInfo(params, startTime,
                        resultInfo, tradeCallback);

            } else {
                resultInfo.setResperr(info.getResperr());
                resultInfo.setRespmsg(info.getRespmsg());
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // Only the OnlineReqCallback is told, and tradeCallback gets no call on a request
            // error.
            callback.onFailure(e);
        }
    };

    public ResultCallback<WechatPrepareInfo> wechatCallback = new ResultCallback<WechatPrepareInfo>() {

        @Override
        public void onResponse(WechatPrepareInfo info) {
            OnlinePrepareOrderInfo orderInfo = new OnlinePrepareOrderInfo();

            orderInfo.setRespcd(info.getRespcd());
            orderInfo.setResperr(info.getResperr());
            orderInfo.setRespmsg(info.getRespmsg());
            // For WeChat, img_url is filled from code_url rather than qr_code.
            orderInfo.setImg_url(info.getCode_url());
            orderInfo.setTxamt(info.getTxamt());
            orderInfo.setSyssn(info.getSyssn());
            orderInfo.setOrginBusicd(info.getBusicd());
            orderInfo.setOriginTxdtm(info.getTxdtm());
            orderInfo.setOriginClisn(info.getClisn());

            callback.onSuccess(orderInfo);

            // This result carries no orig fields, unlike the Alipay handler's.
            resultInfo = new OnlineTradeResultInfo();
            resultInfo.setUserid(info.getUserid());
            resultInfo.setClisn(info.getClisn());
            resultInfo.setRespcd(info.getRespcd());
            resultInfo.setTxamt(info.getTxamt());
            resultInfo.setTxdtm(info.getTxdtm());

            // A non-"0000" respcd follows the same rule as in the Alipay handler: error fields
            // only, and no tradeCallback call.
            if (info.getRespcd().equals("0000")) {

                resultInfo.setResperr("");
                resultInfo.setRespmsg("等待交易");
                resultInfo.setSyssn(info.getSyssn());

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("syssn", info.getSyssn());
                params.put("needTerminalId", "false");

                startTime = System.currentTimeMillis();

                tradeCallback.waiting(resultInfo);

                new QueryTradeInfoTask(false).queryTradeInfo(params, startTime,
                        resultInfo, tradeCallback);

            } else {
                resultInfo.setResperr(info.getResperr());
                resultInfo.setRespmsg(info.getRespmsg());
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // As with Alipay, the failure goes only to the OnlineReqCallback.
            callback.onFailure(e);
        }
    };

}
