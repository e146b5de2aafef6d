package com.telnora.lib.trade.online.task;

import android.os.Handler;
import android.os.Looper;

import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.net.OkHttpClientManager;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Polls a wallet trade's result (trade info by syssn) until the customer has paid or the trade has
 * failed, then hands the result to the trade callback. A trade scanned from the customer's code
 * waits for the customer's password at most SCAN_WAIT_MS, a QR order for the customer's scan at
 * most QR_WAIT_MS; past that the callback gets a failure.
 */
public class QueryTradeInfoTask {
    public static final long POLL_MS = 2000, SCAN_WAIT_MS = 60000, QR_WAIT_MS = 120000;

    public final boolean scanPay;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public QueryTradeInfoTask(boolean scanPay) {
        this.scanPay = scanPay;
    }

    public void queryTradeInfo(final Map<String, Object> params, final long startTime,
                               final OnlineTradeResultInfo resultInfo, final CallBackImpl callback) {
        OkHttpClientManager.getAsyn(QFUrl.getOpenApi() + QFUrl.URL_GET_TRADEINFO, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                next(params, startTime, resultInfo, callback, e);
            }

            @Override
            public void onResponse(String response) {
                String respcd = null;
                try {
                    JSONObject trade = firstRow(response);
                    if (trade != null) {
                        respcd = trade.optString("respcd");
                        resultInfo.setSysdtm(trade.optString("sysdtm"));
                        resultInfo.setCancel(trade.optString("cancel"));
                        resultInfo.setResperr(trade.optString("resperr"));
                    }
                } catch (Exception e) {
                    respcd = null;
                }
                // 1143 and 1145 are still waiting for the customer.
                if (respcd == null || respcd.isEmpty() || "1143".equals(respcd) || "1145".equals(respcd)) {
                    next(params, startTime, resultInfo, callback, null);
                    return;
                }
                resultInfo.setRespcd(respcd);
                resultInfo.setRespmsg("0000".equals(respcd) ? "交易成功" : "交易失败");
                callback.onResponse(resultInfo);
            }
        }, params);
    }

    public final void next(final Map<String, Object> params, final long startTime,
                           final OnlineTradeResultInfo resultInfo, final CallBackImpl callback, Exception error) {
        if (System.currentTimeMillis() - startTime >= (scanPay ? SCAN_WAIT_MS : QR_WAIT_MS)) {
            callback.onFailure(error != null ? error : new Exception("trade result timeout"));
            return;
        }
        handler.postDelayed(() -> queryTradeInfo(params, startTime, resultInfo, callback), POLL_MS);
    }

    /** The first row of data.tradeinfo {head: [names], body: [[values]]} as one object. */
    public static JSONObject firstRow(String json) throws Exception {
        JSONObject all = new JSONObject(json);
        if (!"0000".equals(all.optString("respcd"))) return null;
        JSONObject info = all.getJSONObject("data").getJSONObject("tradeinfo");
        JSONArray head = info.getJSONArray("head");
        JSONArray body = info.getJSONArray("body");
        if (body.length() == 0) return null;
        JSONArray row = body.getJSONArray(0);
        JSONObject out = new JSONObject();
        for (int i = 0; i < head.length() && i < row.length(); i++) {
            out.put(head.getString(i), row.opt(i));
        }
        return out;
    }
}
