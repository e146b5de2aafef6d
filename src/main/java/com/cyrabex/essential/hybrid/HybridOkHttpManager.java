/*
 * Sends one HTTP request described by a HybridUpdateEntity and returns the reply body as text. The
 * entity's data object becomes form fields for POST or query parameters for any other method. The
 * WebView's cookies for the url are attached, so the call runs with the page's session.
 */
package com.cyrabex.essential.hybrid;

import android.content.Context;
import android.webkit.CookieManager;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs an offline page's API call (entity url, method and data) with the page's cookies and
 * returns the reply's body.
 */
public class HybridOkHttpManager {

    /**
     * One client is shared by every call, so connections are pooled across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String doRequest(Context context, HybridUpdateEntity entity) throws IOException {
        String url = entity.getUrl();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url " + url);
        }
        JSONObject data = entity.getData();
        Request.Builder builder = new Request.Builder();
        // The method compare ignores case, so "post" also sends a form; any other method,
        // including an unknown one, is sent as GET.
        if ("POST".equalsIgnoreCase(entity.getMethod())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values go through optString, so numbers or nested objects are sent as their text
                // form.
                form.add(key, data.optString(key));
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.addQueryParameter(key, data.optString(key));
            }
            builder.url(query.build()).get();
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            builder.header("Cookie", cookie);
        }
        // This runs on the calling thread and blocks until the reply arrives, and the body is read
        // before the response closes. Any status code returns its body; only a bad url or a failed
        // connection throws.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return response.body() == null ? null : response.body().string();
        }
    }
}
