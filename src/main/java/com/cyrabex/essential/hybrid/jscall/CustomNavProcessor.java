/*
 * Handles the H5 bridge call named customNavStyle by parsing its params into a
 * CustomNavRequestModel and passing them to the web logic view taken from the provider, then
 * replying "OK" to the page.
 */
package com.cyrabex.essential.hybrid.jscall;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.model.CustomNavRequestModel;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.utils.TextUtils;

/**
 * 自定义导航栏处理器
 */
public class CustomNavProcessor extends BaseJsCallProcessor {

    /**
     * Matched against each incoming call's func and returned by getFuncName.
     */
    private static final String FUNC_NAME = "customNavStyle";
    private final NearWebLogicView mView;

    public CustomNavProcessor(NativeComponentProvider provider) {
        super(provider);
        // The view is fetched once here and reused for every call.
        mView = provider.provideWebLogicView();
    }

    @Override
    public boolean onHandleJsQuest(JsCallData data) {
        if (TextUtils.equals(FUNC_NAME, data.getFunc())) {

            CustomNavRequestModel requestModel = convertJsonToObject(data.getParams(), CustomNavRequestModel.class);
            mView.h5CustomNav(requestModel);
            return true;
        }
        // Returning false signals that this processor did not handle the call.
        return false;
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        // Always answers "OK", whatever the request contained.
        responseToH5(callback, "OK");
        return true;
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }
}
