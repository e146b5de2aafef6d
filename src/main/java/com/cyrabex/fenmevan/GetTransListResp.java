/*
 * Transaction list response: after the common fields, the JSON array under the trans-list key
 * becomes a list of Transaction, and getTransList never returns null.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.Transaction;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * 交易列表功能响应数据类
 *
 * 当调用交易列表接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法
 * 显示出错信息，然后引导用户自行处理。
 *
 * 当调用交易列表接口结果成功时，就判断 {@link #getTransList()} size是否大于0，若不为0，就显示交易列表。
 * </pre>
 */
public final class GetTransListResp extends BaseResponse {

    public List<Transaction> transList;

    public List<Transaction> getTransList() {
        // When the key was absent the field is null and the getter returns an immutable empty list
        // instead, so size checks need no null guard but the returned list can't be modified in
        // that case.
        return transList == null ? Collections.<Transaction>emptyList() : transList;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String dateListStr = extras.getString(Response.TRANSACTION_LIST);

        Type type = new TypeToken<List<Transaction>>() {}.getType();

        transList = new Gson().fromJson(dateListStr, type);
    }
}
