/*
 * Builds the request payloads for the push service: parameter maps for URL query strings, JSON
 * strings for bind, unbind, keep-alive and push-acknowledgement packets, and unsigned status JSON.
 * The signed builders share one recipe: put the fields into a JSONObject, form "key=value"
 * strings, sort them, join them with "&", append WSManager.KEY and hash the result with
 * EncodeByMD5 into the "sign" field. getSendGetMethodURL turns a parameter map from
 * getAddressUrlPrams or getSocketConnectUrlParams into a GET URL. All methods are static, and the
 * class keeps no state besides the hex lookup table.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用以创建发送数据的统一方法
 */
public class BuildSendDataUtils {


    /**
     * Lookup table indexed by a nibble value from 0 to 15, so byteToHexString produces lowercase
     * hex digits.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * MD5 摘要，返回小写16进制字串；算法不可用时返回空串
     */
    public static String EncodeByMD5(String origin) {
        String resultString = null;
        try {
            // A null origin throws NullPointerException here, and the catch below does not handle
            // it because it only catches NoSuchAlgorithmException. getBytes uses the platform
            // default charset, so non-ASCII text is hashed in that encoding.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The 16-byte MD5 digest becomes a 32-character hex string, two characters per byte.
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes()));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            // In that case callers put "" into the sign field instead of receiving an exception.
            resultString = "";
        }

        return resultString;
    }

    /**
     * 转换字节数组为16进制字串
     */
    private static String byteArrayToHexString(byte[] b) {
        // Appends two characters per byte in array order; an empty array gives "".
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 将一个字节转化成16进制形式的字符串
     */
    private static String byteToHexString(byte b) {
        // A Java byte is signed (-128..127). Adding 256 to negative values maps it to 0..255, so
        // both table indices stay in range. Example: byte -1 becomes 255, so d1 = 15 and d2 = 15,
        // giving "ff"; byte 10 gives d1 = 0 and d2 = 10, giving "0a" with its leading zero kept.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * Builds the query map for getSendGetMethodURL, with each value put as given. Because the map
     * is a HashMap, the parameter order in the resulting URL is not fixed.
     */
    public static Map<String, Object> getAddressUrlPrams(String apptype,
                                                        String deviceid, String pkg_id, String pkg_type,
                                                        String userid, String platform, String platform_ver,
                                                        String sdk, String sdkversion, String appversion,
                                                        String devNetwork, String mobileType, String reconnect_state,
                                                        String packagename) {
        Map<String, Object> requstparam = new HashMap<String, Object>();
        requstparam.put("apptype", apptype);
        requstparam.put("deviceid", deviceid);
        requstparam.put("dev_network", devNetwork);
        requstparam.put("mobile_type", mobileType);
        requstparam.put("userid", userid);
        requstparam.put("platform", platform);
        requstparam.put("platform_ver", platform_ver);
        requstparam.put("reconnect_state", reconnect_state);
        requstparam.put("sdk", sdk);
        requstparam.put("appversion", appversion);
        requstparam.put("sdkversion", sdkversion);
        requstparam.put("packageName", packagename);
        // Current time in milliseconds as a Long, so two maps built one after another can differ
        // in this entry.
        requstparam.put("timestamp", System.currentTimeMillis());
        return requstparam;
    }

    /**
     * 获取绑定数据
     */
    public static String getBindData(String apptype, String deviceid,
                                     String pkg_id, String pkg_type, String userid, String platform,
                                     String platform_ver, String sdk, String sdkversion,
                                     String appversion, String devNetwork, String mobileType,
                                     String reconnect_state, String packageName, String brand,
                                     String model, String manufacturer) {

        // Only the sorted string below determines the sign, not the JSON key order. A field added
        // to the JSON is covered by the signature only if it is also added to the array.
        JSONObject mresult = new JSONObject();
        try {
            // 参数组装
            mresult.put("apptype", apptype);
            mresult.put("deviceid", deviceid);
            mresult.put("dev_network", devNetwork);
            mresult.put("mobile_type", mobileType);
            mresult.put("pkg_id", pkg_id);
            mresult.put("pkg_type", pkg_type);
            mresult.put("userid", userid);
            mresult.put("platform", platform);
            mresult.put("platform_ver", platform_ver);
            mresult.put("reconnect_state", reconnect_state);
            mresult.put("sdk", sdk);
            mresult.put("appversion", appversion);
            mresult.put("sdkversion", sdkversion);
            mresult.put("packageName", packageName);
            mresult.put("brand", brand);
            mresult.put("model", model);
            mresult.put("manufacturer", manufacturer);
            //生成签名
            String[] mpushpkg = new String[]{"apptype=" + apptype,
                    "appversion=" + appversion, "deviceid=" + deviceid,
                    "dev_network=" + devNetwork, "mobile_type=" + mobileType,
                    "pkg_id=" + pkg_id, "pkg_type=" + pkg_type,
                    "userid=" + userid, "platform=" + platform,
                    "platform_ver=" + platform_ver, "sdk=" + sdk,
                    "sdkversion=" + sdkversion,
                    "reconnect_state=" + reconnect_state,
                    "packageName=" + packageName, "brand=" + brand,
                    "model=" + model, "manufacturer=" + manufacturer};
            // 对签名字段排序
            Arrays.sort(mpushpkg);
            // Arrays.sort orders whole "key=value" strings by UTF-16 code unit, so a key that is a
            // prefix of another sorts first. For example, "sdk=..." precedes "sdkversion=..."
            // because '=' comes before 'v', and "dev_network=" precedes "deviceid=" because '_'
            // comes before 'i'. A null argument is signed as the text "key=null".
            String msign = "";
            for (int i = 0; i < mpushpkg.length; i++) {

                // Puts "&" between entries but not after the last one, so ["a=1","b=2"] joins to
                // "a=1&b=2".
                if (i != mpushpkg.length - 1) {

                    msign += mpushpkg[i] + "&";
                } else {

                    msign += mpushpkg[i];
                }
            }
            // 加签
            msign = EncodeByMD5(msign + WSManager.KEY);
            // The sign is the MD5 of the joined string with WSManager.KEY appended directly, with
            // no separator.
            mresult.put("sign", msign);

        } catch (JSONException e1) {
            // The exception is only printed, and the object built so far is returned; if the
            // failure came before this point, that object has no sign field.
            e1.printStackTrace();
        }

        // Always returns a JSON string, even after a JSONException.
        return mresult.toString();
    }

    /**
     * 获取解绑信息
     */
    public static String getUnbindData(String apptype, String deviceid,
                                       String userid, String platform, String sdk, int pkg_id,
                                       String pkg_type, String sdkversion, String appversion,
                                       String devNetwork, String mobileType, String packagename) {

        // Unlike getBindData, this payload carries twelve fields and has no reconnect_state,
        // platform_ver, brand, model or manufacturer; each JSON field also appears in the signed
        // array.
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("apptype", apptype);
            mresult.put("appversion", appversion);
            mresult.put("deviceid", deviceid);
            mresult.put("dev_network", devNetwork);
            mresult.put("mobile_type", mobileType);
            // pkg_id is an int here. It is stored in the JSON as a string, and the signed text
            // concatenates the same decimal digits, so 5 becomes "5" in both.
            mresult.put("pkg_id", String.valueOf(pkg_id));
            mresult.put("pkg_type", pkg_type);
            mresult.put("userid", userid);
            mresult.put("platform", platform);
            mresult.put("sdk", sdk);
            mresult.put("sdkversion", sdkversion);
            mresult.put("packageName", packagename);

            String[] mpushpkg = new String[]{"apptype=" + apptype,
                    "appversion=" + appversion, "deviceid=" + deviceid,
                    "dev_network=" + devNetwork, "mobile_type=" + mobileType,
                    "pkg_id=" + pkg_id, "pkg_type=" + pkg_type,
                    "platform=" + platform, "sdk=" + sdk, "userid=" + userid,
                    "sdkversion=" + sdkversion, "packageName=" + packagename};
            // 对签名字段排序
            Arrays.sort(mpushpkg);
            String msign = "";
            for (int i = 0; i < mpushpkg.length; i++) {

                if (i != mpushpkg.length - 1) {
                    msign += mpushpkg[i] + "&";
                } else {
                    msign += mpushpkg[i];
                }
            }
            // 签名加密
            msign = EncodeByMD5(msign + WSManager.KEY);
            mresult.put("sign", msign);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return mresult.toString();
    }

    /**
     * 获取请求参数
     */
    public static String getSendGetMethodURL(String requesturl,
                                             Map<String, Object> requstparam) throws Exception {

        StringBuilder sb = new StringBuilder();// 构建URL字符串
        sb.append(requesturl);
        // A null or empty map returns requesturl unchanged, with no "?".
        if (requstparam == null || requstparam.isEmpty()) {
            return sb.toString();
        }
        sb.append('?');// 此处一定要加上？带后面的参数才能接收到
        // 构建请求参数，此处一定要迭代，然后调用append方法去拼接
        for (Map.Entry<String, Object> entry : requstparam.entrySet()) {
            // Only values are URL-encoded, as UTF-8, after String.valueOf; keys are appended raw.
            // A Long timestamp becomes its digits, a null value becomes "null", and a space
            // becomes "+": base "u" with {"a": "x y"} gives "u?a=x+y".
            sb.append(entry.getKey()).append('=')
                    .append(
                            URLEncoder.encode(String.valueOf(entry.getValue()),
                                    "UTF-8")).append('&'); // 一定要加个appened('&')
            // 最后会多出一个&
        }
        // The loop ends every entry with "&", and the map is non-empty here, so exactly one
        // trailing "&" is removed.
        sb.deleteCharAt(sb.length() - 1); // 删掉最后一个字符 '&'
        return sb.toString();
    }

    /**
     * 获取socket请求参数
     */
    public static Map<String, Object> getSocketConnectUrlParams(String userid,
                                                                String deviceid, String plarform, String plarform_ver,
                                                                String sdk, String apptype, String sdkversion,
                                                                String mobileType, String devNetwork, String appversion) {
        // Eleven entries including timestamp, with the keys "plarform" and "plarform_ver" spelled
        // as written here. Unlike getAddressUrlPrams, the map has no reconnect_state or
        // packageName.
        Map<String, Object> requstparam = new HashMap<String, Object>();
        requstparam.put("userid", userid);
        requstparam.put("deviceid", deviceid);
        requstparam.put("plarform", plarform);
        requstparam.put("plarform_ver", plarform_ver);
        requstparam.put("sdk", sdk);
        requstparam.put("apptype", apptype);
        requstparam.put("sdkversion", sdkversion);
        requstparam.put("mobile_type", mobileType);
        requstparam.put("dev_network", devNetwork);
        requstparam.put("appversion", appversion);
        requstparam.put("timestamp", System.currentTimeMillis());
        return requstparam;
    }

    /**
     * 长连接保活信息
     */
    public static String getKeepAliveData(String apptype, String pkg_id,
                                          String pkg_type, String sdkversion, String appversion,
                                          String devNetwork, String mobileType, String deviceid,
                                          String packagename) {

        String msign = "";
        // All nine JSON fields also appear in the signed array, so the sign covers the whole
        // payload.
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("apptype", apptype);
            mresult.put("deviceid", deviceid);
            mresult.put("dev_network", devNetwork);
            mresult.put("mobile_type", mobileType);
            mresult.put("pkg_id", pkg_id);
            mresult.put("pkg_type", pkg_type);
            mresult.put("appversion", appversion);
            mresult.put("sdkversion", sdkversion);
            mresult.put("packageName", packagename);
            String mpushpkg[] = new String[]{"apptype=" + apptype,
                    "appversion=" + appversion, "deviceid=" + deviceid,
                    "dev_network=" + devNetwork, "mobile_type=" + mobileType,
                    "pkg_id=" + pkg_id, "pkg_type=" + pkg_type,
                    "sdkversion=" + sdkversion, "packageName=" + packagename};

            // 对签名字段排序
            Arrays.sort(mpushpkg);

            for (int i = 0; i < mpushpkg.length; i++) {

                if (i != mpushpkg.length - 1) {
                    msign += mpushpkg[i] + "&";
                } else {
                    msign += mpushpkg[i];
                }
            }

            // 生成签名
            msign = EncodeByMD5(msign + WSManager.KEY);
            mresult.put("sign", msign);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return mresult.toString();
    }

    /**
     * 长连接首次保活信息
     */
    public static String getOnceKeepAliveData(String apptype, String pkg_id,
                                              String pkg_type, String sdkversion, String appversion,
                                              String err_info, String devNetwork, String mobileType,
                                              String deviceid, String packagename) {

        String msign = "";
        // Same nine fields as getKeepAliveData plus err_info, which is both stored and signed.
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("apptype", apptype);
            mresult.put("deviceid", deviceid);
            mresult.put("dev_network", devNetwork);
            mresult.put("mobile_type", mobileType);
            mresult.put("pkg_id", pkg_id);
            mresult.put("pkg_type", pkg_type);
            mresult.put("appversion", appversion);
            mresult.put("err_info", err_info);
            mresult.put("sdkversion", sdkversion);
            mresult.put("packageName", packagename);

            // err_info is signed as raw text, so any "&" or "=" inside it becomes part of the
            // signed string as it is.
            String mpushpkg[] = new String[]{"apptype=" + apptype,
                    "appversion=" + appversion, "deviceid=" + deviceid,
                    "dev_network=" + devNetwork, "mobile_type=" + mobileType,
                    "pkg_id=" + pkg_id, "pkg_type=" + pkg_type,
                    "sdkversion=" + sdkversion, "err_info=" + err_info,
                    "packageName=" + packagename};

            // 对签名字段排序
            Arrays.sort(mpushpkg);

            for (int i = 0; i < mpushpkg.length; i++) {

                if (i != mpushpkg.length - 1) {
                    msign += mpushpkg[i] + "&";
                } else {
                    msign += mpushpkg[i];
                }
            }

            // 生成签名
            msign = EncodeByMD5(msign + WSManager.KEY);
            mresult.put("sign", msign);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return mresult.toString();
    }

    /**
     * 获取推送返回信息
     */
    public static String getPushReturnData(String apptype,
                                           String pkg_ack_id, String msgid, int pkg_id, long arrivaltime,
                                           String dev_network, String sdkversion, String appversion,
                                           String mobile_type, String deviceid, String packagename) {

        String msign = "";
        // pkg_type is always "07" and respcd always "0", in both the JSON and the signed text. All
        // thirteen JSON fields are signed.
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("apptype", apptype);
            mresult.put("deviceid", deviceid);
            mresult.put("mobile_type", mobile_type);
            mresult.put("pkg_id", pkg_id + "");
            mresult.put("pkg_type", "07");
            mresult.put("pkg_ack_id", pkg_ack_id);
            mresult.put("msgid", msgid);
            mresult.put("respcd", "0");

            mresult.put("appversion", appversion);
            mresult.put("sdkversion", sdkversion);
            mresult.put("packageName", packagename);

            // 获取当前时间戳
            String packtime = String.valueOf(arrivaltime == 0 ? System
                    .currentTimeMillis() : arrivaltime);

            if (TextUtils.isEmpty(packtime)) {
                packtime = String.valueOf(System.currentTimeMillis());
            }
            // Dropping the last three digits turns milliseconds into whole seconds by truncation,
            // so 123456 becomes "123". An arrivaltime of 0 stands for the current time. The signed
            // array below must use this same truncated text.
            mresult.put("arrival_time",
                    packtime.substring(0, packtime.length() - 3));

            // 移动终端设备网络类型
            mresult.put("dev_network", dev_network);
            String mpushpkg[] = new String[]{
                    "apptype=" + apptype,
                    "appversion=" + appversion,
                    "pkg_id=" + pkg_id,
                    "pkg_type=" + "07",
                    "pkg_ack_id=" + pkg_ack_id,
                    "msgid=" + msgid,
                    "respcd=" + "0",
                    "arrival_time="
                            + packtime.substring(0, packtime.length() - 3),
                    "dev_network=" + dev_network,
                    "sdkversion=" + sdkversion,
                    "mobile_type=" + mobile_type,
                    "deviceid=" + deviceid,
                    "packageName=" + packagename
            };

            // 对签名字段排序
            Arrays.sort(mpushpkg);

            for (int i = 0; i < mpushpkg.length; i++) {

                if (i != mpushpkg.length - 1) {
                    msign += mpushpkg[i] + "&";
                } else {
                    msign += mpushpkg[i];
                }
            }

            // 生成签名
            msign = EncodeByMD5(msign + WSManager.KEY);
            mresult.put("sign",  msign.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return mresult.toString();
    }

    private static String getTimeString(long millis) {
        Date chatDate = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(chatDate);
    }

    /**
     * 获取通用的信息
     */
    public static String getCommonInfo(String respcd, String respmsg) {

        // Unsigned, and holds only the two given fields.
        String result = "";
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("respcd", respcd);
            mresult.put("respmsg", respmsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        result = mresult.toString();
        return result;
    }

    /**
     * 异常返回日志
     */
    public static String getExceptionInfo(String respcd, String respmsg,
                                          String err_info) {

        JSONObject mresult = new JSONObject();
        try {

            mresult.put("respcd", respcd);
            mresult.put("respmsg", respmsg);
            mresult.put("err_info", err_info);
            // err_code is always -1, whatever the arguments.
            mresult.put("err_code", -1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mresult.toString();
    }

    /**
     * 连接关闭返回信息
     * @return String
     */
    public static String getCloseInfo(String respcd, String respmsg, int code,
                                      String reason, boolean remote) {

        // Unsigned. code is stored as a JSON number and remote as a JSON boolean, not as strings.
        JSONObject mresult = new JSONObject();
        try {

            mresult.put("respcd", respcd);
            mresult.put("respmsg", respmsg);
            mresult.put("code", code);
            mresult.put("reason", reason);
            mresult.put("remote", remote);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mresult.toString();
    }
}
