/*
 * Card refund request: writes the order id and a fixed channel value of card on top of the common
 * fields, under function type REFUND.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 信用卡退款功能请求数据类
 */
public final class CardRefundReq extends BaseRequest {

    public final String orderId;

    public CardRefundReq(String qf_order_id) {
        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
        bundle.putString(ParamKeyDefine.Request.TRANS_CHANNELS, "card");
    }

    @Override
    public int getFuncType() {
        // RefundReq uses REFUND too, and only the channel entry separates the two.
        return Config.FuncType.REFUND;
    }
}
