/*
 * Declares what a goods screen must do when driven from outside: paired show and hide calls for
 * its bottom menu, sort menu, empty views, list layout, refresh indicator and sold-out hint, plus
 * render calls that take the category list and the goods list.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface GoodsView extends BaseUiLogicView {
    void hideBottomMenu();

    void hideBottomSortMenu();

    void hideEmptyView();

    void hideGoodsListEmptyView();

    void hideListLayout();

    void hideRefresh();

    void hideSoldOutHintView();

    void renderChoosedType(int positon);

    void renderClassifyList(List<GoodsTypeModel> goodsTypeModels);

    void renderGoodsList(List<NewGoodsModel> newGoodsModels);

    /**
     * The boolean switches the goods list between two presentations, the sort one when true.
     */
    void renderGoodsListAsSortType(boolean isSortType);

    void showBottomMenu();

    void showBottomSortMenu();

    void showEmptyView();

    void showGoodsListEmptyView();

    void showListLayout();

    void showRefresh();

    void showSoldOutHintView();

    void showSortSaveDialog();

    void stopRefreshLayoutProgress();

    /**
     * Requests the screen passes to its host instead of handling itself; each carries a delay, so
     * switching to the type-management tab or finishing the activity happens later.
     */
    interface InteractionListener extends Interaction {
        void changeToTypeManageTabDelay(long delay);

        void finishActivityDelay(long delay);
    }
}
