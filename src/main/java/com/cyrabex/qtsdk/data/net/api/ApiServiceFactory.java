/*
 * Builds one OkHttp client with 15 s connect and 30 s read timeouts, an in-memory cookie jar, the
 * store's headers and the store's interceptors. It then wraps that client in a RestAdapter for the
 * given base URL. Every service made by create shares this client.
 */
package com.cyrabex.qtsdk.data.net.api;

import com.cyrabex.qtsdk.net.http.CookieStore;
import com.cyrabex.qtsdk.net.http.HeaderInterceptor;
import com.cyrabex.qtsdk.net.http.MemoryCookieJar;
import com.jakewharton.retrofit.Ok3Client;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit.RestAdapter;

/**
 * Builds the trade server's services on one HTTP client that keeps the store's cookies, adds its
 * headers and runs its interceptors.
 */
public class ApiServiceFactory {

    private final RestAdapter restAdapter;

    public ApiServiceFactory(String domain, CookieStore cookieStore) {
        // The cookie jar is a new MemoryCookieJar, separate from the CookieStore's cookie map.
        // Headers are read from the store at this point.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new MemoryCookieJar())
                .addInterceptor(new HeaderInterceptor(cookieStore.getHeaders()));
        // Store interceptors run after the header interceptor, in the order they were added.
        // Interceptors added to the store after this constructor are not on this client.
        for (Interceptor interceptor : cookieStore.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(domain)
                .setClient(new Ok3Client(builder.build()))
                .build();
    }

    /**
     * Each call returns a proxy whose methods block on the request and return the parsed body, as
     * the service interfaces declare.
     */
    public <T> T create(Class<T> service) {
        return restAdapter.create(service);
    }
}
