/*
 * Card adjustment request: adds the order id under the order-id key to the common fields written
 * by the base class, tagged with function type CARD_ADJUST.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.FuncType;
import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 信用卡调账功能请求数据类
 */
public final class CardAdjustReq extends BaseRequest {

    public String orderId;

    /**
     * The id is stored as given, with no check for null or empty.
     */
    public CardAdjustReq(String qf_order_id) {

        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
    }

    @Override
    public int getFuncType() {
        return FuncType.CARD_ADJUST;
    }
}
