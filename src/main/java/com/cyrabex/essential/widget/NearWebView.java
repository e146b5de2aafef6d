/*
 * WebView subclass that configures itself on construction and adds two behaviors. initWebView
 * turns on remote debugging for debuggable builds. It then sets up JavaScript, DOM storage,
 * geolocation, file access and a user-agent suffix describing the app, device, OS and language.
 * dispatchTouchEvent coordinates drags with a parent supplied through setParent, enabling a
 * SwipeRefreshLayout only for vertical drags. setCookie writes one set of cookie strings to every
 * given URL and persists them.
 */
package com.cyrabex.essential.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import java.util.List;

import timber.log.Timber;

public class NearWebView extends WebView {
    /**
     * Set only through setParent, not taken from the view hierarchy. While it is null, touch
     * events get no special handling.
     */
    public ViewParent parent = null;

    public NearWebView(Context context) {
        super(context);
        initWebView();
    }

    public final void initWebView() {
        // Only debug builds get debugging; the manifest's debuggable flag decides.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebViewDebuggingEnabled(true);
        }

        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureSettings() {
        WebSettings settings = getSettings();
        // File-URL access settings are called from Jelly Bean and mixed-content mode from
        // Lollipop, so each call is gated on its API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setBuiltInZoomControls(false);

        // The suffix takes the form
        // ;QMMWD/version_name:…;version_code:…/device_name:…;deviceid:…/os version:…;…/Language:….
        // It is appended after the current user agent, so the default part is kept.
        String qmmwd = "/version_name:" + ApkUtil.getVersionName(getContext()) + ";version_code:" + ApkUtil.getVersionCode(getContext());
        String device = "/device_name:" + DeviceUtil.getDeviceName() + ";deviceid:" + DeviceUtil.getUniqueDeviceId(getContext());
        String onDeviceVersion = "/os version:" + DeviceUtil.getOsVersionStr() + ";" + DeviceUtil.getOsVersion();
        String language = "/Language:" + LanguageManager.getInstance(getContext()).getCurLanguage();
        String myUA = ";" + "QMMWD" + qmmwd + device + onDeviceVersion + language;
        settings.setUserAgentString(settings.getUserAgentString() + myUA);
        Timber.d("user-agent====" + settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // This later call replaces the LOAD_NO_CACHE set above, so LOAD_DEFAULT is the mode in
        // effect.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String appCacheDir = getContext().getCacheDir().getAbsolutePath();
        // The database path is set only up to API 20 (KITKAT_WATCH).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            settings.setDatabasePath(appCacheDir + "/database");
        }
        settings.setAllowFileAccess(true);
        settings.setGeolocationDatabasePath(getContext().getFilesDir().getPath());
        settings.setDatabaseEnabled(true);
    }

    public NearWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public NearWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Position of the last ACTION_DOWN. Move deltas are measured from it, not from the previous
     * move.
     */
    public int lastX;
    public int lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parent == null) {
            return super.dispatchTouchEvent(ev);
        }

        // Only DOWN and MOVE are inspected. The refresh layout keeps whatever enabled state the
        // last move left, even after the gesture ends.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();

                // Example: a down at (100, 100) and a move to (130, 110) give dx 30 and dy 10, a
                // horizontal drag that disables refresh. Equal deltas also count as horizontal.
                int dx = currentX - lastX;
                int dy = currentY - lastY;
                // Vertical drags let the parent refresh layout take over; horizontal ones keep it disabled
                if (Math.abs(dx) < Math.abs(dy)) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    if (parent instanceof SwipeRefreshLayout) {
                        ((SwipeRefreshLayout) parent).setEnabled(true);
                    }
                } else {
                    if (parent instanceof SwipeRefreshLayout) {
                        ((SwipeRefreshLayout) parent).setEnabled(false);
                    }
                }
                break;
        }

        // The event always reaches the WebView itself, whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Remote debugging is a static WebView switch, so it affects every WebView in the app; the
     * call is made only from KitKat.
     */
    public void setWebViewDebuggingEnabled(boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(enable);
        }
    }

    /**
     * Clears this view's cache and history, then sets every cookie string on every URL: 2 URLs and
     * 3 cookies make 6 setCookie calls.
     */
    public void setCookie(List<String> fns, List<String> cookies) {
        Timber.d("start set cookie...");
        // CookieSyncManager must be created before getInstance can be used on it.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.getInstance().startSync();
        CookieManager.allowFileSchemeCookies();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }

        cookieManager.setAcceptCookie(true);
        this.clearCache(true);
        this.clearHistory();

        for (int i = 0; i < fns.size(); i++) {
            String url = fns.get(i);
            for (int j = 0; j < cookies.size(); j++) {
                cookieManager.setCookie(url, cookies.get(j));
            }
        }

        // On Lollipop and later, flush persists the cookies; older versions use the sync manager
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Must be called for the swipe coordination in dispatchTouchEvent to happen.
     */
    public void setParent(ViewParent parent) {
        this.parent = parent;
    }
}
