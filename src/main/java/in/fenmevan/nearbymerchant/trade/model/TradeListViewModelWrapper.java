/*
 * Holds the two results of list mapping: day headers keyed by the numeric day id, and item rows
 * that point to their header through that same id as groupId.
 */
package in.fenmevan.nearbymerchant.trade.model;

import java.util.List;
import java.util.Map;

public class TradeListViewModelWrapper {
    private Map<Long, TradeGroupModel> groupModelMap;
    private List<TradeListItemViewModel> itemViewModelList;

    public TradeListViewModelWrapper(Map<Long, TradeGroupModel> groupModelMap,
                                     List<TradeListItemViewModel> itemViewModelList) {
        this.groupModelMap = groupModelMap;
        this.itemViewModelList = itemViewModelList;
    }

    public Map<Long, TradeGroupModel> getGroupModelMap() {
        return groupModelMap;
    }

    public List<TradeListItemViewModel> getItemViewModelList() {
        return itemViewModelList;
    }
}
