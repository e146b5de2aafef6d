/*
 * Lets the page start a screen for a uri given as params {uri}. genIntentByUri turns the uri into
 * an Intent, and subclasses can override it to map their own uris; the Intent goes to the host
 * through startNearActivity.
 */
package com.cyrabex.essential.hybrid.jscall;

import android.content.Intent;
import android.net.Uri;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page navigates to a uri (params {uri}); apps map their own uris in genIntentByUri.
 */
public class NavToUriProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "navToUri";

    public NavToUriProcessor(NativeComponentProvider provider) {
        super(provider);
    }

    /**
     * Returning null declines the call, so the next processor is asked.
     */
    public Intent genIntentByUri(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Override
    public boolean onHandleJsQuest(JsCallData callData) {
        if (!FUNC_NAME.equals(callData.getFunc())) {
            return false;
        }
        try {
            // getString throws when "uri" is missing, and so do params that are not JSON; both
            // decline the call.
            Intent intent = genIntentByUri(new JSONObject(callData.getParams()).getString("uri"));
            if (intent == null) {
                return false;
            }
            componentProvider.provideWebInteraction().startNearActivity(intent);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }
}
