package in.fenmevan.nearbymerchant.view.goods;

import android.view.View;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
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

    void onEdit(View v, int pos);

    void onLeftBtnClick(SimpleEditDialog dialog, String editStr);

    void onRightBtnClick(SimpleEditDialog dialog, String editStr);

    void onSoldOut(View v, int pos);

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

        void finishActivityDelay(int delay);

        void notifyGoodsListRefresh();
    }
}
