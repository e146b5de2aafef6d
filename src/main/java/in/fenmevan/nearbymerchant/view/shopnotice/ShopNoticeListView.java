/*
 * Adds to BaseListView the calls of a notice list: render all items or add one, render a
 * ShopNoticeSummaryModel, enable or disable creation, and show a tip dialog with a message.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import java.util.List;

public interface ShopNoticeListView extends BaseListView {
    void addSingleMarketModel(ShopNoticeItemModel shopNoticeItemModel);
    void renderCreateBtnState(boolean canCreate);
    void renderList(List<ShopNoticeItemModel> shopNoticeItemModelList);
    void renderSummary(ShopNoticeSummaryModel summary);
    void showTipDialog(String toastTip);
}
