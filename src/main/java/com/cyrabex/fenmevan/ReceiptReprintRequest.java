/*
 * Receipt reprint request: adds the order id to the common fields under RECEIPT_REPRINT; the id
 * field is mutable and is read only when saveToBundle runs.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

public class ReceiptReprintRequest extends BaseRequest {

    public String orderId;

    public ReceiptReprintRequest(String qf_order_id) {
        this.orderId = qf_order_id;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.QF_ORDER_ID, orderId);
    }

    @Override
    public int getFuncType() {
        return Config.FuncType.RECEIPT_REPRINT;
    }
}
