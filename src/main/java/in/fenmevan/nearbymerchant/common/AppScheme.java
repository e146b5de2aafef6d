package in.fenmevan.nearbymerchant.common;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cyrabex.essential.utils.AESUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

import timber.log.Timber;

public class AppScheme {

    public static final String SCHEMA_TAB_SERVICE          = "nearmcht://tab_all_service";
    public static final String SCHEMA_SHOP_LIST          = "nearmcht://view-shop-list";

    public static final String SCHEME_MEMBER_CARD      = "nearmcht://view-member-card";
    public static final String SCHEME_MEMBER_NOTIFY    = "nearmcht://view-member-notify";
    public static final String SCHEME_SHOP_NOTICE      = "nearmcht://view-shop-notice";// 本店公告
    public static final String SCHEME_SPECIAL_SALE     = "nearmcht://view-special-sale";// 特价信息
    public static final String SCHEME_COUPON_ACTIVITY  = "nearmcht://view-coupon-activity";
    public static final String SCHEME_SHOP_INFO_EDIT   = "nearmcht://view-edit-shop-info";

    /**
     * The token is a JSON object of the cached user id and the current epoch milliseconds. It is
     * AES-encrypted, then URL-encoded so characters such as + or / survive as a query parameter
     * value.
     */
    @NonNull
    public static String buildTokenUrl(Context context) {
        JSONObject jsonObject= new JSONObject();
        String encrypt = "";
        try {
            jsonObject.put("qianfangUniqId" , UserCache.getInstance(context).getUserId());
            jsonObject.put("createTime" , new Date().getTime());
            String json=jsonObject.toString();
            Timber.v("json---" + json);
            encrypt = AESUtil.aesEncrypt(json, "AES_KEY_PLACEHOLDER");
            encrypt = URLEncoder.encode(encrypt, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            encrypt = "";
        }
        String url = "https://zt.zbj.com/manager/index-dirid-1858.html?uncode_id=UNCODE_ID_PLACEHOLDER&resource=zbj_agent&clear=login&qianfangToken=" + encrypt;
        Timber.v("url---" + url);
        return url;
    }

    /**
     * Starts from a default Intent for uri with an empty payResult and the flag true, then
     * replaces it according to resultCode. resultCode must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public static Intent genIntentBySchemeAndCode(Context context, String uri, String resultCode, String payResult) {
        Intent intent = HybridUtil.getIntent(context, uri, "",true);
        switch (resultCode) {
            case "HJ0014":
                intent = HybridUtil.getIntent(context, uri, payResult, true);
                break;
            case "HJ0003":
                intent = HybridUtil.getIntent(context, uri, payResult, false);
                break;
            // This code ignores uri and opens the address from buildTokenUrl instead.
            case "HJ0007":
                String qfuri = buildTokenUrl(context);
                intent = HybridUtil.getIntent(context, qfuri, payResult, true);
                break;
            case "HJ0019":
                intent = PrinterPlan.getPrintPlanIntent(context, uri);
                break;
            // Any other code keeps the default Intent built before the switch.
            default:
        }

        return intent;
    }
}
