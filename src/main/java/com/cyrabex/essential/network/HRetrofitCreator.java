/*
 * Builds Retrofit RestAdapters on the shared OkHttp client from OkHttp3Creator, keeping
 * process-wide state in static fields: the context from init, one error handler, request headers
 * and a cookie map keyed by name. init must run before any constructor, or createRestAdapter
 * throws.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.jakewharton.retrofit.Ok3Client;
import com.cyrabex.essential.exception.RequestException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class HRetrofitCreator {

	public RestAdapter restAdapter;
	public static ErrorHandler errorHandler;
	/**
	 * Read when each request is intercepted, so headers put here after an adapter is built still
	 * reach its later requests.
	 */
	public static Map<String, String> headers = new HashMap();
	public static Map<String, NearCookie> cookies = new HashMap<String,
			NearCookie>(2);
	public static Context applicationContext;

	public HRetrofitCreator(String url) {
		this.createRestAdapter(url, new RequestInterceptor() {
			@Override
			public void intercept(RequestFacade request) {
				addHeaders(request);
			}
		});
	}

	public HRetrofitCreator(String url, RequestInterceptor requestInterceptor) {
		this.createRestAdapter(url, requestInterceptor);
	}

	public final void createRestAdapter(String url, RequestInterceptor
			requestInterceptor) {
		if (applicationContext == null)
			throw new RuntimeException("please call init method in application "
					+ "onCreate method when application create");
		// Created once into the static field, so a handler given to setErrorHandler before the
		// first adapter wins; one set later applies only to adapters built after it.
		if (errorHandler == null) {
			errorHandler = this.createErrorHandler();
		}
		// OkHttp3Creator's constructor builds no client, so create() or setOkHttp3Client must
		// already have run on the shared instance for this to return one.
		OkHttpClient okHttpClient = OkHttp3Creator.instance(
				applicationContext).getOkHttp3Client();

		restAdapter = new RestAdapter.Builder().setEndpoint(url)
				.setRequestInterceptor(requestInterceptor)
				.setErrorHandler(errorHandler)
				.setClient(new Ok3Client(okHttpClient))
				.setLogLevel(RestAdapter.LogLevel.NONE)
				.build();
	}

	public <T> T getService(Class<T> service) {
		return restAdapter.create(service);
	}

	/**
	 * Keeps only the message, so network, conversion and HTTP failures all arrive as the same
	 * exception type.
	 */
	public static Throwable convertError(RetrofitError retrofitError) {
		return new RequestException(retrofitError.getMessage());
	}

	public static void addHeaders(RequestInterceptor.RequestFacade request) {
		for (Map.Entry<String, String> entry : HRetrofitCreator.getHeaders().entrySet()) {
			request.addHeader(entry.getKey(), entry.getValue());
		}
	}

	public final ErrorHandler createErrorHandler() {
		return new ErrorHandler() {
			@Override
			public Throwable handleError(RetrofitError retrofitError) {
				return convertError(retrofitError);
			}
		};

	}

	public static void init(Context applicationContext) {
		HRetrofitCreator.applicationContext = applicationContext;
	}

	public static void setErrorHandler(ErrorHandler errorHandler) {
		HRetrofitCreator.errorHandler = errorHandler;
	}

	public static void setUserAgent(String ua) {
		headers.put("User-Agent", ua);
	}

	public static Map<String, String> getHeaders() {
		return headers;
	}

	public static Map<String, NearCookie> getCookie() {
		return cookies;
	}

	/**
	 * A null cookie, or one with a null or empty name, is dropped; a cookie whose name is already
	 * stored replaces the earlier one.
	 */
	public static void addCookie(NearCookie cookie) {
		if (cookie == null)
			return;
		String name = cookie.name();
		if (name == null || "".equalsIgnoreCase(name))
			return;
		cookies.put(name, cookie);
	}
}
