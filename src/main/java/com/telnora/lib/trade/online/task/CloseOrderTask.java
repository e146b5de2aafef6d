/*
 * Closes an online order for payType 1 or 2. The constructor picks a business code and a close URL
 * from QFUrl for that payType. execute then fills the inherited JSON object from the
 * prepared-order info and the current client number and time, and sends it through doTask. The
 * response or error is handed unchanged to the OnlineReqCallback that execute stores before the
 * request is made.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineCloseOrderInfo;
import com.telnora.lib.trade.bean.OnlinePrepareOrderInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.OnlineReqCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * @description 关闭订单
 */
public class CloseOrderTask extends AbsHttpTask {

    /**
     * Static, so every constructor call overwrites the URL shared by all instances; each instance
     * keeps the value its constructor left in requestUrl, and execute posts to that.
     */
    public static String closeUrl;
    private String requestUrl;
    public int payType;
    public OnlinePrepareOrderInfo prepareInfo;
    public OnlineReqCallback callback;
    public String busiCode = "";

    public CloseOrderTask(Context mContext, int payType, OnlinePrepareOrderInfo prepareInfo) {
        super(mContext);

        this.payType = payType;

        // Only payType 1 and 2 set the code and URL. For any other value busiCode stays empty, and
        // closeUrl keeps what an earlier instance stored (null if none), which requestUrl then
        // copies.
        if (payType == 1) {
            busiCode = "800105";
            closeUrl = QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_ORDER_CLOSE;
        } else if (payType == 2) {
            busiCode = "800205";
            closeUrl = QFUrl.getTradeApi() + QFUrl.URL_WECHAT_ORDER_CLOSE;

        }

        this.requestUrl = closeUrl;
        this.prepareInfo = prepareInfo;
    }

    public void execute(OnlineReqCallback callback) {
        this.callback = callback;
        try {
            // payType 1 also sends the original business code, time and client serial number plus
            // a clitm stamp. payType 2 sends only serial number, amount, code, user, client number
            // and txdtm. Any other value adds no fields.
            if (payType == 1) {
                // QFUtils.getTime() is called once for clitm and again for txdtm, so the two
                // values come from separate calls.
                mJsonObject.put("syssn", prepareInfo.getSyssn()).put("txamt",
                        prepareInfo.getTxamt()).put("origbusicd",
                        prepareInfo.getOrginBusicd()).put("origdtm",
                        prepareInfo.getOriginTxdtm()).put("origclisn",
                        prepareInfo.getOriginClisn()).put("busicd", busiCode).put(
                        "userid", BaseData.userid).put("clisn", QFUtils.getClientNum(QFUtils.getClientSN())).put(
                        "clitm", QFUtils.getTime()).put("txdtm",
                        QFUtils.getTime());
            } else if (payType == 2) {
                mJsonObject.put("syssn", prepareInfo.getSyssn()).put("txamt",
                        prepareInfo.getTxamt()).put("busicd", busiCode).put(
                        "userid", BaseData.userid).put("clisn", QFUtils.getClientNum(QFUtils.getClientSN())).put("txdtm",
                        QFUtils.getTime());
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and doTask still runs with whatever fields were put
            // before it.
            e.printStackTrace();
        }

        // The callback field must be set before this call, because resultCallback reads it when
        // doTask reports back.
        doTask("closeOrder", BaseData.ONLINE_TIMEOUT, requestUrl,
                resultCallback, 2);
    }

    public ResultCallback<OnlineCloseOrderInfo> resultCallback = new ResultCallback<OnlineCloseOrderInfo>() {

        @Override
        public void onResponse(OnlineCloseOrderInfo resultInfo) {
            callback.onSuccess(resultInfo);
        }

        @Override
        public void onError(Request request, Exception e) {
            callback.onFailure(e);
        }

    };
}
