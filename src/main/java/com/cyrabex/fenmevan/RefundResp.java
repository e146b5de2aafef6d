/*
 * Refund response: after the common fields, the JSON under the refund-result key is parsed with
 * Gson into a Transaction that getRefundResult returns.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.Transaction;

/**
 * <pre>
 * 退款功能响应数据类
 *
 * 当调用退款接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法
 * 显示出错信息，然后引导用户自行处理。
 * </pre>
 */
public final class RefundResp extends BaseResponse {


    public Transaction refundResult;

    public Transaction getRefundResult() {
        return refundResult;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String refundResultStr = extras.getString(Response.REFUND_RESULT);

        // Without the key the result is null, so check it even when isSuccess is true.
        refundResult = new Gson().fromJson(refundResultStr, Transaction.class);
    }
}
