/*
 * Refund request: sends the order id and a refund amount string on top of the common fields under
 * REFUND, with no channel key, unlike CardRefundReq.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 退款功能请求数据类
 */
public final class RefundReq extends BaseRequest {

    public final String orderId;

    public String refundAmount;

    public RefundReq(String qf_order_id) {
        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
        // The amount is a String sent as given, and without setRefund_amount the key carries null.
        bundle.putString(ParamKeyDefine.Request.REFUND_AMOUNT, refundAmount);
    }

    @Override
    public int getFuncType() {
        return Config.FuncType.REFUND;
    }

    public void setRefund_amount(String refund_amount) {
        this.refundAmount = refund_amount;
    }
}
