/*
 * Configures the shared HTTP stack. initNetWork installs a DomainInterceptor on the OkHttp client,
 * sets an error handler, an optional session cookie and a user-agent string from buildUserAgent,
 * and calls HRetrofitCreator.init last. The user agent is a semicolon-joined list of labelled
 * fields for app version, channel, device model, language, device id, time zone and app name.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.network.HErrorHandler;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.network.NearCookie;
import com.cyrabex.essential.network.OkHttp3Creator;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.network.DomainInterceptor;

import java.util.TimeZone;

public class NetWorkUtil {
    public static String buildUserAgent(Context context) {
        String model = "model:" + Build.MODEL + ";release:" + Build.VERSION.RELEASE;
        String versionName = ApkUtil.getVersionName(context);
        String versionCodeStr = "version_name:v" + versionName + ";version_code:" + ApkUtil.getVersionCode(context);
        String channel = "channel:" + ApkUtil.getChannel(context);
        String mLanguage = "Language:" + LanguageManager.getInstance(context).getCurLanguage();
        String devide = "Device:" + DeviceUtil.getAccountBindDeviceId(context);
        String timezone = "Timezone:" + TimeZone.getDefault().getID();
        String appName = "AppName:" + ApkUtil.getApplicationName(context);
        String flavor = ApkUtil.getMetaValue(context,"SOFTWARE_IDENTITY");

        // The SOFTWARE_IDENTITY meta value leads the string without a label, as in
        // "<identity>;version_name:v<name>;version_code:<code>;channel:...".
        return flavor + ";" + versionCodeStr + ";" + channel + ";" + model +
                ";" + mLanguage + ";" + devide + ";" + "Abroad:oversea" + ";" + timezone + ";" + appName;
    }

    public static void initNetWork(Context context,String sessionId) {
        OkHttp3Creator okHttp3Creator = OkHttp3Creator.instance(context);
        DomainInterceptor domainInterceptor = new DomainInterceptor();
        // the interceptor reads each service's configured host from the preferences
        domainInterceptor.setContext(context.getApplicationContext());
        // The interceptor is set before create() so that the built client includes it.
        okHttp3Creator.setCustomInterceptor(domainInterceptor).create();
        HRetrofitCreator.setErrorHandler(new HErrorHandler(context));

        // The sessionid cookie is added only for a non-empty session id.
        if (!TextUtils.isEmpty(sessionId)) {
            HRetrofitCreator.addCookie(new NearCookie("sessionid", sessionId));
        }
        HRetrofitCreator.setUserAgent(buildUserAgent(context));

        // init runs only after every setting above has been registered.
        HRetrofitCreator.init(context);
    }
}
