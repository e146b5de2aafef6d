/*
 * Contract a crypto trade-detail screen implements so its presenter can fill in order, amount,
 * refund and operator fields, toggle the refund, print and refund-history controls, and open or
 * close a password-check dialog.
 */
package in.fenmevan.nearbymerchant.trade.view.crypto;

import android.graphics.Bitmap;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CryptoTradeDetailView extends BaseLogicView {
    void setTitle(String title);

    void setStatusDesc(String statusDesc);

    void setPayTypeName(String payType);

    void setOrderId(String orderId, String orderType);

    void setCreateTime(String date, String time);

    void setActualQuantity(String currency, String quantity);

    void setActualAmount(String fiatCurrency, String fiatAmount);

    void setOrderStatus(String orderStatus);

    /**
     * The boolean on this and the next two setters decides whether the row is shown at all, apart
     * from the value passed.
     */
    void setOrderQuantity(String orderQuantity, boolean visible);

    void setOrderAmount(String fiatAmount, boolean visible);

    void setOriginOrderId(String refundOrderId, boolean visible);

    void setRefundTypeText(String refundTypeText);

    void setRefundBtnVisible(boolean visible);

    void showRefundHistory(boolean visible);

    void setPrintBtnVisible(boolean visible);

    void setConfirmCode(String confirmCode);

    void setOpAccount(String account);

    void setShopName(String shopName);

    void setChainOrderNo(String chainOrderNo);

    void renderMemo(String memo);

    void setBarcode(Bitmap barcode);

    void setRefundSource(String refundSource);

    void showValidatePasswordDialog();

    void hideValidatePasswordDialog();
}
