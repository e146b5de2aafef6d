/*
 * List view contract over items of type T. It is the same as ActivityManageView without the tab
 * and fragment methods. A nested listener reports a clicked GoodsModel or an add-goods action.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.manage.GoodsModel;

import java.util.List;

public interface FoodManageListView<T> extends BaseUiLogicView {

    void initialRenderList(List<T> initList);

    void onMoreDataRender();

    void onDataChangeRender();

    void showEmptyLayout();

    void hideEmptyLayout();
    @Override
    void showLoadToast(String msg);
    @Override
    void loadToastSuccess();
    @Override
    void loadToastFail();
    interface FoodManageListener {
        void onListItemClick(GoodsModel goodsModel);

        void onAddGoodsClick();
    }
}
