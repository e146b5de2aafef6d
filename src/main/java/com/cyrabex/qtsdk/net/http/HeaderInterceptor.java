/*
 * Copies a fixed list of headers onto every outgoing OkHttp request before handing it down the
 * chain; the list is given once, at construction.
 */
package com.cyrabex.qtsdk.net.http;

import io.reactivex.annotations.NonNull;

import com.cyrabex.qtsdk.ssl.HeaderEntry;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    private List<HeaderEntry> headers;

    public HeaderInterceptor(List<HeaderEntry> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // A null or empty list leaves the request as it is; header() replaces any value already
        // set under that name, so with repeated names the later entry wins.
        if (headers != null && headers.size() > 0) {
            Request.Builder builder = request.newBuilder();
            for (HeaderEntry h : headers) {
                builder.header(h.getName(), h.getValue());
            }
            request = builder.build();
        }
        return chain.proceed(request);
    }

}
