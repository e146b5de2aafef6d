/*
 * Card transaction detail request: sends the order id, a fixed card channel and the optional
 * merchant trade number on top of the common fields, under GET_TRANS_DETAIL.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 信用卡详情功能请求数据类
 */
public final class GetCardTransReq extends BaseRequest {

    public String outTradeNo;
    public final String orderId;

    public GetCardTransReq(String qf_order_id) {
        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
        bundle.putString(ParamKeyDefine.Request.TRANS_CHANNELS, "card");
        // Written even when setOut_trade_no was never called, so the key is present with a null
        // value.
        bundle.putString(ParamKeyDefine.Request.OUT_TRADE_NO, outTradeNo);
    }

    /**
     * 商家订单号。
     */
    public void setOut_trade_no(String out_trade_no) {
        this.outTradeNo = out_trade_no;
    }

    @Override
    public int getFuncType() {
        return Config.FuncType.GET_TRANS_DETAIL;
    }
}
