package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface GoodsTypeView extends BaseUiLogicView {
    void hideBottomMenu();

    void hideCreateNewTypeDialog();

    void hideEmptyLayout();

    void hideSortBottomMenu();

    void hideTypeList();

    void renderGoodsTypeList(List<GoodsTypeModel> goodsTypeModelList);

    void renderGoodsTypeListAsSortLayout(boolean asSortLayout);

    void showBottomMenu();

    void showCreateNewTypeDialog(String content, String title);

    void showEmptyLayout();

    void showSortBottomMenu();

    void showSortSaveDialog();

    void showTypeList();

    void stopRefreshLayoutProgress();

    interface InteractionListener extends Interaction {
        void changeTabToGoodsList(long delay);

        void finishActivityDelay(long delay);

        void notifyGoodsListRefresh();
    }
}
