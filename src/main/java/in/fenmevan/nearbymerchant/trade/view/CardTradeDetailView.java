/*
 * Declares setters that fill a card trade detail screen one field at a time with strings formatted
 * beforehand, plus a barcode Bitmap, a void button visibility toggle and an edit-dialog prompt.
 */
package in.fenmevan.nearbymerchant.trade.view;

import android.graphics.Bitmap;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface CardTradeDetailView extends BaseLogicView {

    void setTradeType(String tradeType);

    void setTradeStatus(String tradeStatus);

    void setTradeTime(String tradeTime);

    void setTradeMoney(String tradeMoney);

    void setMonthlyAmt(String monthlyAmt);

    void setInterestAmt(String interestAmt);

    void setTenure(String tenure);

    void setAppCode(String appCode);

    void setTradeSign(String tradeSign);

    void setTradeSysn(String tradeSys);

    void setConfirmCode(String confirmCode);

    void setInvoiceNo(String invoiceNo);

    void setCollectionMode(String collectionMode);

    /**
     * The implementer shows the dialog and reports the button press through the listener the
     * caller supplies, so the action stays with the caller.
     */
    void showConfirmDialog(SimpleEditDialog.Builder.OnBtnClickListener onBtnClickListener);

    void setBarcode(Bitmap barcode);

    void setVoidBtnVisible(boolean visibile);
}
