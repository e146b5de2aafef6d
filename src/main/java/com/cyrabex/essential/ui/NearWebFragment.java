/*
 * Hosts a NearWebView inside a fragment with a title bar, a loading progress bar, pull-to-refresh
 * and a row of custom header buttons, and implements NearWebLogicView so the presenter can drive
 * these views. onCreateView inflates the layout and stores its views in public fields, and
 * onViewCreated wires the back, close, title and menu clicks. onActivityCreated then calls
 * setupWebView, which creates webViewClient. Header taps either go to the presenter or are
 * serialized with Gson into a BaseCallJsRequest naming a func, then passed to
 * webViewClient.nativeCallH5. Color strings from the page go through resolveColor, and onDetach
 * destroys both the web view and the client.
 */
package com.cyrabex.essential.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.cyrabex.essential.R;
import com.cyrabex.essential.hybrid.BaseCallJsRequest;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.jscall.SetNavMenuProcessor.MenuData;
import com.cyrabex.essential.hybrid.jscall.SetNavMenuProcessor.NavMenuJsRequest.ButtonsEntity;
import com.cyrabex.essential.hybrid.model.CustomNavRequestModel;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StatusBarUtil;
import com.cyrabex.essential.utils.VectorUtil;
import com.cyrabex.essential.widget.NearWebView;
import com.cyrabex.essential.widget.SimplePopWindow;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import java.util.List;

import timber.log.Timber;

/**
 * Base fragment for web pages whose presenter type is T. The presenter field it calls is
 * inherited, not declared here.
 */
