/*
 * Declares an edit screen that shows or hides a detail-loading state, fills itself from a
 * SpecialSaleModel, or shows a load error message.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface SpecialSaleEditView extends BaseUiLogicView {
    void hideLoadDetail();
    void initSpecialSaleView(SpecialSaleModel specialSaleModel);
    void loadErrorDetail(String errorMessage);
    void showLoadDetail();
}
