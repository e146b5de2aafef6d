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
		// A cookie the app stored itself goes to every matching host, whatever the request path; one
		// a response set goes only where its domain, path, secure flag and expiry let it.
		Map<String, NearCookie> cookies = HRetrofitCreator.getCookie();
		if (cookies != null) {
			for (NearCookie cookie : cookies.values()) {
				if (cookie instanceof ResponseCookie && (!((ResponseCookie) cookie).cookie.matches(url)
						|| ((ResponseCookie) cookie).cookie.expiresAt() < System.currentTimeMillis()))
					continue;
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
		// Kept whole, keyed by name, so a later cookie with the same name replaces the earlier one.
		for (Cookie cookie : cookies) {
			HRetrofitCreator.addCookie(new ResponseCookie(cookie));
		}
	}

	/** A cookie a response set, with the attributes that say where it may be sent. */
	private static final class ResponseCookie extends NearCookie {
		final Cookie cookie;

		ResponseCookie(Cookie cookie) {
			super(cookie.name(), cookie.value());
			this.cookie = cookie;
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
