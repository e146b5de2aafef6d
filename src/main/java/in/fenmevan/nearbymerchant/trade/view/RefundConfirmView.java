/*
 * Declares password dialog control, amount rendering, a guide overlay and the refund button;
 * amounts are long everywhere except renderRefundBtn, which takes text.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface RefundConfirmView extends BaseUiLogicView {
    public void showValidatePasswordDialog(boolean showDialog);

    public void renderView(long amount);

    public void disableInputAmount();

    public void renderRefundBtn(String amount);

    public void showGuideView();

    public void hideGuideView();

    public void hideValidatePasswordDialog();

    public void renderGuideOperateView(boolean showGuideOperate);

    public void setOutsideRefundAmount(long amount);
}