public abstract class NearWebFragment<T extends NearWebViewPresenterIml> extends NearFragment<T> implements
        NearWebLogicView {

    /**
     * View references set by onCreateView from fragment_near_web. They are null until then, so
     * every method below that touches them needs the view to exist.
     */
    public ImageView ivMenu;
    public ImageView ivBack;
    public ImageView ivClose;
    public TextView tvTitle;
    public NearWebView webView;
    public View vTitle;
    public View viewLine;
    public ProgressBar pbWebLoading;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout llCustomBtns;
    /**
     * Null until showHeaderMoreMenus receives a non-empty list. The menu click handler returns
     * early while it is null.
     */
    public SimplePopWindow simplePopWindow;

    /**
     * Created in setupWebView and null before onActivityCreated. That is why the result,
     * title-click, back-press and detach paths check it first.
     */
    public QFHybridWebViewClient webViewClient;

    @Override
    public void enablePullRefresh(boolean enable) {
        // Pull-to-refresh starts disabled in onCreateView. Enabling it lets a swipe call
        // reloadWebView.
        swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * The entity's type and uri are read once, at bind time, so the listener keeps those values
     * even if the entity changes later.
     */
    public final void bindButtonClick(View button, ButtonsEntity buttonsEntity) {
        boolean isNativeType = buttonsEntity.isNativeCallJSType();
        String param = buttonsEntity.uri;
        button.setOnClickListener(v -> {
            handleTitleRightClick(isNativeType, param, v);
        });
    }

    /**
     * A native-call button sends func navClickRBtn, with the button uri as data, through
     * nativeCallH5 with no callback. Any other button passes the uri to presenter.clickTitleRight.
     */
    private void handleTitleRightClick(boolean isNativeType, String param, View view) {
        if (isNativeType) {
            BaseCallJsRequest<String> h5Request = new BaseCallJsRequest<>();
            h5Request.func = "navClickRBtn";
            h5Request.data = param;
            String requestData = new Gson().toJson(h5Request);
            webViewClient.nativeCallH5(requestData, null);
        } else {
            presenter.clickTitleRight(param);
        }
    }

    /**
     * Builds a square icon that fills the header height. MATCH_PARENT height plus an aspect ratio
     * of 1 makes the width equal the height, and CENTER_INSIDE shrinks a larger image without
     * cropping it.
     */
    public final SimpleDraweeView createIconButton(String icon) {
        SimpleDraweeView i = new SimpleDraweeView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        i.setLayoutParams(layoutParams);
        GenericDraweeHierarchy genericDraweeHierarchy = i.getHierarchy();
        genericDraweeHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        i.setHierarchy(genericDraweeHierarchy);
        i.setAspectRatio(1f);
        i.setImageURI(icon);
        return i;
    }

    /**
     * Builds a text button 50dp high with 13dp of right padding. It stays palette orange unless
     * color is non-empty, and a color that cannot be parsed also ends up orange through
     * resolveColor.
     */
    public final TextView createTextButton(String title, String color) {
        TextView t = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(getContext(), 50));
        t.setLayoutParams(layoutParams);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 0, ScreenUtil.dip2px(getContext(), 13), 0);
        t.setTextColor(getResources().getColor(R.color.palette_orange));
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f15));
        t.setText(title);
        if (!TextUtils.isEmpty(color)) {
            t.setTextColor(resolveColor(getContext(), color));
        }
        return t;
    }

    @Override
    public void h5CustomNav(CustomNavRequestModel model) {
        // The back/close icons and title fall back to the tint color when their own color is
        // null. The background, bottom line and status bar text have no such fallback.
        String btnColor = model.getTintColor();
        String backColor = model.getBackIconColor() == null ? btnColor : model.getBackIconColor();
        String titleColor = model.getTitleColor() == null ? btnColor : model.getTitleColor();
        String bgColor = model.getBgColor();
        String lineColor = model.getBottomLineColor();
        String statusColor = model.getStatusBarTextColor();

        // An empty string counts as unset, just like null, so nothing changes. Back and close
        // share one resolved color.
        if (!TextUtils.isEmpty(backColor)) {
            int resolveBackColor = resolveColor(getContext(), backColor);

            VectorUtil.setSVGColor(ivBack, R.drawable.vector_webview_back, resolveBackColor);
            VectorUtil.setSVGColor(ivClose, R.drawable.vector_webview_close, resolveBackColor);
        }
        if (!TextUtils.isEmpty(titleColor)) {
            tvTitle.setTextColor(resolveColor(getContext(), titleColor));
        }
        if (!TextUtils.isEmpty(bgColor)) {
            int resolveBgColor = resolveColor(getContext(), bgColor);
            vTitle.setBackgroundColor(resolveBgColor);
            // The same background color goes to StatusBarUtil.setColor, so the status bar matches
            // the title bar.
            StatusBarUtil.setColor(getActivity(), resolveBgColor, 0);
        }

        // Unlike the other colors, a missing line color resets the divider to
        // common_divide_line_color. A later call without a line color therefore undoes an earlier
        // custom one.
        if (!TextUtils.isEmpty(lineColor)) {
            viewLine.setBackgroundColor(resolveColor(getContext(), lineColor));
        } else {
            viewLine.setBackgroundResource(R.color.common_divide_line_color);
        }

        // Only the exact lowercase strings white and black switch the mode: white passes false and
        // black passes true. Any other value, including null, leaves the status bar mode as it
        // was.
        if (TextUtils.equals("white", statusColor)) {
            StatusBarUtil.setStatusBarMode(getActivity(), false);
        } else if (TextUtils.equals("black", statusColor)) {
            StatusBarUtil.setStatusBarMode(getActivity(), true);
        }
    }

    @Override
    public void hideHeader() {
        vTitle.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        pbWebLoading.setVisibility(View.GONE);
    }

    /**
     * Accepts whatever Color.parseColor accepts, such as #RRGGBB, #AARRGGBB or names like red; for
     * example, #FF0000 gives opaque red. A rejected string prints the stack trace and returns
     * palette_orange, so the IllegalArgumentException never reaches callers.
     */
    public final int resolveColor(Context c, String color) {
        int k;
        try {
            k = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            k = c.getResources().getColor(R.color.palette_orange);
        }
        return k;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 初始化WebView：设置ChromeClient、WebViewClient和下载监听
     */
    public final void setupWebView() {
        webView.setWebChromeClient(onCreateChromeClient());
        // The field is assigned before setWebViewClient, so the field and the WebView hold the
        // same instance, including a subclass instance from onCreateWebViewClient.
        webViewClient = onCreateWebViewClient();

        webViewClient.enableLogging();

        webView.setWebViewClient(webViewClient);
        // Downloads started by the page are not handled here. Only the URL is passed to
        // presenter.goToBrowser, and the other arguments are ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                presenter.goToBrowser(url);
            }
        });
    }

    /**
     * Subclasses may override this to supply their own chrome client. It is called once, from
     * setupWebView.
     */
    public WebChromeClient onCreateChromeClient() {
        return new WebChromeClient();
    }

    /**
     * 创建WebViewClient，子类可重写以返回其他QFHybridWebViewClient的子类
     */
    public QFHybridWebViewClient onCreateWebViewClient() {
        // Reads webView, so it must run after onCreateView. The cast throws ClassCastException
        // when the presenter does not implement NativeComponentProvider.
        return new QFHybridWebViewClient(webView, new WVJBWebViewClient.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
            }
        }, (NativeComponentProvider) presenter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has filled webView, which setupWebView and
        // onCreateWebViewClient both read.
        setupWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before setupWebView has created the client are not forwarded.
        if (webViewClient != null) {
            webViewClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Zero means keep the current color, so a color value of 0 cannot be applied through this
     * method. An empty title also leaves the text unchanged.
     */
    @Override
    public void onChangeHeader(String title, int titleColor,
                               int navigationColor, boolean arrow) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }

        if (navigationColor != 0) {
            vTitle.setBackgroundColor(navigationColor);
        }

        if (arrow) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing on false removes an arrow that an earlier call added.
            tvTitle.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Sends func navClickTitle with no data. It does nothing before setupWebView has run.
     */
    public void onClickTitle(View v) {
        if (webViewClient != null) {
            BaseCallJsRequest<String> h5Request = new BaseCallJsRequest<>();
            h5Request.func = "navClickTitle";
            String requestData = new Gson().toJson(h5Request);
            webViewClient.nativeCallH5(requestData, null);
        }
    }

    /**
     * Final, so every subclass gets the default view fields set. Subclasses customize the layout
     * through onCustomCreateView instead.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        View v = inflater.inflate(R.layout.fragment_near_web, container, false);
        webView = (NearWebView) v.findViewById(R.id.webView);
        vTitle = v.findViewById(R.id.v_title);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);

        ivClose = (ImageView) v.findViewById(R.id.iv_close);
        ivBack = (ImageView) v.findViewById(R.id.iv_back);
        ivMenu = (ImageView) v.findViewById(R.id.iv_menu);
        viewLine = (View) v.findViewById(R.id.view_line);
        llCustomBtns = (LinearLayout) v.findViewById(R.id.ll_custom_btns);

        pbWebLoading = (ProgressBar) v.findViewById(R.id.pb_web_view);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_web_view);
        swipeRefreshLayout.setColorSchemeResources(R.color.palette_orange);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reloadWebView();
        });
        swipeRefreshLayout.setEnabled(false);// 默认情况下可视化无法下拉更新

        // Called after the default layout is inflated and the fields are set, so an override can
        // read them. If it returns a view, the fields still point at views in the default layout,
        // which is then not returned.
        View customView = onCustomCreateView(inflater, container, savedInstanceState);
        if (customView != null) {
            return customView;
        } else {
            return v;
        }
    }

    /**
     * 子类可重写以返回自定义布局，返回null时使用默认布局
     */
    public View onCustomCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The WebView is destroyed before the client. Both are null-checked because onCreateView
        // or setupWebView may never have run.
        if (webView != null) {
            webView.destroy();
        }
        if (webViewClient != null) {
            webViewClient.onDestroy();
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        if (webViewClient != null) {
            // Returns whether the client consumed the back press. Before setupWebView it returns
            // false, so the press is not consumed here.
            return webViewClient.handleBackBtnClick();
        }
        return false;
    }

    @Override
    public void onSetHeaderRightBtns(List<ButtonsEntity> buttonsEntities) {
        // Old buttons are removed first, so a null or empty list simply clears the header.
        llCustomBtns.removeAllViews();
        if (buttonsEntities == null || buttonsEntities.size() == 0) {
            Timber.e("the param 'buttonsEntities' is empty, just return.");
            return;
        }

        // A non-empty title takes precedence over an icon, and an entry with neither is skipped.
        // For example, entries with title Share and then an icon only produce a text button
        // followed by an icon button, in that order.
        for (ButtonsEntity entity : buttonsEntities) {
            String title = entity.title;
            String icon = entity.icon;
            String txtColor = entity.txtColor;
            if (!TextUtils.isEmpty(title)) {
                TextView t = createTextButton(title, txtColor);
                bindButtonClick(t, entity);
                llCustomBtns.addView(t);
            } else if (!TextUtils.isEmpty(icon)) {
                SimpleDraweeView i = createIconButton(icon);
                bindButtonClick(i, entity);
                llCustomBtns.addView(i);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a popup, which exists only after a non-empty showHeaderMoreMenus call,
                // the menu icon does nothing.
                if (simplePopWindow == null) {
                    return;
                }
                if (simplePopWindow.isShowing()) {
                    simplePopWindow.dismiss();
                } else {
                    // Each tap toggles the popup. It is anchored below ivMenu and shifted 100dp
                    // along x.
                    simplePopWindow.showAsDropDown(ivMenu, ScreenUtil.dip2px(getContext(), 100), 0);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clickClose();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return value is ignored. Whether the back icon does anything depends on
                // webViewClient.handleBackBtnClick.
                onFragmentBackPressed();
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTitle(v);
            }
        });
    }

    @Override
    public void renderTitle(String Title) {
        // The title is set only while getActivity() is non-null, that is, while the fragment is
        // attached.
        if (getActivity() != null) {
            tvTitle.setText(Title);
        }
    }

    @Override
    public void renderWebViewLoadProgress(int progress) {
        // The value is passed straight to the ProgressBar. Showing or hiding it is left to
        // showProgress and hideProgress.
        pbWebLoading.setProgress(progress);
    }

    @Override
    public void showAlert(String title, String message) {
        NearDialogFactory.getSingleBtnDialogBuilder().setTitle(title).setMsg(message)
                .build(getContext()).show();
    }

    @Override
    public void showClose() {
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeader(String title) {
        vTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void showHeaderMoreMenus(List<MenuData> moreItems) {
        // A null ivMenu means the view has not been created yet, so the call is logged and
        // skipped.
        if (ivMenu == null) {
            Timber.e("Fragment status error, the ivMenu is null.");
            return;
        }

        if (moreItems != null && moreItems.size() > 0) {
            ivMenu.setVisibility(View.VISIBLE);
            // Each call with items builds a new popup and replaces the field. The listener
            // captures this particular list.
            simplePopWindow = new SimplePopWindow(getContext());
            simplePopWindow.setSimpleContent(moreItems);
            simplePopWindow.setArrowRightMargin(ScreenUtil.dip2px(getContext(), 22));
            simplePopWindow.setListener((view, position, id) -> {
                // Positions outside the list are ignored. Items with responseClickEventToH5 send
                // navClickRMenu with the item's click uri through nativeCallH5, and all others go
                // to presenter.clickMoreMenuItem.
                if (position < moreItems.size()) {
                    MenuData data = moreItems.get(position);
                    if (data.responseClickEventToH5) {
                        BaseCallJsRequest<String> h5Request = new BaseCallJsRequest<>();
                        h5Request.func = "navClickRMenu";
                        h5Request.data = data.getClickUri();
                        String requestData = new Gson().toJson(h5Request);
                        webViewClient.nativeCallH5(requestData, null);
                    } else {
                        presenter.clickMoreMenuItem(data);
                    }
                }

            });
        } else {
            ivMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        pbWebLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRefresh() {
        // Resets only when pull-refresh is enabled and a refresh is running. In any other state
        // the call does nothing.
        if (swipeRefreshLayout.isEnabled() && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reached only from the swipe listener set in onCreateView.
     */
    private void reloadWebView() {
        webView.reload();
    }

    @Override
    public void webViewGoBack() {
        webView.goBack();
    }

    @Override
    public void showAlert(String title, String message, String leftText, String
            rightText, DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        // leftText becomes the cancel button and rightText the confirm button. The listener
        // receives clicks from both.
        DoubleBtnConfirmDialog dialog = NearDialogFactory.getDoubleBtnDialogBuilder()
                .setTitle(title).setCancelBtnText(leftText).setConfirmBtnText(rightText).setMsg(message)
                .setDoubleBtnClickListener(listener)
                .build(getContext());
        dialog.show();
    }
}
