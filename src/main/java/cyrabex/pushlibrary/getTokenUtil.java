/*
 * Reads, writes and fetches the SDK push token. The token is stored as JSON with "token" and
 * "isChange" keys: BuildTokenProperty writes that form and getTokenPropertyInfo parses it back.
 * getPushTK sends the stored token and device details to GET_PUSH_TOKEN_URL. It then calls its
 * listener once, with either a token and an empty error or an empty token and a -1025 error JSON.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import cyrabex.pushlibrary.bean.TokenInfo;
import cyrabex.pushlibrary.bean.TokenPropertity;

public class getTokenUtil {

    /**
     * Returns "" if building the JSON throws.
     */
    public static String BuildTokenProperty(String token, boolean isChange) {

        String tokenProperty = "";
        try {
            JSONObject jo = new JSONObject();
            jo.put("token", token);
            jo.put("isChange", isChange);
            tokenProperty = jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tokenProperty;
    }


    public static void getPushTK(Context context, String apptype, String KEY, final IGetTokenResponse iGetTokenResponse) {
        String tokenDetail = getTokenDetail(context);
        // A null or empty stored token is sent as "".
        if (TextUtils.isEmpty(tokenDetail)) {
            tokenDetail = "";
        }
        String params = BuildParamsUtil.buildGetPushTokenInfo(apptype, "android", "pushcore", "", tokenDetail, "", Util.getVersion(context), Util.getplatform_version(), "v3.0.1", NetTypeUtil.getNetType(context), Util.getAppMobileModel(), Util.getPackageName(context), Util.getBrandName(), Util.getModel(), Util.getManufacturer(), KEY);
        GetUrlRequest.getPushToken(UrlConfig.GET_PUSH_TOKEN_URL, params, new IGetUrlInterface() {
            @Override
            public void onResponse(String responses) {
                try {
                    if (!TextUtils.isEmpty(responses)) {
                        Gson gson = new Gson();
                        TokenInfo tokenInfo = gson.fromJson(responses, TokenInfo.class);
                        // The error suffix marks the failing step: -103 empty response, -102
                        // unparsed body or respcd other than "0000", -105 no data, -101 empty
                        // device_token, and -104 any exception, with its message appended. A
                        // missing respcd throws NullPointerException and so ends as -104.
                        if (tokenInfo != null && tokenInfo.getRespcd().equals("0000")) {
                            if (tokenInfo.getData() != null) {
                                String token = tokenInfo.getData().getDevice_token();
                                if (!TextUtils.isEmpty(token)) {
                                    iGetTokenResponse.onResponse(token,"");
                                } else {
                                    iGetTokenResponse.onResponse("",BuildSendDataUtils.getCommonInfo("-1025", "get token error -101"));
                                }

                            } else {
                                iGetTokenResponse.onResponse("",BuildSendDataUtils.getCommonInfo("-1025", "get token error -105"));
                            }
                        } else {
                            iGetTokenResponse.onResponse("",BuildSendDataUtils.getCommonInfo("-1025", "get token error -102"));
                        }
                    } else {
                        iGetTokenResponse.onResponse("",BuildSendDataUtils.getCommonInfo("-1025", "get token error -103"));
                    }
                } catch (Exception e) {
                    iGetTokenResponse.onResponse("",BuildSendDataUtils.getCommonInfo("-1025", "get token error -104" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Extracts the token from the stored JSON. When nothing is stored, the fresh TokenPropertity
     * comes back unchanged, so the result is its default token.
     */
    public static String getTokenDetail(Context context) {
        String token = DataManager.getInstance().getSdkTokenInfo(context);
        TokenPropertity propertity = getTokenPropertyInfo(token);
        return propertity.getToken();
    }


    /**
     * Missing keys keep the object's defaults. Text that is not JSON, or a value of the wrong
     * type, sets the token to "" and changed to true.
     */
    public static TokenPropertity getTokenPropertyInfo(String message) {
        TokenPropertity propertity = new TokenPropertity();
        try {
            if (!TextUtils.isEmpty(message)) {
                JSONObject jo = new JSONObject(message);
                if (jo.has("isChange")) {
                    propertity.setChanged(jo.getBoolean("isChange"));
                }
                if (jo.has("token")) {
                    propertity.setToken(jo.getString("token"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            propertity.setToken("");
            propertity.setChanged(true);
        }
        return propertity;
    }
}
