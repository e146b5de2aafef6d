/*
 * OkHttp interceptor that replaces the scheme, host and port of each outgoing request while
 * keeping the rest of the URL. The original base URL, with and without its port, is compared
 * against server constants from ConstValue. Each match looks up a replacement base URL in
 * SpManager under its own key, and that lookup defaults to the original. The replacement is split
 * into a protocol and a host with optional port, with defaults where parts are missing. The
 * rebuilt request is then passed on down the chain.
 */
package in.fenmevan.nearbymerchant.data.network;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.network.OkHttpCookieJar;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义请求拦截器，更换对应服务器
 */
public class DomainInterceptor implements Interceptor {
    /**
     * Must be set through setContext before the first request, because every matched branch reads
     * its setting through this context.
     */
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl oldUrl = originalRequest.url();
        Request.Builder builder = originalRequest.newBuilder();
        String oldBaseUrl = oldUrl.scheme() + "://" + oldUrl.host();
        String oldBaseUrlWithPort = oldUrl.scheme() + "://" + oldUrl.host() + ":" + oldUrl.port();
        String newBaseUrl;
        String path;
        if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_WX_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_WX_CYRABEX)) {
            // 好近服务器地址
            newBaseUrl = SpManager.getInstance(context).getString("fenmevanServerUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_O_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_O_CYRABEX)) {
            // 运营後台 地址
            newBaseUrl = SpManager.getInstance(context).getString("qtServerUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_API_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_API_CYRABEX)) {
            // 支付的地址
            newBaseUrl = SpManager.getInstance(context).getString("payServerUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_O2_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_O2_CYRABEX)) {
            // 支付查询的地址
            newBaseUrl = SpManager.getInstance(context).getString("payQueryServerUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_SH_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_SH_CYRABEX)) {
            // 大商户地址
            newBaseUrl = SpManager.getInstance(context).getString("bigMerchantServerUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_FENMEVAN_IN) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_FENMEVAN_IN)) {
            // 特卖地址
            newBaseUrl = SpManager.getInstance(context).getString("specialSaleUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_OPENAPI2_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_OPENAPI2_CYRABEX)) {
            newBaseUrl = SpManager.getInstance(context).getString("swipeCardUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_INIT_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_INIT_CYRABEX)) {
            newBaseUrl = SpManager.getInstance(context).getString("initUrl", oldBaseUrlWithPort);
        } else if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_GLOBAL_CYRABEX) || oldBaseUrlWithPort.equalsIgnoreCase(ConstValue.SERVER_GLOBAL_CYRABEX)) {
            newBaseUrl = SpManager.getInstance(context).getString("globalUrl", oldBaseUrlWithPort);
            // Only this branch replaces an empty stored value with the constant itself; in the
            // other branches an empty value ends up as the "error" host below.
            if (TextUtils.isEmpty(newBaseUrl)) {
                newBaseUrl = ConstValue.SERVER_GLOBAL_CYRABEX;
            }
        } else {
            // Unmatched URLs keep their own scheme, host and port.
            newBaseUrl = oldBaseUrlWithPort;
        }
        String protocol = null;
        // A value without "://" leaves protocol and path null, so the defaults below apply.
        if (newBaseUrl != null && newBaseUrl.split("://").length > 1) {
            protocol = newBaseUrl.split("://")[0];
            // Everything after "://" is used as the host and port, so a stored value must not
            // contain a path.
            path = newBaseUrl.split("://")[1];
        } else {
            path = null;
        }

        if (TextUtils.isEmpty(protocol)) {
            protocol = "https";
        }
        if (TextUtils.isEmpty(path)) {
            // Keeps the request buildable when no address was found; the host becomes the literal
            // text "error".
            path = "error";
        }
        // a configured address may carry a port, e.g. "http://10.0.0.2:6510"
        int colon = path.lastIndexOf(':');
        String host = colon > 0 ? path.substring(0, colon) : path;
        int port = colon > 0 ? Integer.parseInt(path.substring(colon + 1)) : HttpUrl.defaultPort(protocol);
        //如果是运营后台，需要传cookie
        if (oldBaseUrl.equalsIgnoreCase(ConstValue.SERVER_O_CYRABEX)) {
            OkHttpCookieJar.DOMAIN_ILLEGAL = host;
        }
        // Building from oldUrl keeps the path segments, query and fragment; only the scheme, host
        // and port change.
        HttpUrl.Builder urlBuilder = oldUrl.newBuilder().scheme(protocol).host(host).port(port);
        HttpUrl newUrl = urlBuilder.build();
        return chain.proceed(builder.url(newUrl).build());
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
