/*
 * Contract for a crypto payment result screen: a title, a success, confirming or fail state, error
 * text, order details and print-button visibility.
 */
package in.fenmevan.nearbymerchant.trade.view.crypto;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CryptoPayResultView extends BaseLogicView {
    void setTitle(String title);

    void setErrorInfo(String errorInfo);

    void setSuccessStatus();

    void setConfirmingStatus();

    void setFailStatus();

    void setPrintBtnVisible(boolean visible);

    void setOrderInfo(String orderNo, String tradeTime,
                      String quantity, String amount, String channelName);
}
