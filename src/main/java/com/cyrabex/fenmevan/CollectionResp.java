/*
 * Collection response: after the common fields, the JSON under the pay-result key is parsed with
 * Gson into a Transaction that getPayResult returns.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.Transaction;

/**
 * <pre>
 * 收款功能响应数据类
 *
 * 当调用收款接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法显示出错信息，
 * 然后引导用户自行处理。
 * </pre>
 */
public final class CollectionResp extends BaseResponse {

    public Transaction payResult;

    public Transaction getPayResult() {
        return payResult;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String payResultStr = extras.getString(Response.PAY_RESULT);

        // A missing key leaves payResult null, and malformed JSON makes Gson throw out of this
        // method.
        payResult = new Gson().fromJson(payResultStr, Transaction.class);
    }
}
