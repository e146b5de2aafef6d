/*
 * Transaction detail request: sends the order id and an optional merchant trade number on top of
 * the common fields under GET_TRANS_DETAIL, with no channel key, unlike GetCardTransReq.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 交易详情功能请求数据类
 */
public final class GetTransReq extends BaseRequest {

    public final String orderId;

    public String outTradeNo;

    public GetTransReq(String qf_order_id) {
        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
        // The trade number key is always written, with null when it was not set.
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
