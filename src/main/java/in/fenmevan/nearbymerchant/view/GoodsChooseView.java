/*
 * List-rendering contract over type T with the same members as FoodManageListView. Its nested
 * InteractionListener receives the FoodInfo.Info item picked from the list, so a caller gets the
 * concrete entity rather than a generic T.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

import java.util.List;

public interface GoodsChooseView<T> extends BaseUiLogicView {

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
    interface InteractionListener {
        void onGoodChooseListItemClick(FoodInfo.Info currentGoods);
    }
}
