/*
 * Refunds an online order for payType 1, 2 or 3. The constructor maps payType to a business code
 * and a refund URL. execute fills the JSON object from the RefundInfo and sends it through doTask.
 * Both outcomes reach the caller through onResponse. On error it gets a built OnlineRefoundInfo
 * with respcd "5003", the timeout message, and the client number and time that the request used.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineRefoundInfo;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.RefundTradeCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * @description 在线退款
 */
public class OnlineRefundTradeTask extends AbsHttpTask {

    /**
     * Static, so it holds the refund URL set by the last constructor call.
     */
    public static String refundUrl;
    private String taskRefundUrl;
    public String clientNum;
    public String origTxdtm;
    public RefundTradeCallback callback;
    public RefundInfo refundInfo;
    public String busiCode = "";

    public OnlineRefundTradeTask(Context mContext, int payType,
                                 RefundInfo refundInfo) {
        super(mContext);

        // Any other payType leaves busiCode empty, and taskRefundUrl takes the static refundUrl
        // left by an earlier instance (null if none).
        if (payType == 1) {
            busiCode = "800103";
            refundUrl = QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_ORDER_REPEAL;
        } else if (payType == 2) {
            busiCode = "800203";
            refundUrl = QFUrl.getTradeApi() + QFUrl.URL_WECHAT_ORDER_REPEAL;
        } else if (payType == 3) {
            busiCode = "800503";
            refundUrl = QFUrl.getTradeApi() + QFUrl.URL_JD_REFUND_CODE;
        }
        taskRefundUrl = refundUrl;

        this.refundInfo = refundInfo;

    }

    public void execute(RefundTradeCallback callback) {

        this.callback = callback;

        try {
            // clientNum and origTxdtm are kept in fields so the error path can echo them back.
            clientNum = QFUtils.getClientNum(QFUtils.getClientSN());
            origTxdtm = refundInfo.getOrignTxdtm();

            // txdtm and origdtm both carry the original transaction time from refundInfo, while
            // clitm holds the current time.
            mJsonObject.put("syssn", refundInfo.getSyssn())
                    .put("txamt", refundInfo.getTxamt()).put("busicd", busiCode)
                    .put("userid", BaseData.userid).put("clisn", clientNum)
                    .put("txdtm", origTxdtm).put("clitm", QFUtils.getTime())
                    .put("origbusicd", refundInfo.getOriginBusicd())
                    .put("origdtm", refundInfo.getOrignTxdtm())
                    .put("origclisn", refundInfo.getOriginClisn());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doTask("onlineRefund", BaseData.ONLINE_TIMEOUT, taskRefundUrl,
                resultCallback, 2);

    }

    /**
     * The field is declared with the raw ResultCallback type but holds an OnlineRefoundInfo
     * handler.
     */
    public ResultCallback resultCallback = new ResultCallback<OnlineRefoundInfo>() {

        @Override
        public void onResponse(OnlineRefoundInfo refundInfo) {
            callback.onResponse(refundInfo);
        }

        @Override
        public void onError(Request request, Exception e) {
            OnlineRefoundInfo refundInfo = new OnlineRefoundInfo();

            // The error path reports through onResponse rather than a failure method, so the
            // caller tells success from timeout only by respcd.
            refundInfo.setRespcd("5003");
            refundInfo.setResperr("网络请求超时");
            refundInfo.setClisn(clientNum);
            refundInfo.setTxdtm(origTxdtm);
            callback.onResponse(refundInfo);
        }
    };

}
