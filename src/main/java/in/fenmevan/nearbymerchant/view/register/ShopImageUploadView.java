/*
 * Declares one call that shows a confirmation dialog on this screen.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface ShopImageUploadView extends BaseUiLogicView {
    void showConfirmDialog();
}
