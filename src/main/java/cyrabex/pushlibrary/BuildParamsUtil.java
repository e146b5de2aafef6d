package cyrabex.pushlibrary;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The packets of the token-based push protocol: those of BuildSendDataUtils plus the device token,
 * signed over every field (sorted "k=v" joined by '&', then MD5 of that plus the key).
 */
public class BuildParamsUtil extends BuildSendDataUtils {

    public static String getBindData(String apptype, String deviceid, String pkg_id, String pkg_type, String userid,
                                     String platform, String platform_ver, String sdk, String sdkversion,
                                     String appversion, String devNetwork, String mobileType, String reconnect_state,
                                     String packageName, String brand, String model, String manufacturer, String token) {
        return withToken(BuildSendDataUtils.getBindData(apptype, deviceid, pkg_id, pkg_type, userid, platform, platform_ver,
                sdk, sdkversion, appversion, devNetwork, mobileType, reconnect_state, packageName, brand, model,
                manufacturer), token);
    }

    public static String getKeepAliveData(String apptype, String pkg_id, String pkg_type, String sdkversion,
                                          String appversion, String devNetwork, String mobileType, String deviceid,
                                          String packagename, String token) {
        return withToken(BuildSendDataUtils.getKeepAliveData(apptype, pkg_id, pkg_type, sdkversion, appversion,
                devNetwork, mobileType, deviceid, packagename), token);
    }

    public static String getPushReturnData(String apptype, String pkg_ack_id, String msgid, int pkg_id,
                                           long arrivaltime, String dev_network, String sdkversion, String appversion,
                                           String mobile_type, String deviceid, String packagename, String token) {
        return withToken(BuildSendDataUtils.getPushReturnData(apptype, pkg_ack_id, msgid, pkg_id, arrivaltime,
                dev_network, sdkversion, appversion, mobile_type, deviceid, packagename), token);
    }

    /**
     * The websocket address's query string ("k=v&..."; values URL-encoded), signed.
     */
    public static String getAddressUrlPrams(String apptype, String deviceid, String pkg_id, String pkg_type,
                                            String userid, String platform, String platform_ver, String sdk,
                                            String sdkversion, String appversion, String devNetwork, String mobileType,
                                            String reconnect_state, String packagename, String token) throws Exception {
        Map<String, Object> params = BuildSendDataUtils.getAddressUrlPrams(apptype, deviceid, pkg_id, pkg_type, userid,
                platform, platform_ver, sdk, sdkversion, appversion, devNetwork, mobileType, reconnect_state,
                packagename);
        params.put("device_token", token == null ? "" : token);
        JSONObject signed = sign(new JSONObject(params));
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = signed.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(URLEncoder.encode(String.valueOf(signed.get(key)), "UTF-8"));
        }
        return sb.toString();
    }

    public static String getSendGetMethodURL(String requesturl, String params) {
        if (params == null || params.isEmpty()) {
            return requesturl;
        }
        return requesturl + "?" + params;
    }

    /**
     * The JSON body of the token bind request, signed with the given key.
     */
    public static String buildGetPushTokenInfo(String apptype, String platform, String sdk, String deviceid,
                                               String device_token, String userid, String appversion,
                                               String platform_ver, String sdkversion, String devNetwork,
                                               String mobileType, String packageName, String brand, String model,
                                               String manufacturer, String key) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("apptype", apptype);
            obj.put("platform", platform);
            obj.put("sdk", sdk);
            obj.put("deviceid", deviceid);
            obj.put("device_token", device_token);
            obj.put("userid", userid);
            obj.put("appversion", appversion);
            obj.put("platform_ver", platform_ver);
            obj.put("sdkversion", sdkversion);
            obj.put("dev_network", devNetwork);
            obj.put("mobile_type", mobileType);
            obj.put("packageName", packageName);
            obj.put("brand", brand);
            obj.put("model", model);
            obj.put("manufacturer", manufacturer);
            obj.put("timestamp", String.valueOf(System.currentTimeMillis()));
            obj.put("sign", signature(obj, key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    private static String withToken(String packet, String token) {
        try {
            JSONObject obj = new JSONObject(packet);
            obj.put("device_token", token == null ? "" : token);
            return sign(obj).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return packet;
        }
    }

    private static JSONObject sign(JSONObject obj) throws JSONException {
        obj.remove("sign");
        obj.put("sign", signature(obj, WSManager.KEY));
        return obj;
    }

    /** MD5 of the sorted "k=v" pairs (sign left out) joined by '&', followed by the key. */
    public static String signature(JSONObject obj, String key) throws JSONException {
        List<String> pairs = new ArrayList<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (!"sign".equals(k)) {
                pairs.add(k + "=" + obj.get(k));
            }
        }
        Collections.sort(pairs);
        StringBuilder sb = new StringBuilder();
        for (String pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair);
        }
        return EncodeByMD5(sb.toString() + key);
    }
}
