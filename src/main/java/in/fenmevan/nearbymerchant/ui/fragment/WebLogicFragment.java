/*
 * Hosts a hybrid web page and forwards its events to a WebLogicPresenter. The createFragment
 * overloads pack URL, title, JSON params and flags into arguments. onAttach injects the presenter
 * and ties it to the host activity, and onActivityCreated adds a guide overlay, installs cookies
 * and then hands the arguments to presenter.init. Custom chrome and web view clients pass
 * progress, title, page start, finish and error events to the presenter, and back presses, reloads
 * and activity results go to it too. The chrome client is kept in a field so onStop, clearJsResult
 * and file-chooser results can reach it.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.network.HRetrofitCreator;
import com.cyrabex.essential.network.NearCookie;
import com.cyrabex.essential.ui.NearWebFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.hybrid.NearMerchantWebChromeClient;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.WebLogicView;
import in.fenmevan.nearbymerchant.widget.NearMerchantWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class WebLogicFragment extends NearWebFragment<WebLogicPresenter> implements WebLogicView {

    /**
     * Counts title presses in debug mode and is reset to zero after the debug page loads.
     */
    public int debugTapCount;
    public NearMerchantWebChromeClient webChromeClient;
    @BindView(R.id.guide_v_content)
    public View ppayGuideView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("onActivityCreated");

        // The guide overlay is inflated with no parent and is added to the root view only when the
        // root is a ViewGroup; otherwise the field holds a detached view.
        ppayGuideView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.include_ppay_guide,null);
        ppayGuideView.setOnClickListener(v -> hideGuideView(v));
        if (getView() != null && getView() instanceof ViewGroup)
            ((ViewGroup)getView()).addView(ppayGuideView);
        // The same cookie list goes to two domains, the one chosen by getCookieDomain and a fixed
        // second domain. Cookies are installed before presenter.init receives the arguments.
        List<String> cookieList = new ArrayList<>();
        cookieList.add(getCookieDomain());
        cookieList.add(".payapi.example");
        webView.setCookie(cookieList, buildCookieList());
        webView.setWebViewDebuggingEnabled(false);
        presenter.init(getArguments());
    }

    private void hideGuideView(View v) {
        ppayGuideView.setVisibility(View.GONE);
    }

    public void setJsonParams(JSONObject jsonParams) {
        presenter.setJsonParam(jsonParams);
    }

    public static WebLogicFragment createFragment(String url, String title) {
        return createFragment(url, title, null);
    }

    public static WebLogicFragment createFragment(String url, String title, boolean filterOuterLink, boolean doSaveUrl) {
        return createFragment(url, title, null, true, filterOuterLink, doSaveUrl);
    }

    /**
     * Defaults: app bar shown, outer links filtered, URL not saved.
     */
    public static WebLogicFragment createFragment(String url, String title, JSONObject params) {
        return createFragment(url, title, params, true, true, false);
    }

    public static WebLogicFragment createFragment(String url, String title, JSONObject params, boolean showAppbar) {
        return createFragment(url, title, params, showAppbar, true, false);
    }

    /**
     * A null params object is stored as an empty string, not as null.
     */
    public static WebLogicFragment createFragment(String url, String title, JSONObject params, boolean showAppbar,
                                                  boolean filterOuterLink, boolean doSaveUrl) {
        Timber.d("createFragment");
        WebLogicFragment weblogicFragment = new WebLogicFragment();
        Bundle args = NearWebViewPresenterIml.createArgs(url, title, params == null ? "" : params.toString(), showAppbar,
                filterOuterLink, doSaveUrl);
        weblogicFragment.setArguments(args);
        return weblogicFragment;
    }

    /**
     * Stops the chrome client if one has been created; onStop does the same.
     */
    public void clearJsResult() {
        if (null != webChromeClient) {
            webChromeClient.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001: file chooser request started by the chrome client
        if (requestCode == NearMerchantWebChromeClient.FILECHOOSER_RESULTCODE) {
            webChromeClient.onChooseFileResult(resultCode, data);
        } else if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection fills presenter, so setView and setInteraction must come after it. A host
        // activity that does not implement WebLogicListener is finished, and a toast explains why.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            if (getActivity() instanceof NearWebLogicView.WebLogicListener) {
                presenter.setInteraction((NearWebLogicView.WebLogicListener) getActivity());
            } else {
                getActivity().finish();
                showToast(getString(R.string.activity_imp_interaction));
            }
        }
    }

    @Override
    public WebChromeClient onCreateChromeClient() {
        // Each override calls super first and then hands the value to the presenter. The instance
        // is kept so other methods can stop it or pass it file chooser results.
        webChromeClient = new NearMerchantWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebLogicFragment.this.presenter.handleHtmlLoadProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebLogicFragment.this.presenter.handleHtmlPageTitle(title);
            }
        };
        return webChromeClient;
    }

    @Override
    public QFHybridWebViewClient onCreateWebViewClient() {
        // Page start, finish and error events reach the presenter after the base client has
        // handled them.
        return new NearMerchantWebViewClient(webView, presenter) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebLogicFragment.this.presenter.handlePageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebLogicFragment.this.presenter.handlePageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebLogicFragment.this.presenter.handlePageError(errorCode, description, failingUrl);
            }

        };
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The base class gets the first chance; if it does not consume the press, the presenter
        // decides through handleBack. In both cases the press is reported as consumed.
        if (!super.onFragmentBackPressed()) {
            handleBack();
        }
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The hidden tap handler is attached only when DEBUG_MODE is set.
        if (ConstValue.DEBUG_MODE) {
            vTitle.setOnTouchListener((v, event) -> onDebugTitleTouch(v, event));
        }
    }

    @Override
    public void onStop() {
        // The chrome client is stopped before the fragment's own stop logic runs.
        if (null != webChromeClient) {
            webChromeClient.onStop();
        }
        super.onStop();
    }

    @Override
    public void reloadWebView() {
        reloadCurWebView();
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        // The web screen has one placeholder page, the error page; it is hidden before a reload.
        setErrorPageVisible(visible, null);
    }

    @Override
    public void showPpayGuide() {
        ppayGuideView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmDialog(String content, DoubleBtnConfirmDialog.DoubleBtnClickListener btnClickListener) {
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(content)
                .setDoubleBtnClickListener(btnClickListener)
                .build(getActivity())
                .show();
    }

    /**
     * Entries are added in this order: session id and user id when logged in, the offline-dev flag
     * when that preference is set, then every cookie the network layer holds, as name=value.
     * Example: a logged-in user with the flag off and two network cookies gives four entries.
     * Entries are not de-duplicated, and a null cookie map adds nothing.
     */
    public final List<String> buildCookieList() {
        List<String> cookieList = new ArrayList<>();
        SpManager spManager = SpManager.getInstance(getContext());
        boolean isOfflineDev = spManager.getBoolean("offline_dev", false);
        UserCache mUserCache = UserCache.getInstance(getContext());
        if (mUserCache.hasLogin()) {
            String sessionId = mUserCache.getSessionId();
            String uid = mUserCache.getUserId();
            cookieList.add("sessionid=" + sessionId);
            cookieList.add("qf_uid=" + uid);
        }
        if (isOfflineDev) {
            cookieList.add("mmfct=1");
        }
        Map<String, NearCookie> cookieMap = HRetrofitCreator.getCookie();
        if (null != cookieMap) {
            for (NearCookie nearCookie : cookieMap.values()) {
                cookieList.add(nearCookie.name() + "=" + nearCookie.value());
            }
        }

        return cookieList;
    }

    /**
     * Picks the cookie domain from the configured server address. Two known addresses map to their
     * own domains, and any other value falls back to the default domain.
     */
    public final String getCookieDomain() {
        switch (ConstValue.SERVER_O_CYRABEX) {
            case "http://192.168.0.130:6510":
                return "203.0.113.101:8785";
            case "https://o-int.payapi.example":
                return ".paysite-net.example";
            default:
                return ".paysite.example";
        }
    }

    /**
     * Passes a copy of the current back/forward history to presenter.refresh instead of reloading
     * the web view directly.
     */
    public void reloadCurWebView() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        presenter.refresh(webBackForwardList);
    }

    /**
     * The presenter receives whether the web view has history to go back to, and it chooses the
     * action.
     */
    public final void handleBack() {
        presenter.handleBack(webView.canGoBack());
    }


    @OnClick(R.id.guide_v_content)
    public void clickGuideContent() {
        ppayGuideView.setVisibility(View.GONE);
    }

    /**
     * Only ACTION_DOWN events are counted. Once six are counted, the next event of any kind loads
     * the debug page and resets the count. Example: on the sixth tap, the down event makes the
     * count 6 and that tap's up event triggers the load. Every touch is consumed.
     */
    private boolean onDebugTitleTouch(View v, MotionEvent event) {
        if (debugTapCount == 6) {
            webView.loadUrl("http://wx.paysite.example/near/near-env.html");
            debugTapCount = 0;
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            debugTapCount++;
        }
        return true;
    }

}
