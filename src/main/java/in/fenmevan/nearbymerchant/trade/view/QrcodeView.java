/*
 * Declares the QR-code payment screen. It does not extend BaseLogicView, so it declares its own
 * toast, loading and error calls. The code image arrives as a Bitmap, with loading and retry
 * states shown and hidden around it.
 */
package in.fenmevan.nearbymerchant.trade.view;

import android.graphics.Bitmap;
import android.net.Uri;

import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;

import java.util.List;

public interface QrcodeView {

    void initRender(String tradeNum, Uri codeUrl, String headerText);

    void renderHeader(String headerText);

    void showBankIcon(List<String> channelList);

    void showQrCodeWithBitmap(Bitmap bitmap);

    void showQrCodeLoading();

    void hideQrCodeLoading();

    void showQrCodeRetry();

    void hideQrCodeRetry();

    void clearQrcodeBitmap();

    void showLookGuide(boolean showLookGuide);

    void showGuideLayout();

    void hideGuideLayout();

    void showToast(String toastText);

    void showLoading(String loadingText);

    void hideLoading();

    void finishActivityDelay(int delay);

    void showError(String errorText);

    void setChangeBtnVisible(boolean visible);

    /**
     * Counterpart of ScanView.changeQrcodePay: both hand over an id and an AcquirePayModel to
     * switch payment mode.
     */
    void changeToScanPayType(String tradeId, AcquirePayModel payModel);

    void closePage();

}
