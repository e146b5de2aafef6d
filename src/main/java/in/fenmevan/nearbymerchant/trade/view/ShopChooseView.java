/*
 * Declares a shop picker: setData supplies ShopModel rows, notifyListDataChanged redraws them, and
 * a separate toggle marks the all-shops entry.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface ShopChooseView extends BaseLogicView {

    void notifyListDataChanged();

    void setData(List<ShopModel> shops);

    void setAllShopViewSelected(boolean selected);
}
