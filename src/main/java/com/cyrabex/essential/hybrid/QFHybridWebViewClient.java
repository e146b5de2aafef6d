/*
 * Routes the page's native calls to a list of processors and answers the page for them. A
 * message's data object {func, params} becomes a JsCallData that is offered to each processor,
 * newest first. The first processor that accepts it either answers the page itself or lets the
 * client send {"ret":"OK"}, and a call no processor accepts gets an "Unsupported function" answer.
 * Activity results and destruction go through the same list.
 */
package com.cyrabex.essential.hybrid;

import android.content.Intent;
import android.webkit.WebView;

import com.cyrabex.essential.hybrid.jscall.CustomNavProcessor;
import com.cyrabex.essential.hybrid.jscall.PageRefreshProcessor;
import com.cyrabex.essential.hybrid.jscall.SetNavMenuProcessor;
import com.cyrabex.essential.hybrid.jscall.ShareProcessor;
import com.cyrabex.essential.hybrid.jscall.ShareV2Processor;
import com.cyrabex.essential.hybrid.jscall.ToastProcessor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The web container's bridge client: the page's "QFJsCallNative" calls {func, params} go to the
 * registered processors in turn; the first that takes the call answers the page. Native code calls
 * the page's "QFNativeCallH5" handler.
 */
public class QFHybridWebViewClient extends WVJBWebViewClient {

    public static final String HANDLER_JS_CALL_NATIVE = "QFJsCallNative";
    public static final String HANDLER_NATIVE_CALL_H5 = "QFNativeCallH5";

    private final List<BaseJsCallProcessor> processors = new ArrayList<>();

    /**
     * With a null provider no default processors are registered, but the bridge handler is still
     * installed.
     */
    public QFHybridWebViewClient(WebView webView, WVJBHandler handler, NativeComponentProvider provider) {
        super(webView, handler);
        if (provider != null) {
            registerJsCallProcessor(new ToastProcessor(provider));
            registerJsCallProcessor(new ShareProcessor(provider));
            registerJsCallProcessor(new ShareV2Processor(provider));
            registerJsCallProcessor(new PageRefreshProcessor(provider));
            registerJsCallProcessor(new CustomNavProcessor(provider));
            registerJsCallProcessor(new SetNavMenuProcessor(provider));
        }
        registerHandler(HANDLER_JS_CALL_NATIVE, this::dispatchJsCall);
    }

    /** Later processors are asked first, so an app's processor can take over a default one. */
    public void registerJsCallProcessor(BaseJsCallProcessor processor) {
        // Inserting at index 0 means the six defaults are asked in reverse order: SetNavMenu first
        // and Toast last.
        processors.add(0, processor);
    }

    public void dispatchJsCall(Object data, WVJBResponseCallback callback) {
        // Data that is not a JSON object gives an empty func, which no default processor accepts,
        // so it ends in the unsupported answer.
        JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
        Object params = json.opt("params");
        // For example, {"func":"setNavMenu","params":{"buttons":[]}} becomes
        // JsCallData("setNavMenu", "{\"buttons\":[]}"). Missing params become "{}", so processors
        // can parse an object.
        JsCallData callData = new JsCallData(json.optString("func"), params == null ? "{}" : params.toString());
        for (BaseJsCallProcessor processor : processors) {
            if (processor.onHandleJsQuest(callData)) {
                // onResponse is asked only after the processor accepted the call; returning true
                // leaves the answer to the processor.
                if (!processor.onResponse(callback)) {
                    Map<String, Object> ok = new HashMap<>();
                    ok.put("ret", "OK");
                    callback.callback(ok);
                }
                return;
            }
        }
        Map<String, Object> unknown = new HashMap<>();
        unknown.put("ret", "Unsupported function " + callData.getFunc());
        callback.callback(unknown);
    }

    public void nativeCallH5(String requestData, WVJBResponseCallback callback) {
        callHandler(HANDLER_NATIVE_CALL_H5, requestData, callback);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseJsCallProcessor processor : processors) {
            // Stops at the first processor that claims the result.
            if (processor.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    /** Back goes back in the page's history first. */
    public boolean handleBackBtnClick() {
        // Returns false when no page history is left, which leaves the back press to the host.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        for (BaseJsCallProcessor processor : processors) {
            processor.onDestroy();
        }
        // After the list is cleared, every later call from the page gets the unsupported answer.
        processors.clear();
    }
}
