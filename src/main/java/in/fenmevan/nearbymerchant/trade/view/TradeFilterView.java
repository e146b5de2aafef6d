/*
 * Declares the trade filter screen, rendered from a list of BaseViewHolderModel rows, with a date
 * dialog opened on a start and end string.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface TradeFilterView extends BaseLogicView {

    /**
     * Nested Interaction that the host implements so the filter screen can open and hide the shop
     * chooser and hand back the chosen ShopModel.
     */
    interface TradeFilterInteraction extends Interaction {
        void openChooseShopFragment();

        void hideChooseShopFragment();

        void onChooseShop(ShopModel shopModel);
    }

    void renderFilterView(List<BaseViewHolderModel> viewModels);

    void showDateChooseDialog(String start, String end);
}
