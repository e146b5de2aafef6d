/*
 * Deprecated payment channel configuration response: parses the JSON array under the
 * transaction-channel key into a list of Channel after the common fields.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.Channel;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <pre>
 * 获取支付渠道配置功能响应数据类
 *
 * 当调用获取支付渠道配置项接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法显示出错信息，
 * 然后引导用户自行处理。
 * </pre>
 */
@Deprecated
public final class GetChannelConfigResp extends BaseResponse {


    public List<Channel> channels;


    public List<Channel> getChannels() {
        return channels;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);

        String channelsStr = extras.getString(Response.TRANS_CHANNEL);

        // The TypeToken keeps the List element type so Gson creates Channel objects; a missing key
        // leaves channels null, not empty.
        Type type = new TypeToken<List<Channel>>() {}.getType();

        channels = new Gson().fromJson(channelsStr, type);
    }
}
