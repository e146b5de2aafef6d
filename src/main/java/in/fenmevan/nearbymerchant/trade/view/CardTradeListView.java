/*
 * Declares the card trade list screen on top of BaseListView, with a confirm dialog built from a
 * title, content and listener.
 */
package in.fenmevan.nearbymerchant.trade.view;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;
import java.util.Map;

public interface CardTradeListView extends BaseListView{

    /**
     * Takes the same group-map and row-list shapes that CryptoTradeListPresenter passes to its
     * view, keyed by Long.
     */
    void refreshCardTradeList(Map<Long, TradeGroupModel> groupModelMap, List<TradeListItemViewModel> itemViewModelList);

    void showConfirmDialog(String title, String content, SimpleEditDialog.Builder.OnBtnClickListener listener);
}
