package com.cyrabex.essential.mvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base presenter of a web page screen: reads the page's arguments, opens the page, hands the
 * page's js calls the screen and its host, and handles back and close.
 */
public abstract class NearWebViewPresenterIml extends NearPresenterIml implements NativeComponentProvider {

    public static final String ARG_URL = "arg_url";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_PARAMS = "arg_params";
    public static final String ARG_SHOW_APPBAR = "arg_show_appbar";
    public static final String ARG_FILTER_OUTER_LINK = "arg_filter_outer_link";
    public static final String ARG_DO_SAVE_URL = "arg_do_save_url";

    public Context context;
    public FileDownLoader downLoader;
    public String url;
    public String title;
    public boolean showAppbar = true;
    public boolean filterOuterLink = true;
    public boolean doSaveUrl;
    public JSONObject jsonParam = new JSONObject();

    public NearWebViewPresenterIml(FileDownLoader downLoader, Context context) {
        this.downLoader = downLoader;
        this.context = context;
    }

    public static Bundle createArgs(String url, String title, String params, boolean showAppbar,
                                    boolean filterOuterLink, boolean doSaveUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PARAMS, params);
        args.putBoolean(ARG_SHOW_APPBAR, showAppbar);
        args.putBoolean(ARG_FILTER_OUTER_LINK, filterOuterLink);
        args.putBoolean(ARG_DO_SAVE_URL, doSaveUrl);
        return args;
    }

    public abstract NearWebLogicView.WebLogicListener onGetInteraction();

    public abstract NearWebLogicView onGetLogicView();

    /**
     * Reads the arguments made by createArgs, shows or hides the header and loads the page.
     */
    public void init(Bundle args) {
        if (args == null) {
            return;
        }
        url = args.getString(ARG_URL, "");
        title = args.getString(ARG_TITLE, "");
        showAppbar = args.getBoolean(ARG_SHOW_APPBAR, true);
        filterOuterLink = args.getBoolean(ARG_FILTER_OUTER_LINK, true);
        doSaveUrl = args.getBoolean(ARG_DO_SAVE_URL, false);
        String params = args.getString(ARG_PARAMS, "");
        if (!TextUtils.isEmpty(params)) {
            try {
                setJsonParam(new JSONObject(params));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        NearWebLogicView view = onGetLogicView();
        if (view == null) {
            return;
        }
        if (showAppbar) {
            view.showHeader(title);
        } else {
            view.hideHeader();
        }
        view.loadUrl(url);
    }

    public void setJsonParam(JSONObject jsonParam) {
        this.jsonParam = jsonParam == null ? new JSONObject() : jsonParam;
    }

    /**
     * The page's start parameters, as JSON text, for the page's js.
     */
    public String provideJsonParam() {
        return jsonParam.toString();
    }

    /**
     * Back goes back in the page's history while it has one; otherwise the screen closes (also
     * when nobody is logged in, since there is no screen of the app to go back to).
     */
    public void handleBack(boolean canBack, boolean hasLogin) {
        NearWebLogicView view = onGetLogicView();
        if (canBack && view != null) {
            view.webViewGoBack();
        } else if (onGetInteraction() != null) {
            onGetInteraction().finishActivity();
        }
    }

    public void clickClose() {
        if (onGetInteraction() != null) {
            onGetInteraction().finishActivity();
        }
    }

    /**
     * Opens the url in the phone's browser.
     */
    public void goToBrowser(String url) {
        if (onGetInteraction() != null && !TextUtils.isEmpty(url)) {
            onGetInteraction().startOutsideActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void clickMoreMenuItem(ListIconTextModel model) {
    }

    public void clickTitleRight(String rightUrl) {
    }

    @Override
    public NearWebLogicView provideWebLogicView() {
        return onGetLogicView();
    }

    @Override
    public NearWebLogicView.WebLogicListener provideWebInteraction() {
        return onGetInteraction();
    }

    @Override
    public Context provideApplicationContext() {
        return context.getApplicationContext();
    }
}
