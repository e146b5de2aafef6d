/*
 * Every registered listener is told of the error first, each through the one method for the
 * error's kind, and only then is the exception built and returned to Retrofit. The listener list
 * is copy-on-write, so a listener added or removed while an error is being dispatched does not
 * disturb the loop in progress.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.cyrabex.essential.R;
import com.cyrabex.essential.exception.NearNetWorkException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Turns a failed Retrofit call into a {@link NearNetWorkException} with a readable message, after
 * offering it to the registered {@link NetErrorListener}s by kind (network, conversion, http,
 * unexpected).
 */
public class HErrorHandler implements ErrorHandler {

    public Context context;

    public List<NetErrorListener> listeners = new CopyOnWriteArrayList<>();

    public HErrorHandler(Context context) {
        // The application context is kept when there is one; if getApplicationContext returns
        // null, the given context is used as is.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addNetErrorListener(NetErrorListener listener) {
        // Null and duplicate listeners are ignored, so a listener registered twice is still told
        // only once per error.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNetErrorListener(NetErrorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Throwable handleError(RetrofitError error) {
        RetrofitError.Kind kind = error.getKind();
        for (NetErrorListener listener : listeners) {
            switch (kind) {
                case NETWORK:
                    listener.onNetworkError(error);
                    break;
                case CONVERSION:
                    listener.onDataConversionError(error);
                    break;
                case HTTP:
                    listener.onHttpError(error);
                    break;
                // Covers UNEXPECTED and any other kind not named above.
                default:
                    listener.onUnknowError(error);
            }
        }
        switch (kind) {
            case NETWORK:
                return new NearNetWorkException(context.getString(R.string.essential_net_error_network));
            case CONVERSION:
                return new NearNetWorkException(context.getString(R.string.essential_net_error_data));
            case HTTP:
                // An HTTP error without a response gives status -1; a 404 response gives a message
                // built with 404 and the code "404".
                int status = error.getResponse() == null ? -1 : error.getResponse().getStatus();
                return new NearNetWorkException(context.getString(R.string.essential_net_error_http, status),
                        String.valueOf(status));
            default:
                return new NearNetWorkException(context.getString(R.string.essential_net_error_unknown));
        }
    }
}
