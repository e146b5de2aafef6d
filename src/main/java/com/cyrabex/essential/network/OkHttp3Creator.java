/*
 * Holds one process-wide OkHttpClient setup: timeouts, an optional interceptor and the built
 * client. create() puts together a client with the event listener factory, the TLS socket wrapper,
 * the checking trust manager and the cookie jar, and stores it for getOkHttp3Client. The chaining
 * setters change only fields that a later create() reads, so a client that is already built keeps
 * its settings. setInstanceNull makes the next instance() call build a new creator with default
 * values.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import timber.log.Timber;

public class OkHttp3Creator {
	/**
	 * Values are in milliseconds, so each default is 20 s.
	 */
	public int connectTimeout = 20*1000;
	public int readTimeout = 20 * 1000;
	public int writeTimeout = 20 * 1000;
	public OkHttpClient okHttpClient;
	public Interceptor customInterceptor ;
	public static OkHttp3Creator sharedInstance = null;

	public static OkHttp3Creator instance(Context context) {
		if (sharedInstance == null) {
			synchronized (OkHttp3Creator.class) {
				if (sharedInstance == null) {
					sharedInstance = new OkHttp3Creator(context);
				}
			}
		}
		return sharedInstance;
	}

	public OkHttp3Creator(Context context) {
 	}

	/**
	 * Rejects a server chain if its first certificate is outside its validity dates or if the
	 * platform default trust manager refuses the chain. Every failure, including an empty chain
	 * that makes chain[0] throw, is rethrown as one CertificateException without its cause.
	 */
	public static X509TrustManager trustManager = new X509TrustManager() {
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			try {
				chain[0].checkValidity();
				// Validate the chain against the platform's trusted roots as well.
				defaultTrustManager().checkServerTrusted(chain, authType);
			} catch (Exception e) {
				throw new CertificateException("Certificate not valid or " +
						"trusted.");
			}
		}

		public void checkClientTrusted(X509Certificate[] chain, String
				authType) throws CertificateException {
		}

		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	};

	/**
	 * Builds a new factory on each call; init with a null KeyStore loads the platform default
	 * trust store, and the first X509TrustManager found is returned.
	 */
	private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(
				TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		throw new CertificateException("No default X509TrustManager");
	}

	public OkHttpClient create() {
		try {
			Timber.d("init okhttpclient");
			OkHttpClient.Builder builder = new OkHttpClient.Builder()
					.eventListenerFactory(HttpEventListener.FACTORY)
					.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
					.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
					.readTimeout(readTimeout, TimeUnit.MILLISECONDS);

			SSLContext sc = SSLContext.getInstance("TLS");
			// Null arguments select the default key managers, trust managers and random source.
			sc.init(null, null, null);
			builder.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), trustManager);
			if (customInterceptor != null) {
				builder.addInterceptor(customInterceptor);
			}
			builder.cookieJar(new OkHttpCookieJar());
			okHttpClient = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
			okHttpClient = new OkHttpClient();
		}
		return okHttpClient;
	}

	public OkHttpClient getOkHttp3Client() {
		return okHttpClient;
	}

	public OkHttp3Creator setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public OkHttp3Creator setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}

	public OkHttp3Creator setWriteTimeout(int writeTimeout) {
		this.writeTimeout = writeTimeout;
		return this;
	}

	public void setOkHttp3Client(OkHttpClient okHttpClient) {
		this.okHttpClient = okHttpClient;
	}

	public OkHttp3Creator setCustomInterceptor(Interceptor customInterceptor) {
		this.customInterceptor = customInterceptor;
		return this;
	}

	public static void setInstanceNull(){
		sharedInstance = null;
	}
}
