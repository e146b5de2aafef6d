/*
 * Shop detail contract that renders a ShopModel and shows or hides a delete-confirmation dialog.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShopDetailView extends BaseLogicView {

    void renderShopData(ShopModel shopModel);

    void hideDelConfirmDialog();

    void showDelConfirmDialog();
}
