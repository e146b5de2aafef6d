/*
 * Base for command results. parseBundle reads the response code, message and app id from a result
 * bundle, and subclasses call it before reading their own keys.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {
    public String appId;

    public int rspCode;
    public String rspMsg;

    /**
     * Reads through BundleReader, so what a missing key yields depends on that helper; the app id
     * key matches the one BaseRequest writes.
     */
    public void parseBundle(Bundle data){
        rspCode = BundleReader.readInt(data, "_fdms_response_code");
        rspMsg = BundleReader.readString(data, "_fdms_response_message");
        appId = BundleReader.readString(data, "com.pax.fdms.base24");
    }

    public String getAppId() {
        return appId;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    @Override
    public String toString() {
        return appId +
                " " +
                rspCode +
                " " +
                rspMsg;
    }
}
