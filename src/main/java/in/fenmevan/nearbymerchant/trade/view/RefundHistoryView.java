/*
 * List view that receives the full list of RefundHistoryModel rows each time the data changes.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface RefundHistoryView extends BaseListView {

    void notifyListDataSetChanged(List<RefundHistoryModel> refundHistoryModels);
}
