/*
 * View contract for the QR-code pay screen. QrcodePayPresenter and its observers call these
 * methods on top of QFBaseView.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.graphics.Bitmap;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

public interface QrcodePayView2 extends QFBaseView {

    void showGuide(String guide);

    void showQrcodeImage(Bitmap bitmap);

    void setQrcodeEnabled(boolean enabled);

    void setLoading(boolean loading);

    /**
     * Receives the currency sign and the amount text already formatted by UserInfoObserver.
     */
    void showAmount(String currency, String amount);
}
