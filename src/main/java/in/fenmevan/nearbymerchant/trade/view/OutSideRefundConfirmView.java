/*
 * Declares the refund confirmation calls. It matches RefundConfirmView except for the added
 * getInputMoneyStr, which lets the presenter read the typed amount back as text.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface OutSideRefundConfirmView extends BaseUiLogicView {
    public void showValidatePasswordDialog(boolean showDialog);

    /**
     * Amounts arrive as long here and in setOutsideRefundAmount, but as a String in
     * renderRefundBtn.
     */
    public void renderView(long amount);

    public String getInputMoneyStr();

    public void disableInputAmount();

    public void renderRefundBtn(String amount);

    public void showGuideView();

    public void hideGuideView();

    public void hideValidatePasswordDialog();

    public void renderGuideOperateView(boolean showGuideOperate);

    public void setOutsideRefundAmount(long amount);
}
