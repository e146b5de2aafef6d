package com.cyrabex.essential.mvp;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.hybrid.jscall.SetNavMenuProcessor.MenuData;
import com.cyrabex.essential.hybrid.jscall.SetNavMenuProcessor.NavMenuJsRequest.ButtonsEntity;
import com.cyrabex.essential.hybrid.model.CustomNavRequestModel;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import java.util.List;

/**
 * What a web page's presenter and the page's js calls ask of the web screen.
 */
public interface NearWebLogicView {

    Context getContext();

    void showToast(String msg);

    void loadUrl(String url);

    void webViewGoBack();

    void renderTitle(String title);

    void renderWebViewLoadProgress(int progress);

    void showProgress();

    void hideProgress();

    void stopRefresh();

    void enablePullRefresh(boolean enable);

    void showHeader(String title);

    void hideHeader();

    void showClose();

    void showAlert(String title, String message);

    void showAlert(String title, String message, String leftText, String rightText,
                   DoubleBtnConfirmDialog.DoubleBtnClickListener listener);

    /**
     * Restyles the header: title and its colour, the navigation colour, and whether the back
     * arrow shows.
     */
    void onChangeHeader(String title, int titleColor, int navigationColor, boolean arrow);

    void showHeaderMoreMenus(List<MenuData> moreItems);

    void onSetHeaderRightBtns(List<ButtonsEntity> buttonsEntities);

    void h5CustomNav(CustomNavRequestModel model);

    /**
     * The host of a web screen: navigation plus what only the web screens need.
     */
    interface WebLogicListener extends NearInteraction {

        void openUriActivity(Intent intent);

        void clearTopWebActivity();

        void gotoScanQrcodeActivityForResult(int requestCode);

        void returnToMainActivity();
    }
}
