package com.cyrabex.essential.hybrid;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles one native function the page can call. onHandleJsQuest says whether the call is this
 * processor's; onResponse then gets the page's callback and returns true when it answers itself.
 */
public abstract class BaseJsCallProcessor {

    protected final NativeComponentProvider componentProvider;

    public BaseJsCallProcessor(NativeComponentProvider provider) {
        this.componentProvider = provider;
    }

    public abstract boolean onHandleJsQuest(JsCallData jsCallData);

    public abstract String getFuncName();

    /** Returns false when the client should answer the page with a plain "OK". */
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
    }

    public <T> T convertJsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public void responseToH5(WVJBWebViewClient.WVJBResponseCallback callback, String ret) {
        if (callback == null) {
            return;
        }
        Map<String, Object> response = new HashMap<>();
        response.put("ret", ret);
        callback.callback(response);
    }
}
