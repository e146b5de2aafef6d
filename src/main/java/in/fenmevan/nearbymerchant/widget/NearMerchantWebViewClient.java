/*
 * Adapts a hybrid WebView client to this app by routing JavaScript calls and navigation decisions
 * to a WebLogicPresenter. The constructor registers three JS call processors and a bridge handler
 * named QFH5CallNative that passes each message to the presenter. An SSL error shows a dialog
 * whose two buttons both cancel the handler. URL loads go to the presenter only when the parent
 * client does not take them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.mvp.NearWebLogicView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.hybrid.CustomNavToUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.CustomOpenUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.InitParamsProcessor;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;

import org.json.JSONObject;

import timber.log.Timber;

public class NearMerchantWebViewClient extends QFHybridWebViewClient {
    public WebLogicPresenter presenter = null;

    public NearMerchantWebViewClient(WebView webView, WebLogicPresenter presenter) {
        super(webView, null, presenter);
        registerJsCallProcessor(new CustomOpenUriProcessor(presenter));
        registerJsCallProcessor(new CustomNavToUriProcessor(presenter));
        registerJsCallProcessor(new InitParamsProcessor(presenter));
        // The lambda captures the constructor parameter, not the field, so it works even though
        // the field is assigned after it.
        registerHandler("QFH5CallNative", (data, response) ->
                dispatchH5Call(presenter, data, response));
        this.presenter = presenter;
    }

    public static void dispatchH5Call(WebLogicPresenter presenter, Object data,
                                     WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // A null presenter drops the call without answering responseCallback.
        if (presenter != null) {
            // data is cast to JSONObject, so a bridge message of any other type throws
            // ClassCastException here.
            presenter.handleH5Data((JSONObject) data, responseCallback);
        }
    }

    public static void proceedSsl(SslErrorHandler handler, DialogInterface dialog, int whichButton) {
        handler.proceed();
    }

    public static void cancelSsl(SslErrorHandler handler, DialogInterface dialog, int whichButton) {
        handler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, final SslError error) {
        Timber.e("onReceiveSslError----" + error.toString());
        // If the interaction listener is present, it is cast to Context and used for the dialog,
        // so it must be a Context. Otherwise the WebView's own context is used.
        NearWebLogicView.WebLogicListener listener = presenter.onGetInteraction();
        Context context;
        if (listener != null) {
            context = (Context) listener;
        } else {
            context = webView.getContext();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        // Both buttons cancel the handler, so the page does not load past the invalid certificate.
        builder.setPositiveButton("ok", (dialog, whichButton) -> cancelSsl(handler, dialog, whichButton));
        builder.setNegativeButton("cancel", (dialog, whichButton) -> cancelSsl(handler, dialog, whichButton));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.v("override Url ----" + url);
        // Because of the short-circuit, the presenter is asked only when the parent client returns
        // false.
        return super.shouldOverrideUrlLoading(view, url) || presenter.overrideUrlLoading(view, url);
    }
}
