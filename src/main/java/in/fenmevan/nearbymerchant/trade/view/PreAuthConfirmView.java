/*
 * Declares a password dialog toggle, its hide call, and an amount rendered from a String.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PreAuthConfirmView extends BaseUiLogicView {
    void showValidatePasswordDialog(boolean showDialog);
    public void renderView(String amount);
    public void hideValidatePasswordDialog();
}
