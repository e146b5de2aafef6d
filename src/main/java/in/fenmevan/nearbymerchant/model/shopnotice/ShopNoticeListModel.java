/*
 * Pairs the list of notice rows with a flag for whether a new notice may be created, both filled
 * by the mapper from a ShopNoticeList entity; the list is null until set.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import java.util.List;

public class ShopNoticeListModel {

    public boolean allowCreate;
    public List<ShopNoticeItemModel> marketItemModels;

    public List<ShopNoticeItemModel> getMarketItemModels() {
        return marketItemModels;
    }

    public boolean isAllowCreate() {
        return allowCreate;
    }

    public void setAllowCreate(boolean allowCreate) {
        this.allowCreate = allowCreate;
    }


    public void setMarketItemModels(List<ShopNoticeItemModel> marketItemModels) {
        this.marketItemModels = marketItemModels;
    }
}
