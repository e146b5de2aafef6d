/*
 * Robolectric tests that send a Retrofit probe through HRetrofitCreator to a local Backend and
 * inspect the request that arrives. setUp rebuilds the OkHttp3Creator singleton and registers an
 * error listener that appends "http" or "network" to heard. It also resets the static cookies,
 * user agent and error handler before each test. The probe path answers 404, so every call ends in
 * a NearNetWorkException that call returns.
 */
package com.cyrabex.essential.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.cyrabex.essential.exception.NearNetWorkException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import retrofit.client.Response;
import retrofit.http.GET;

/**
 * The shared client of HRetrofitCreator: every request gets the user agent, the session cookie
 * goes only to the cookie domain, and failures come back as NearNetWorkException after the
 * listeners heard of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkRulesTest {

    interface Probe {
        /**
         * Uses the older retrofit.http annotations and returns the raw Response.
         */
        @GET("/essential/probe")
        Response probe();
    }

    private Backend backend;

    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // The singleton is cleared first, so the client is rebuilt with no custom interceptor and
        // does not reuse one from an earlier test.
        OkHttp3Creator.setInstanceNull();
        OkHttp3Creator.instance(context).setCustomInterceptor(null).create();
        HErrorHandler handler = new HErrorHandler(context);
        handler.addNetErrorListener(new NetErrorListener() {
            @Override
            public boolean onHttpError(Throwable throwable) {
                heard.add("http");
                return true;
            }

            @Override
            public boolean onNetworkError(Throwable throwable) {
                heard.add("network");
                return true;
            }
        });
        HRetrofitCreator.setErrorHandler(handler);
        // The cookie list is static, so it is emptied before the session cookie is added; this
        // keeps other tests' cookies out of the requests.
        HRetrofitCreator.cookies.clear();
        HRetrofitCreator.addCookie(new NearCookie("sessionid", "s-42"));
        HRetrofitCreator.setUserAgent("store;version_name:v1;Abroad:oversea");
        HRetrofitCreator.init(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the exception a probe call throws and fails the test if the call returns normally.
     * The final return is never reached, because fail throws.
     */
    private NearNetWorkException call(String baseUrl) {
        try {
            new HRetrofitCreator(baseUrl).getService(Probe.class).probe();
        } catch (NearNetWorkException e) {
            return e;
        }
        fail("the probe must fail");
        return null;
    }

    private Backend.Request lastRequest() {
        // Every probe call appends to backend.requests, so the newest entry is the call just made.
        return backend.requests.get(backend.requests.size() - 1);
    }

    @Test
    public void everyRequestHasTheUserAgentButTheSessionCookieOnlyOnTheCookieDomain() {
        // DOMAIN_ILLEGAL acts as the cookie domain. Set to the backend host, the session cookie is
        // sent; set to another host, it is withheld. The user agent is sent in both cases.
        OkHttpCookieJar.DOMAIN_ILLEGAL = backend.host();
        call(backend.url());
        assertTrue(lastRequest().headers.get("user-agent").contains("Abroad:oversea"));
        assertEquals("s-42", lastRequest().cookies.get("sessionid"));

        OkHttpCookieJar.DOMAIN_ILLEGAL = "o.merchantpay.example";
        call(backend.url());
        assertTrue(lastRequest().headers.get("user-agent").contains("Abroad:oversea"));
        assertFalse(lastRequest().cookies.containsKey("sessionid"));
    }

    @Test
    public void aSecureCookieGoesOnlyOverHttps() {
        OkHttpCookieJar.DOMAIN_ILLEGAL = backend.host();
        // A cookie parsed with Secure is https-only. Loading for the https URL gives 2 cookies,
        // the session cookie and token, but the plain-http probe carries only the session cookie.
        HttpUrl https = HttpUrl.get("https://" + backend.host() + "/");
        OkHttpCookieJar jar = new OkHttpCookieJar();
        jar.saveFromResponse(https, Collections.singletonList(Cookie.parse(https, "token=t-1; Secure")));
        assertEquals(2, jar.loadForRequest(https).size());
        call(backend.url());
        assertEquals("s-42", lastRequest().cookies.get("sessionid"));
        assertFalse(lastRequest().cookies.containsKey("token"));
    }

    @Test
    public void failuresReachTheListenersAndComeBackAsNetworkExceptions() {
        NearNetWorkException httpError = call(backend.url());
        assertEquals("404", httpError.getErrorCode());

        // Port 9 on the backend host is expected to refuse the connection. That gives a transport
        // failure with the default error code rather than an HTTP status.
        NearNetWorkException networkError = call("http://" + backend.host() + ":9");
        assertEquals(NearNetWorkException.DEFAULT_ERROR_CODE, networkError.getErrorCode());
        // The order shows the HTTP error was reported first, then the network error, and each
        // reached the listener once.
        assertEquals("[http, network]", heard.toString());
    }
}
