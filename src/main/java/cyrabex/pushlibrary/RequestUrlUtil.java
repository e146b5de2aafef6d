/*
 * Builds the GET URL for the push token request by appending device, app and user parameters, and
 * keeps the text of the last socket close and exception in static fields. Every parameter is
 * written in a fixed order even when its value is empty, and each value except the caller's base
 * url is UTF-8 form-encoded.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import java.net.URLEncoder;

public class RequestUrlUtil {
    private static final String CHARSET = "UTF-8";


    /**
     * Each pair ends with '&' and the final one is cut off at the end. For base url u with userid
     * "a b" and no device id or token, the result begins
     * u?userid=a+b&deviceid=&device_token=&plarform=android& and ends with &timestamp= followed by
     * the current milliseconds.
     */
    public static String getSendGetMethodURL(String url)throws Exception{

        StringBuffer sb = new StringBuffer();
        sb.append(url);
        sb.append('?');
        // A null or empty value still writes the key with an empty value, so the server always
        // sees every parameter name.
        if (!TextUtils.isEmpty(WSManager.userid)){
            sb.append("userid");
            sb.append("=");
            sb.append(URLEncoder.encode(WSManager.userid,CHARSET));
            sb.append('&');
        }else {
            sb.append("userid");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        if (!TextUtils.isEmpty(WSManager.deviceid)){
            sb.append("deviceid");
            sb.append("=");
            sb.append(URLEncoder.encode(WSManager.deviceid,CHARSET));
            sb.append('&');
        }else {
            sb.append("deviceid");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        // The token is looked up through getTokenUtil with WSManager.mContext.
        String token=getTokenUtil.getTokenDetail(WSManager.mContext);
        if (!TextUtils.isEmpty(token)){
            sb.append("device_token");
            sb.append("=");
            sb.append(URLEncoder.encode(token,CHARSET));
            sb.append('&');
        }else {
            sb.append("device_token");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        sb.append("plarform");
        sb.append("=");
        sb.append(URLEncoder.encode("android",CHARSET));
        sb.append('&');

            // A missing platform version is sent as the literal text null, not as an empty value.
            if (!TextUtils.isEmpty(WSManager.plarform_ver)){
                sb.append("plarform_ver");
                sb.append("=");
                sb.append(URLEncoder.encode(WSManager.plarform_ver,CHARSET));
                sb.append('&');
            }else {
                sb.append("plarform_ver");
                sb.append("=");
                sb.append("null");
                sb.append('&');
            }

        if (!TextUtils.isEmpty(WSManager.sdk)){
            sb.append("sdk");
            sb.append("=");
            sb.append(URLEncoder.encode(WSManager.sdk,CHARSET));
            sb.append('&');
        }else {
            sb.append("sdk");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        if (!TextUtils.isEmpty(WSManager.APP_TYPE)){
            sb.append("apptype");
            sb.append("=");
            sb.append(URLEncoder.encode(WSManager.APP_TYPE,CHARSET));
            sb.append('&');
        }else {
            sb.append("apptype");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }

        // The version literal is non-empty, so its encoded form is what gets sent.
        if (!TextUtils.isEmpty("v3.0.1")){
            sb.append("sdkversion");
            sb.append("=");
            sb.append(URLEncoder.encode("v3.0.1",CHARSET));
            sb.append('&');
        }else {
            sb.append("sdkversion");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }

        // Util.getAppMobileModel joins model and release with an underscore and is called twice
        // here.
        if (!TextUtils.isEmpty(Util.getAppMobileModel())){
            sb.append("mobile_type");
            sb.append("=");
            sb.append(URLEncoder.encode(Util.getAppMobileModel(),CHARSET));
            sb.append('&');
        }else {
            sb.append("mobile_type");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }

        if (!TextUtils.isEmpty(NetTypeUtil.getNetType(WSManager.mContext))){
            sb.append("dev_network");
            sb.append("=");
            sb.append(URLEncoder.encode(NetTypeUtil.getNetType(WSManager.mContext),CHARSET));
            sb.append('&');
        }else {
            sb.append("dev_network");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        // Util.getVersion returns UNKONW for a null context or a failed lookup, so this field is
        // non-empty in those cases.
        if (!TextUtils.isEmpty(Util.getVersion(WSManager.mContext))) {
            sb.append("appversion");
            sb.append("=");
            sb.append(URLEncoder.encode(Util.getVersion(WSManager.mContext),CHARSET));
            sb.append('&');
        } else {
            sb.append("appversion");
            sb.append("=");
            sb.append("");
            sb.append('&');
        }
        sb.append("timestamp");
        sb.append("=");
        // The millisecond timestamp is digits only, so encoding leaves it unchanged.
        sb.append(URLEncoder.encode(String.valueOf(System.currentTimeMillis()),CHARSET));
        sb.append('&');
        // The timestamp is always appended last, so the final character is always the '&' removed
        // here.
        sb.deleteCharAt(sb.length()-1);//去除最后一位&
        LogUtils.showLogInfo("PSDK_LOG", sb.toString());
        return sb.toString();
    }

     public static String close_info;
    public static String exception_info;

    public static void setCloseInfo(int code,String reson,boolean remote){
        // For example, code 1000, reson "bye" and remote true give code_1000_resonbye_remotetrue.
        close_info="code_"+code+"_reson"+reson+"_remote"+remote;
    }

    public static void setExceptionInfo(Exception e,String reson){
        // A null exception leaves the previous text in place.
        if (e!=null){
            exception_info=e.getMessage()+"_reason:"+reson;
        }
    }
}
