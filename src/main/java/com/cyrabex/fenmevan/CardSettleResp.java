/*
 * Card settlement response: the JSON array under the settle-result key is parsed into a list of
 * SettleData after the common fields are read.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.SettleData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <pre>
 * 信用卡结算功能响应数据类
 *
 * 当调用信用卡结算接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法
 * 显示出错信息，然后引导用户自行处理。
 * </pre>
 */
public final class CardSettleResp extends BaseResponse {


    public List<SettleData> settleDataList;


    public List<SettleData> getSettleDataList() {
        return settleDataList;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String dateListStr = extras.getString(Response.SETTLE_RESULT);

        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds SettleData items; a missing key leaves the list
        // null.
        Type type = new TypeToken<List<SettleData>>() {}.getType();

        settleDataList = new Gson().fromJson(dateListStr, type);
    }
}
