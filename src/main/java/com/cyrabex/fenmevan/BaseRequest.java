/*
 * Base for every request: subclasses call saveToBundle here first, which writes the SDK version,
 * function type and app id into the Bundle sent to the target app, and then add their own keys.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 各功能接口的请求基类
 */
public abstract class BaseRequest {

    /**
     * 接入方的appId，未设置时使用调用方的包名
     */
    public String appId;

    public void saveToBundle(Context cx, Bundle bundle) {
        bundle.putInt(ParamKeyDefine.Request.SDK_VERSION, 3);
        bundle.putInt(ParamKeyDefine.Request.FUNC_TYPE, getFuncType());

        // A null or empty appId is replaced by the caller's package name, and that name is kept in
        // the field for later calls.
        if (appId == null || appId.length() == 0) {
            appId = cx.getPackageName();
        }
        bundle.putString(ParamKeyDefine.Request.APP_ID, appId);
    }

    /**
     * 设置接入方的appId
     */
    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public abstract int getFuncType();
}
