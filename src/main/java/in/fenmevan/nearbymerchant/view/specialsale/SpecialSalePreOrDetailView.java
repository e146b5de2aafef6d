/*
 * Declares a preview or detail screen. It renders a web page from a SpecialSaleModel, a partner id
 * and a params-changed flag, toggles the create and more buttons, and shows a share button and a
 * create-success dialog.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import com.cyrabex.essential.model.ListIconTextModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface SpecialSalePreOrDetailView extends BaseUiLogicView {
    void renderWebPage(SpecialSaleModel specialSaleModel, String partnerId, boolean isJsonParamChanged);
    void setCreateBtnVisible(boolean visible);
    void setMoreBtnVisible(boolean isActAlive, List<ListIconTextModel> listIconTextModels);
    void showCreateSuccessDialog(String partnerId);
    void showShareBtn();
}
