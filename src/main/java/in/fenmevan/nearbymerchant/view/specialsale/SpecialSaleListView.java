/*
 * Adds to BaseListView the calls of a sale list: render all items or add one, render a summary
 * from page and count strings, toggle creation, and show a tip dialog.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface SpecialSaleListView extends BaseListView {
    void addSingleMarketModel(SpecialSaleItemModel item);
    void renderCreateBtnState(boolean enableCreate);
    void renderList(List<SpecialSaleItemModel> specialSaleItems);
    void renderSummary(String page, String count);
    void showTipDialog(String error);
}
