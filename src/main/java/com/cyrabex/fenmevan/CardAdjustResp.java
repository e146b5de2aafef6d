/*
 * Card adjustment response: after the common fields, the JSON string under the adjust-result key
 * is parsed with Gson into a Transaction.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.cyrabex.fenmevan.Config.ParamKeyDefine;
import com.cyrabex.fenmevan.model.Transaction;

/**
 * <pre>
 * 信用卡调账功能响应数据类
 *
 * 当调用信用卡调账接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法
 * 显示出错信息，然后引导用户自行处理。
 * </pre>
 */
public final class CardAdjustResp extends BaseResponse {


    public Transaction cardTrans;

    public Transaction getCardTrans() {
        return cardTrans;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String adjustResult = extras.getString(ParamKeyDefine.Response.ADJUST_RESULT);

        // If the key is absent the string is null and Gson returns null, so cardTrans stays null.
        cardTrans = new Gson().fromJson(adjustResult, Transaction.class);
    }
}
