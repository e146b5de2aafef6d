package com.pax.globalpay.opensdk;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Common fields of every GlobalPay reply. fillFromBundle reads them through parseBundle, which
 * subclasses extend with their own fields.
 */
public abstract class BaseResponse implements Serializable {
    public String appId;
    public int rspCode;
    public String rspMsg;

    public void fillFromBundle(Bundle bundle) {
        parseBundle(bundle);
    }

    public void parseBundle(Bundle bundle) {
        rspCode = BundleValueReader.readInt(bundle, "_globalpay_response_code");
        rspMsg = BundleValueReader.readString(bundle, "_globalpay_response_message");
        appId = BundleValueReader.readString(bundle, "_globalpay_app_id");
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

    @Override
    public String toString() {
        return appId + " " + rspCode + " " + rspMsg;
    }
}
