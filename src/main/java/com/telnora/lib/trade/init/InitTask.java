/*
 * Sends the initialization request (business code 170100) through the inherited doTask call. On a
 * 0000 reply it stores the server's reversal retry count, offline and online timeouts and a clock
 * offset in static BaseData fields, then reports success. doInit must run first, because it sets
 * the callback field that responseCallback reads. Transport errors report 5003, JSON or number
 * parsing errors report 5005, and any other respcd is passed on with resperr or a generic message.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.text.TextUtils;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化
 */
public class InitTask extends AbsHttpTask {

    /**
     * Set by doInit and read by responseCallback; each doInit call replaces the previous callback.
     */
    public InitCallBack callback;

    public InitTask(Context ctx) {
        super(ctx);
    }

    public void doInit(InitCallBack callback) {
        this.callback = callback;
        try {
            mJsonObject.put("busicd", "170100");
            mJsonObject.put("tcount", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        T.d("InitTask", "---------------开始初始化-----------------");
        doTask("init", 15, QFUrl.getTradeApi() + QFUrl.URL_INIT, responseCallback, 0);
    }

    public ResultCallback<String> responseCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            T.e("InitTask", e.toString());
            callback.onFailure("5003", "请求超时");
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jo = new JSONObject(response);
                // Only respcd 0000 updates BaseData; any other code leaves earlier values as they
                // were.
                if (jo.get("respcd").equals("0000")) {
                    if (jo.has("reversal_retries")) {
                        // A non-numeric value throws NumberFormatException, which the second catch
                        // turns into a 5005 failure; REVERSAL_TIMES keeps its prior value when the
                        // key is absent.
                        BaseData.REVERSAL_TIMES = Integer.parseInt(jo.getString("reversal_retries"));
                    }
                    if (jo.has("offline_timeout")) {
                        String offinetimeoutstr = jo.getString("offline_timeout");
                        // A missing or empty offline_timeout falls back to 20, while a present
                        // value is parsed as an integer.
                        if (!TextUtils.isEmpty(offinetimeoutstr))
                            BaseData.OFFINE_TIMEOUT = Integer.parseInt(jo.getString("offline_timeout"));
                        else
                            BaseData.OFFINE_TIMEOUT = 20;
                    } else {
                        BaseData.OFFINE_TIMEOUT = 20;
                    }
                    if (jo.has("online_timeout")) {
                        String onlinetimeoutstr = jo.getString("online_timeout");
                        // The online timeout follows the same rule, with a fallback of 50.
                        if (!TextUtils.isEmpty(onlinetimeoutstr))
                            BaseData.ONLINE_TIMEOUT = Integer.parseInt(onlinetimeoutstr);
                        else
                            BaseData.ONLINE_TIMEOUT = 50;
                    } else {
                        BaseData.ONLINE_TIMEOUT = 50;
                    }
                    // A missing timestamp gives an offset of 0. A non-numeric one fails
                    // Long.parseLong and ends in 5005 before onSuccess runs, though the timeouts
                    // written above stay written.
                    BaseData.timeStamp = jo.has("timestamp") ? computeTimeDifference(jo.getString("timestamp")) : 0;
                    callback.onSuccess("初始化成功");
                } else {
                    if (jo.has("resperr")) {
                        T.e("InitTask", jo.getString("resperr"));
                        callback.onFailure(jo.getString("respcd"), jo.getString("resperr"));
                        return;
                    }
                    T.e("InitTask", "初始化失败");
                    callback.onFailure(jo.getString("respcd"), "初始化失败");
                }
            } catch (JSONException e) {
                T.e("InitTask", e.toString());
                callback.onFailure("5005", "数据解析错误");
            } catch (NumberFormatException e) {
                T.e("InitTask", e.toString());
                callback.onFailure("5005", "数据解析错误");
            }

        }
    };

    /**
     * 计算时间差：服务器当前时间与设备当前时间
     *
     * @param timestamp 服务器时间戳
     * @return 返回时间差 （单位 秒 ）
     */
    public final long computeTimeDifference(String timestamp) {
        // Device time in epoch seconds, so it can be subtracted from the server timestamp, which
        // is parsed as seconds.
        long t1 = System.currentTimeMillis() / 1000;
        long t2 = Long.parseLong(timestamp);
        // Date.getTimezoneOffset returns UTC minus local time in minutes, so UTC+8 yields -480.
        int timezoneOffset = new Date().getTimezoneOffset();
        // Kept in minutes so partial hours count, e.g. UTC+5:30 gives 330 minutes.
        timezoneOffset = timezoneOffset * -1;
        // The result is the device zone's distance from UTC+8 in minutes: 0 at UTC+8, -480 at UTC.
        timezoneOffset = timezoneOffset - 8 * 60;
        // Converts minutes to seconds so the adjustment matches t1 and t2; -480 becomes -28800.
        timezoneOffset = timezoneOffset * 60;
        // Example: a device at UTC+8 with t1 equal to t2 returns 0, and a device at UTC with t1
        // equal to t2 returns -28800.
        return t1 - t2 + timezoneOffset;
    }
}
