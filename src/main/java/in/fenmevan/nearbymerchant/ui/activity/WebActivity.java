/*
 * Hosts a WebLogicFragment that loads a URL, and acts as its WebLogicListener for navigation
 * requests. onCreate reads the URL, the title, the back-history flag, the push flag and an
 * optional JSON string of page parameters from the intent, then adds the fragment. Nested web
 * pages are started with REQUEST_CODE_NEW_WEB_ACTIVITY. When one of them finishes with
 * ARG_FLAG_FINISH_ACTIVITY set, this screen sets the same flag and finishes too, so a stack of web
 * screens closes as a chain. All other results go to the fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.NearWebLogicView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity implements HasComponent<ManageComponent>, NearWebLogicView.WebLogicListener {
    public static final String TAG = "WebActivity";
    public final static String ARG_WEB_URL = "webURL";
    public final static String ARG_TITLE = "title";
    /**
     * Tells the fragment whether back navigation should first step back through the WebView's own
     * history; it reads as false when absent.
     */
    public final static String ARG_IS_WEBVIEW_BACK_HISTORY = "isWebViewBackHistory";// web内部鼠标返回页面时，是否默认返回webview内部
    /**
     * Set only by getPushIntent, and passed to the fragment as its fromPush argument.
     */
    public final static String ARG_FROM_POST = "fromPost";
    /**
     * Result extra that asks the calling web screen to finish as well; see clearTopWebActivity.
     */
    public final static String ARG_FLAG_FINISH_ACTIVITY = "finish_flag";
    public static final int REQUEST_CODE_NEW_WEB_ACTIVITY = 15;
    public WebLogicFragment webFragment;

    public static Intent getIntent(Context context, String webURL, String title, boolean isWebViewBackHistory) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_WEB_URL, webURL);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_IS_WEBVIEW_BACK_HISTORY, isWebViewBackHistory);
        return intent;
    }

    /**
     * Sets the same extras as getIntent except two: the back-history flag is left out and so reads
     * as false, and the push flag is set to true.
     */
    public static Intent getPushIntent(Context context, String webURL, String title) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, WebActivity.class);
        intent.setComponent(comp);
        intent.putExtra(ARG_WEB_URL, webURL);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_FROM_POST, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            boolean isWebViewBackHistory = getIntent().getBooleanExtra(ARG_IS_WEBVIEW_BACK_HISTORY, false);
            boolean fromPush = getIntent().getBooleanExtra(ARG_FROM_POST, false);
            String subUrl = getIntent().getStringExtra(ARG_WEB_URL);
            String title = getIntent().getStringExtra(ARG_TITLE);
            // Optional JSON object string. An empty or missing value leaves mapParams null, and a
            // parse error is printed and also leaves it null, so the page still opens without
            // parameters.
            String params = getIntent().getStringExtra("arg_html_params");
            JSONObject mapParams = null;
            try {
                if (!TextUtils.isEmpty(params)) {
                    mapParams = new JSONObject(params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            webFragment = WebLogicFragment.createFragment(subUrl, title, mapParams, true, isWebViewBackHistory, fromPush);
            addFragment(webFragment);
        } else {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }
        setHasAppBar(false);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because onCreate adds the fragment itself, with arguments taken from the
        // intent.
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child WebActivity calls clearTopWebActivity and returns RESULT_OK with the
        // finish flag. This parent then does the same, and the chain continues until the result
        // reaches an activity that does not check the flag. The return keeps this result away from
        // the fragment.
        if (requestCode == REQUEST_CODE_NEW_WEB_ACTIVITY && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra(ARG_FLAG_FINISH_ACTIVITY, false)) {

            clearTopWebActivity();
            return;
        }

        // Every other result goes to the fragment, including the QR scan started through
        // gotoScanQrcodeActivityForResult.
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void clearTopWebActivity() {
        Intent intent = new Intent();
        intent.putExtra(ARG_FLAG_FINISH_ACTIVITY, true);
        setActivityResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void gotoScanQrcodeActivityForResult(int requestCode) {
        Intent scanQrcodeIntent = new Intent();
        // Implicit intent resolved by its custom-scheme URI instead of a class. The caller's
        // request code is kept so that the fragment can match the result.
        scanQrcodeIntent.setData(Uri.parse("nearmcht://view-scan-qrcode"));
        startNearActivityForResult(scanQrcodeIntent, requestCode);
    }

    @Override
    public void returnToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void openUriActivity(Intent intent) {
        // Every page opened through this callback uses the nested-web request code, so it can
        // close this screen by returning the finish flag.
        startNearActivityForResult(intent, REQUEST_CODE_NEW_WEB_ACTIVITY);
    }
}
