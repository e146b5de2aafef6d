// A stand-in of the okhttputils helper (not served on Maven Central), for the app's uploads and
// downloads (QFUploader, MerchantQrcodeScanPresenter, MerchantEnvironment): it hands the calls the
// app makes on to the served okhttp3 client.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * Share of the body read so far, 0 to 1; called on the main thread.
     */
    public void inProgress(float progress) {
    }

    protected void postProgress(float progress) {
        OkHttpUtils.getInstance().getDelivery().post(() -> inProgress(progress));
    }

    /**
     * Turns the response into the result; runs on a background thread.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
