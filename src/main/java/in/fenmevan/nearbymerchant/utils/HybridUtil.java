/*
 * Resolves addresses for the app's hybrid web pages and wraps them in intents. Three lookup
 * methods parse a JSON map kept in preferences under "hybrid_update_map_jsonstr", or a built-in
 * default map, where each entry holds an "offline" path and an "online" URL. getIntent and
 * getIntentByKey prefer a local copy under the hybrid local directory, opened through the hybrid
 * prefix URL, and fall back to the entry's online URL. When neither exists they return null.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HybridUtil {

    public static String getOnlineUrl(Context context, String url) {
        // The built-in default applies only when the preference is absent; every call re-reads and
        // re-parses the whole map.
        String hybridUpdateMapJsonStr = SpManager.getInstance(context)
                .getString("hybrid_update_map_jsonstr",
                        "{\n    \"/templates/activity.html\":{\n        \"offline\":\"/templates/activity.html\",\n        \"online\":\"http://wx.shop-portal.example/near/activity.html\"\n    },\n    \"notify_special_sale_preview\":{\n        \"offline\":\"/templates/sale-preview.html\",\n        \"online\":\"https://wx.qa.shop-portal.example/near-v2/sale-preview.html\"\n    },\n    \"member_right_preview\":{\n        \"offline\":\"/templates/member-detail.html\",\n        \"online\":\"https://wx.shop-portal.example/near-v2/member-detail.html\"\n    }\n}");
        if (!TextUtils.isEmpty(hybridUpdateMapJsonStr)) {
            try {
                JSONObject hUpdateMap = new JSONObject(hybridUpdateMapJsonStr);
                // The url argument is used as the map key exactly: "/templates/activity.html"
                // matches, but "templates/activity.html" does not. optString gives "" if the entry
                // has no "online" field.
                JSONObject jsonObject = hUpdateMap.optJSONObject(url);
                if (null != jsonObject) {
                    return jsonObject.optString("online");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty string covers an empty preference, a missing or non-object entry, and malformed
        // JSON, so callers test with TextUtils.isEmpty rather than for null.
        return "";
    }

    public static String getOfflineUrl(Context context, String url) {
        String hybridUpdateMapJsonStr = SpManager.getInstance(context)
                .getString("hybrid_update_map_jsonstr",
                        "{\n    \"/templates/activity.html\":{\n        \"offline\":\"/templates/activity.html\",\n        \"online\":\"http://wx.shop-portal.example/near/activity.html\"\n    },\n    \"notify_special_sale_preview\":{\n        \"offline\":\"/templates/sale-preview.html\",\n        \"online\":\"https://wx.qa.shop-portal.example/near-v2/sale-preview.html\"\n    },\n    \"member_right_preview\":{\n        \"offline\":\"/templates/member-detail.html\",\n        \"online\":\"https://wx.shop-portal.example/near-v2/member-detail.html\"\n    }\n}");
        if (!TextUtils.isEmpty(hybridUpdateMapJsonStr)) {
            try {
                JSONObject hUpdateMap = new JSONObject(hybridUpdateMapJsonStr);
                JSONObject jsonObject = hUpdateMap.optJSONObject(url);
                if (null != jsonObject) {
                    // The default entries' offline values all begin with "/", which getIntentByKey
                    // relies on to try a local file.
                    return jsonObject.optString("offline");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getOnlineUrlForKey(Context context, String key) {
        String hybridUpdateMapJsonStr = SpManager.getInstance(context)
                .getString("hybrid_update_map_jsonstr",
                        "{\n    \"/templates/activity.html\":{\n        \"offline\":\"/templates/activity.html\",\n        \"online\":\"http://wx.shop-portal.example/near/activity.html\"\n    },\n    \"notify_special_sale_preview\":{\n        \"offline\":\"/templates/sale-preview.html\",\n        \"online\":\"https://wx.qa.shop-portal.example/near-v2/sale-preview.html\"\n    },\n    \"member_right_preview\":{\n        \"offline\":\"/templates/member-detail.html\",\n        \"online\":\"https://wx.shop-portal.example/near-v2/member-detail.html\"\n    }\n}");
        if (!TextUtils.isEmpty(hybridUpdateMapJsonStr)) {
            try {
                JSONObject hUpdateMap = new JSONObject(hybridUpdateMapJsonStr);
                // getIntentByKey calls this with non-path keys such as "member_right_preview".
                JSONObject jsonObject = hUpdateMap.optJSONObject(key);
                if (null != jsonObject) {
                    return jsonObject.optString("online");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static Intent getIntent(Context context, String url, String title, boolean showTitle) {
        if (TextUtils.isEmpty(url))
            return null;
        // Routing is by prefix only: "http" also matches "https" addresses, which open directly in
        // WebActivity.
        if (url.startsWith("http")) {
            return WebActivity.getIntent(context, url, title, showTitle);
        } else if (url.startsWith("nearmcht")) {
            Timber.v("uri scheme--" + url);
            // Addresses starting with "nearmcht" become an implicit intent that carries the URI as
            // data, limited to one package so that only that app can resolve it.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setPackage("in.fenmevan.nearbymerchant.oversea");
            return intent;
        } else if (url.startsWith("/")) {
            // Example: for "/templates/activity.html" the code checks the local hybrid directory
            // plus that path; if the file exists, WebActivity loads the hybrid prefix URL plus the
            // same path.
            String urlLocalPath = HybridUpdateValue.getHybridPrefixUrlLocalPath(context) + url;
            File urlLocalFile = new File(urlLocalPath);
            if (urlLocalFile.exists()) {
                return WebActivity.getIntent(context, HybridUpdateValue.getHybridPrefixUrl(context) + url, title, showTitle);
            }

            //本地文件不存在
            //到sp对应的map，取本地map的一个服务器路径
            String hybridOnlineUrl = getOnlineUrl(context, url);
            if (!TextUtils.isEmpty(hybridOnlineUrl)) {
                return WebActivity.getIntent(context, hybridOnlineUrl, title, showTitle);
            }
        }

        // Any other prefix returns null, as does a "/" path with neither a local file nor an
        // online entry.
        return null;
    }

    public static Intent getIntentByKey(Context context, String url, String title, boolean showTitle) {

        // Here the argument is a map key. Its offline path drives the local check, and an empty
        // offline value, or one not starting with "/", leads straight to null.
        String urlOfflineMap = getOfflineUrl(context, url);
        if (urlOfflineMap.startsWith("/")) {
            String urlLocalPath = HybridUpdateValue.getHybridPrefixUrlLocalPath(context) + urlOfflineMap;
            File urlLocalFile = new File(urlLocalPath);
            if (urlLocalFile.exists()) {
                return WebActivity.getIntent(context,
                        HybridUpdateValue.getHybridPrefixUrl(context) + urlOfflineMap, title, showTitle);
            }

            //本地文件不存在
            //到sp对应的map，取本地map的一个服务器路径
            String hybridOnlineUrl = getOnlineUrlForKey(context, url);
            if (!TextUtils.isEmpty(hybridOnlineUrl)) {
                return WebActivity.getIntent(context, hybridOnlineUrl, title, showTitle);
            }
        }
        return null;
    }

    public static Intent getIntentByKeyTest(Context context, String url, String title, boolean showTitle) {
        // Builds the address from the asset path helper without checking that the key or the asset
        // exists.
        return WebActivity.getIntent(context,
                HybridUpdateValue.getHybridPrefixAssetLocalPath(url),
                title, showTitle);
    }

    public static Intent getIntent(Context context, String url, String title, boolean showTitle, String jsonStr) {
        Intent intent = getIntent(context, url, title, showTitle);
        if (intent != null) {
            // The JSON string is added as the "arg_html_params" extra only when an intent was
            // produced; a null result passes through unchanged.
            intent.putExtra("arg_html_params", jsonStr);
        }
        return intent;
    }

}
