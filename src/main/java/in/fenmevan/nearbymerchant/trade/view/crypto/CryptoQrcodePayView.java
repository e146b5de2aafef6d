/*
 * Contract for a screen showing a crypto QR-code payment: title, coin, fiat amount and quantity, a
 * tip, the QR bitmap with loading and error states, and a user guide.
 */
package in.fenmevan.nearbymerchant.trade.view.crypto;

import android.graphics.Bitmap;
import android.net.Uri;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CryptoQrcodePayView extends BaseLogicView {
    void setTitle(String title);

    void setCryptoCurrency(String currencyName);

    void setAmountAndCurrency(String amount, String currencyName);

    void setCryptoCount(String quantity);

    void setTip(String tip);

    void setQrcodeLoadingVisible(boolean visible);

    void setQrcodeErrorVisible(boolean visible);

    void loadQrcode(Bitmap qrcode);

    void setUserGuide(Uri userGuide);

    void showGuideLayout();
}
