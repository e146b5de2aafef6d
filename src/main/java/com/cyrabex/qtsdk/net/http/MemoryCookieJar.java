/*
 * Stores response cookies in the shared CookieStore singleton and hands every stored cookie back
 * on each request.
 */
package com.cyrabex.qtsdk.net.http;

import android.util.ArraySet;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class MemoryCookieJar implements CookieJar {

    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        // The url is ignored, so each request gets a new list holding every cookie in the store,
        // whatever its host or path.
        return new ArrayList<>(CookieStore.getInstance().getCookies().values());
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            CookieStore.getInstance().putCookie(cookie);
        }
        ArraySet<Cookie> sessionCookies = new ArraySet<>();
        ArraySet<Cookie> persistentCookies = new ArraySet<>();
    }

}
