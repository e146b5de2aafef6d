/*
 * Card transaction list request: sends the common fields plus a fixed card channel value under
 * GET_TRANS_LIST, and unlike GetTransListReq it sends no time range or page keys.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 信用卡列表功能请求数据类
 */
public final class GetCardTransListReq extends BaseRequest {


    public GetCardTransListReq() {
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        bundle.putString(ParamKeyDefine.Request.TRANS_CHANNELS, "card");
    }

    @Override
    public int getFuncType() {
        return Config.FuncType.GET_TRANS_LIST;
    }
}
