/*
 * Lets the page open a uri, given as params {uri}, through the host's openUriActivity with a VIEW
 * Intent.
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
 * The page opens a uri (params {uri}) in a new screen of the app.
 */
public class OpenUriProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "openUri";

    public OpenUriProcessor(NativeComponentProvider provider) {
        super(provider);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData callData) {
        if (!FUNC_NAME.equals(callData.getFunc())) {
            return false;
        }
        try {
            // A missing "uri", or params that are not a JSON object, make getString or the
            // constructor throw. The call is then declined, so other processors are asked.
            String uri = new JSONObject(callData.getParams()).getString("uri");
            componentProvider.provideWebInteraction().openUriActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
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
