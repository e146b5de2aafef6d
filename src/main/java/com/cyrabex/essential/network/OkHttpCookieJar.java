package com.cyrabex.essential.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class OkHttpCookieJar implements CookieJar {

	public static String DOMAIN_ILLEGAL = "payments.example";

	@Override
	public synchronized List<Cookie> loadForRequest(HttpUrl url) {
		List<Cookie> loadCookies = new ArrayList<>();
		if (!isCookieHost(url.host()))
			return loadCookies;
		// Every stored cookie goes to every matching host, whatever the request path.
		Map<String, NearCookie> cookies = HRetrofitCreator.getCookie();
		if (cookies != null) {
			for (NearCookie cookie : cookies.values()) {
				Cookie dCookie = new Cookie.Builder()
						.domain("*.*")
						.name(cookie.name())
						.value(cookie.value()).build();
				loadCookies.add(dCookie);
			}
		}
		return loadCookies;
	}

	@Override
	public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		String Host = url.host();
		if (!isCookieHost(Host))
			return;
		// Only name and value are kept, keyed by name, so a later cookie with the same name
		// replaces the earlier one.
		for (Cookie cookie : cookies) {
			HRetrofitCreator.addCookie(new NearCookie(cookie.name(), cookie.value()));
		}
	}

	/**
	 * Matches the domain itself or any subdomain. The leading dot keeps "xpayments.example" from
	 * matching.
	 */
	private static boolean isCookieHost(String host) {
		if (host == null)
			return false;
		return host.equals(DOMAIN_ILLEGAL) || host.endsWith("." + DOMAIN_ILLEGAL);
	}

}
