/*
 * Wraps one lazily created OkHttpClient that sends GET and JSON POST requests asynchronously and
 * delivers each result to a ResultCallback on the Android main thread. doGet and doPost clear the
 * cookie store and build a request with a fixed User-Agent and the cookie string from BaseData.
 * They pass it to enqueueCall, whose OkHttp callback reads the body, optionally parses it with
 * Gson, and sends the value or the exception through dispatchResponse or dispatchError. Both of
 * those post to mainHandler. POST requests carry a tag so that closeRequest can cancel them, and
 * setCertificates replaces the client's TLS socket factory and hostname verifier.
 */
package com.telnora.lib.trade.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpClientManager {

	/**
	 * Volatile so the double-checked locking in getInstance gives other threads a fully built
	 * manager.
	 */
	public static volatile OkHttpClientManager instance;
	public OkHttpClient httpClient;
	public final static MediaType jsonMediaType = MediaType.parse("text/json");
	/**
	 * Static and replaced by each enqueueCall, so it refers only to the most recently started
	 * call.
	 */
	public static Call currentCall;
	public static boolean isCancel = false;
	// 读取超时
	public static int readTimeout = 60;
	// 连接超时
	public static int connectTimeout = 60;
	// 链接超时
	public static int defaultTimeout = 1;

	/**
	 * http handler
	 */
	public Handler mainHandler;
	/**
	 * gson helper
	 */
	public Gson gson;

	/**
	 * Cookie Manager
	 */
	public final CookieManager cookieManager;
	/**
	 * last req request object
	 */
	public Request lastRequest;

	/**
	 * 初始化httpclient
	 */
	public OkHttpClientManager() {
		this.httpClient = new OkHttpClient();
		// The static timeout fields are read once, when the singleton is built; changing them
		// afterwards does not affect this client.
		this.httpClient.setReadTimeout(readTimeout, TimeUnit.SECONDS);
		this.httpClient.setConnectTimeout(defaultTimeout, TimeUnit.SECONDS);
		// This replaces the value set on the line above, so the connect timeout in effect is
		// connectTimeout, 60 seconds unless changed before construction.
		this.httpClient.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
		// The store accepts every cookie, but remove() empties it before each request; the Cookie
		// header comes from BaseData.COOKIE.
		cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
		this.httpClient.setCookieHandler(cookieManager);
		// Bound to the main looper, so every delivery made by dispatchResponse and dispatchError
		// runs on the UI thread.
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.gson = new Gson();
	}

	public static OkHttpClientManager getInstance() {
		if (instance == null) {
			synchronized (OkHttpClientManager.class) {
				// Checked again inside the lock so two threads that both saw null build only one
				// manager.
				if (instance == null) {
					instance = new OkHttpClientManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 异步的get请求
	 * 
	 * @param url
	 * @param resultCallback
	 * @param params
	 */
	public static void getAsyn(String url, ResultCallback resultCallback, Map<String, Object> params) {
		getInstance().doGet(url, resultCallback, params);
	}

	/**
	 * 异步的post请求
	 * 
	 * @param tag
	 * @param url
	 * @param resultCallback
	 * @param requestStr
	 */
	public static void postAsyn(String tag, String url, ResultCallback resultCallback, String requestStr) {
		getInstance().doPost(tag, url, resultCallback, requestStr);
		// Logged after the call is queued; postAsyn returns before any response arrives.
		T.d("OkHttpClientManager", "url--->" + url);
	}

	/**
	 * get
	 * 
	 * @param url
	 * @param resultCallback
	 * @param params
	 */
	public final void doGet(String url, final ResultCallback resultCallback, Map<String, Object> params) {
		remove();
		Request request = null;

		String ret = "QPOS/5.9.3";

		String systemVersion = "Android/5.1";

		String httpVersion = "HttpClient/4.2.2";

		String userAgent = ret + " " + systemVersion + " " + httpVersion;
		try {
			// If encoding throws, the exception is only printed and the request goes to the url as
			// given.
			url = buildUrl(url, params);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		request = new Request.Builder().url(url).header("User-Agent", userAgent).header("Cookie", BaseData.COOKIE).build();
		enqueueCall(resultCallback, request);
	}

	/**
	 * @param resultCallback
	 * @param request
	 */
	public final void enqueueCall(final ResultCallback resultCallback, Request request) {
		Call call = httpClient.newCall(request);
		currentCall = call;

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				postError(OkHttpClientManager.this, request, e, resultCallback);
			}

			@Override
			public void onResponse(Response response) {
				// Runs on an OkHttp thread; results reach the caller only through the main-thread
				// post.
				try {
					String responseStr = response.body().string();
					T.d("OkHttpClientManager", "responseStr length:------>" + responseStr.length());

					// String callbacks get the body as is; any other mType is parsed with this
					// manager's Gson, and a malformed body reaches onError as a
					// JsonParseException.
					if (resultCallback.mType == String.class) {
						postResponse(OkHttpClientManager.this, responseStr, resultCallback);
					} else {
						Object o = getGson(OkHttpClientManager.this).fromJson(responseStr, resultCallback.mType);
						postResponse(OkHttpClientManager.this, o, resultCallback);
					}
				} catch (IOException e) {
					postError(OkHttpClientManager.this, response.request(), e, resultCallback);
				} catch (JsonParseException e) {// Json解析的错误
					postError(OkHttpClientManager.this, response.request(), e, resultCallback);
				}
			}
		});
	}

	public void closeRequest(String tag) {
		if (tag != null) {
			// Cancels calls whose request tag equals this tag, as set by buildPostRequest; doGet
			// sets no tag, and a null tag does nothing.
			this.httpClient.cancel(tag);
		}
	}

	public final Request buildPostRequest(String tag, String url, String jsonString) {
		RequestBody body = RequestBody.create(jsonMediaType, jsonString);

		String ret = "QPOS/5.9.3";

		String systemVersion = "Android/5.1";

		String httpVersion = "HttpClient/4.2.2";

		String userAgent = ret + " " + systemVersion + " " + httpVersion;
		// Clears cookies kept from earlier responses before this request is built.
		remove();
		return new Request.Builder().tag(tag).url(url).header("User-Agent", userAgent).header("Cookie", BaseData.COOKIE).post(body).build();

	}

	/**
	 * 
	 * post
	 * 
	 * @param url
	 * @param resultCallback
	 * @param jsonString
	 */
	public final void doPost(String tag, String url, final ResultCallback resultCallback, String jsonString) {
		this.lastRequest = buildPostRequest(tag, url, jsonString);
		enqueueCall(resultCallback, lastRequest);
	}

	/**
	 * 
	 * @param url
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public final String buildUrl(String url, Map<String, Object> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		// Example: url "/a" with params {k=1, m="x y"} gives "/a?k=1&m=x+y", pairs in the map's
		// iteration order. Keys are appended as they are, and values are URL-encoded as UTF-8 text
		// of String.valueOf. Null or empty params leave url unchanged.
		if ((params != null) && (!params.isEmpty())) {
			sb.append('?');
			for (Map.Entry<String, Object> e : params.entrySet()) {
				sb.append(e.getKey()).append('=');
				sb.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
			}
			// The map is non-empty here, so there is always a trailing '&' to drop.
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString();
	}

	/**
	 * @param resultCallback
	 * @param exception
	 * @param request
	 */
	public final void dispatchError(final Request request, final Exception exception, final ResultCallback resultCallback) {
		// The null check runs on the main thread, so the post is always made and does nothing when
		// there is no callback.
		this.mainHandler.post(new Runnable() {
			public void run() {
				if (resultCallback != null) {
					resultCallback.onError(request, exception);
				}
			}
		});

	}

	/**
	 * @param resultCallback
	 * @param object
	 */
	public final void dispatchResponse(final Object object, final ResultCallback resultCallback) {
		this.mainHandler.post(new Runnable() {
			public void run() {

				if (resultCallback != null) {
					resultCallback.onResponse(object);
				}
			}
		});
	}

	public void remove() {
		// Empties the whole store shared by every request of this client, not only one host's
		// cookies.
		this.cookieManager.getCookieStore().removeAll();
	}

	/***
	 * ensure http request via TLS
	 */
	public void setCertificates() {
		try {
			KeyStore keyStore;
			keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
			keyStore.setCertificateEntry("", null);

			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			trustManagerFactory.init((KeyStore) null);
			final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

			SSLContext sslContext = SSLContext.getInstance("TLS");
			TrustManager[] trustManagers = { new X509TrustManager() {
				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType)
						throws CertificateException {
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType)
						throws CertificateException {
					// A server chain passes only if the leaf certificate is within its validity
					// dates and the platform trust manager accepts the chain; any failure becomes
					// a CertificateException that stops the handshake.
					try {
						chain[0].checkValidity();
						systemTrustManager.checkServerTrusted(chain, authType);
					} catch (Exception e) {
						throw new CertificateException("Certificate not valid or trusted by examplesdk");
					}
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return null;
				}

			} };
			sslContext.init(null, trustManagers, null);

			// Hostnames are checked by the platform's default HttpsURLConnection verifier; see
			// SystemHostnameVerifier.
			this.httpClient.setHostnameVerifier(new SystemHostnameVerifier());
			this.httpClient.setSslSocketFactory(sslContext.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * cert HostnameVerifier
	 * 
	 */
	public class SystemHostnameVerifier implements HostnameVerifier {

		public SystemHostnameVerifier() {
		}

		@Override
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	}

	/**
	 * Static pass-through so the anonymous Callback in enqueueCall can reach dispatchError on a
	 * given manager.
	 */
	public static void postError(OkHttpClientManager manager, Request request, Exception exception, ResultCallback resultCallback) {
		manager.dispatchError(request, exception, resultCallback);
	}

	/**
	 * Static pass-through to dispatchResponse, which delivers the value on the main thread.
	 */
	public static void postResponse(OkHttpClientManager manager, Object object, ResultCallback resultCallback) {
		manager.dispatchResponse(object, resultCallback);
	}

	public static Gson getGson(OkHttpClientManager manager) {
		return manager.gson;
	}
}
