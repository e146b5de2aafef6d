/*
 * BaseListView contract that replaces its data with a list of ShopModel items.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface ShopListView extends BaseListView {

    void setData(List<ShopModel> data);
}
