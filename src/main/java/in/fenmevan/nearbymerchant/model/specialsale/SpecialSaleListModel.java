/*
 * Pairs the row models for the sale list with the server flag that says whether a new sale may be
 * created; SpecialSaleModelMapper.transfer fills both fields.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import java.util.List;

public class SpecialSaleListModel {
    public boolean allowCreate;
    public List<SpecialSaleItemModel> itemModels;

    public boolean isAllowCreate() {
        return allowCreate;
    }

    public void setAllowCreate(boolean allowCreate) {
        this.allowCreate = allowCreate;
    }

    public List<SpecialSaleItemModel> getItemModels() {
        return itemModels;
    }

    public void setItemModels(List<SpecialSaleItemModel> itemModels) {
        this.itemModels = itemModels;
    }

}
