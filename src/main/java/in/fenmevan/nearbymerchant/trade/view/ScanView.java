/*
 * Declares the scan payment screen. Like QrcodeView it extends no base view, so it carries its own
 * toast, error and loading calls.
 */
package in.fenmevan.nearbymerchant.trade.view;

import android.net.Uri;

import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;

public interface ScanView {
    void initAnimation();

    void initRender(String payTip, String orderId);

    void hideGuide();

    void setPayTip(String qrcodeId);

    void showGuide(Uri customUri);

    /**
     * Counterpart of QrcodeView.changeToScanPayType, switching to QR-code payment with a turn id
     * and an AcquirePayModel.
     */
    void changeQrcodePay(String turnId, AcquirePayModel payModel);

    void closePage();

    void showToast(String toast);

    void showError(String errTip);

    void showLookGuide(boolean showLookGuide);

    void setChangeBtnVisible(boolean visible);

    void showLoading(String loadingText);

    void hideLoading();
}
