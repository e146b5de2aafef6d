/*
 * Renders a whole PreAuthModel and, like PreAuthConfirmView, shows or hides a password dialog.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PreAuthDetailView extends BaseUiLogicView {
    void showValidatePasswordDialog(boolean showDialog);

    void hideValidatePasswordDialog();

    void renderOrderDetail(PreAuthModel workOrderModel);
}
