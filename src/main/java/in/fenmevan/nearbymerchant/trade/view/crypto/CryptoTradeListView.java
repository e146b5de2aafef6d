/*
 * Contract for a crypto trade list screen, which on each refresh gets trade groups keyed by Long
 * together with the list of item view models.
 */
package in.fenmevan.nearbymerchant.trade.view.crypto;

import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;
import java.util.Map;

public interface CryptoTradeListView extends BaseListView {
    void refreshView(Map<Long, TradeGroupModel> cacheMap, List<TradeListItemViewModel> itemViewModels);
}
