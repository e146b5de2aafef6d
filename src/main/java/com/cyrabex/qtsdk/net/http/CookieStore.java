/*
 * One process-wide instance holds the session cookies keyed by name, extra interceptors and extra
 * headers. ApiServiceFactory reads the interceptors and headers when it builds its client, so they
 * have to be added before that point. The cookie map is a ConcurrentHashMap. The two lists are
 * ArrayLists, and the getters return them directly.
 */
package com.cyrabex.qtsdk.net.http;

import com.cyrabex.qtsdk.ssl.HeaderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.Interceptor;

/**
 * What the SDK's HTTP client carries between requests: the session cookies (by name), the
 * interceptors and the headers added to each request.
 */
public final class CookieStore {

    private static final CookieStore INSTANCE = new CookieStore();

    /**
     * Keyed by cookie name only, so a later cookie replaces an earlier one with the same name,
     * even when their domain or path differ.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<HeaderEntry> headers = new ArrayList<>();

    public static CookieStore getInstance() {
        return INSTANCE;
    }

    public Map<String, Cookie> getCookies() {
        return cookies;
    }

    public void putCookie(Cookie cookie) {
        // For example, two cookies both named "session" but from different paths leave one entry:
        // the one put last.
        cookies.put(cookie.name(), cookie);
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public void addHeader(HeaderEntry header) {
        headers.add(header);
    }

    /**
     * This is the live list, so a caller's changes are seen by later readers.
     */
    public List<HeaderEntry> getHeaders() {
        return headers;
    }
}
