/*
 * Transaction detail response: the JSON under the transaction key is parsed with Gson into one
 * Transaction after the common fields, and a missing key leaves trans null.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.Transaction;

/**
 * 交易详情功能响应数据类
 */
public final class GetTransResp extends BaseResponse {

    public Transaction trans;

    public Transaction getTrans() {
        return trans;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String transStr = extras.getString(Response.TRANSACTION);

        trans = new Gson().fromJson(transStr, Transaction.class);
    }
}
