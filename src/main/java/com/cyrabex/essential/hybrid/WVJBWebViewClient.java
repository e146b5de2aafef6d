/*
 * Carries JSON messages both ways between a WebView page and native code. After each page load a
 * script defines window.WebViewJavascriptBridge, which hands messages to the native _WVJBNative
 * object. processMessage routes each message either to a waiting native callback, by responseId,
 * or to a named or default handler, whose answer goes back under the caller's callbackId. Native
 * calls go out through callHandler, which keeps the callback under a new id until the page
 * answers. Both directions are moved to the main thread before the WebView or a handler is
 * touched.
 */
package com.cyrabex.essential.hybrid;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * A JavaScript bridge between the page and native code over a WebView: the page sends messages
 * {handlerName, data, callbackId} through window._WVJBNative.send and gets answers
 * {responseId, responseData}; native code calls the page's handlers the same way.
 */
public class WVJBWebViewClient extends WebViewClient {

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    /** Defines window.WebViewJavascriptBridge on the page once it loaded. */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},id=0;"
            + "function send(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var c='cb_'+(++id);cbs[c]=cb;m.callbackId=c;}_WVJBNative.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={send:function(d,cb){send(null,d,cb);},"
            + "callHandler:function(n,d,cb){send(n,d,cb);},registerHandler:function(n,h){hs[n]=h;},"
            + "_handleMessageFromJava:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=cbs[m.responseId];if(cb){cb(m.responseData);delete cbs[m.responseId];}return;}"
            + "var h=hs[m.handlerName];if(h){h(m.data,function(r){if(m.callbackId)"
            + "_WVJBNative.send(JSON.stringify({responseId:m.callbackId,responseData:r}));});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    protected final WebView webView;
    private final WVJBHandler messageHandler;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    /**
     * Holds the callbacks that wait for the page's answer, keyed by "java_cb_<n>". An entry is
     * removed when its answer arrives.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The counter behind callback ids is incremented before use, so the first id is java_cb_1.
     */
    private long uniqueId;
    private boolean logging;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        // The bridge script and every message run as JavaScript. The interface name must match the
        // _WVJBNative that the script calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeBridge(), "_WVJBNative");
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    public void send(Object data, WVJBResponseCallback callback) {
        callHandler(null, data, callback);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        Map<String, Object> message = new HashMap<>();
        message.put("data", data);
        if (handlerName != null) {
            message.put("handlerName", handlerName);
        }
        if (callback != null) {
            // For example, callHandler("QFNativeCallH5", "x", cb) sends
            // {"data":"x","handlerName":"QFNativeCallH5","callbackId":"java_cb_1"}. The page's
            // reply {responseId:"java_cb_1", responseData:r} is then routed by processMessage to
            // cb.
            String callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, callback);
            message.put("callbackId", callbackId);
        }
        dispatchToPage(new Gson().toJson(message));
    }

    private void dispatchToPage(String messageJson) {
        if (logging) {
            Timber.d("native -> page: %s", messageJson);
        }
        // JSONObject.quote turns the JSON text into a JavaScript string literal with quotes and
        // backslashes escaped, and the page's _handleMessageFromJava parses it back.
        String js = "javascript:WebViewJavascriptBridge._handleMessageFromJava(" + JSONObject.quote(messageJson) + ");";
        // WebView methods must be called on the main thread, so posting lets callers on other
        // threads send too.
        mainHandler.post(() -> webView.evaluateJavascript(js, null));
    }

    /** Handles one message from the page: an answer to a native call, or a call of a handler. */
    public void processMessage(String messageJson) {
        if (logging) {
            Timber.d("page -> native: %s", messageJson);
        }
        try {
            JSONObject message = new JSONObject(messageJson);
            // The null fallback makes an absent key come back as null, which is how answers are
            // told apart from calls.
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                WVJBResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.callback(message.opt("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            // Without a callbackId the page expects no answer, so the handler gets a callback that
            // drops its data.
            WVJBResponseCallback responder = callbackId == null ? data -> { } : data -> {
                Map<String, Object> response = new HashMap<>();
                response.put("responseId", callbackId);
                response.put("responseData", data);
                dispatchToPage(new Gson().toJson(response));
            };
            String handlerName = message.optString("handlerName", null);
            // Messages without a handlerName, as sent by the page's send, go to the handler given
            // to the constructor.
            WVJBHandler handler = handlerName == null ? messageHandler : messageHandlers.get(handlerName);
            if (handler == null) {
                // The message is dropped here, and the page's callback for it is never called.
                Timber.e("no handler for message %s", handlerName);
                return;
            }
            handler.request(message.opt("data"), responder);
        } catch (JSONException e) {
            Timber.e(e, "bad bridge message");
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after every load, since each new page has a fresh window. The script returns
        // at once when the bridge already exists.
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(String messageJson) {
            // JavaScript interface methods run on a WebView background thread, so the message is
            // handed to the main thread first.
            mainHandler.post(() -> processMessage(messageJson));
        }
    }
}
