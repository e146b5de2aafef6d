/*
 * User configuration response: after the common fields, the JSON object under the user-config key
 * is parsed into a UserConfig, which the getter marks nullable.
 */
package com.cyrabex.fenmevan;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.fenmevan.Config.ParamKeyDefine.Response;
import com.cyrabex.fenmevan.model.UserConfig;

import java.lang.reflect.Type;

/**
 * <pre>
 * 获取用户配置功能响应数据类
 *
 * 当调用获取用户配置接口失败时，就使用 {@link #getRetCode()}、{@link #getErrorMsg()}方法
 * 显示出错信息，然后引导用户自行处理。
 * </pre>
 */
public final class GetUserConfigResp extends BaseResponse {


    public UserConfig userConfig;

    @Nullable
    public UserConfig getUserConfig() {
        return userConfig;
    }

    @Override
    public void readFromBundle(Bundle extras) {
        super.readFromBundle(extras);
        String channelsStr = extras.getString(Response.USER_CONFIG);

        // UserConfig is not generic, so this TypeToken gives the same result as passing
        // UserConfig.class; a missing key yields null.
        Type type = new TypeToken<UserConfig>() {}.getType();

        userConfig = new Gson().fromJson(channelsStr, type);
    }
}
