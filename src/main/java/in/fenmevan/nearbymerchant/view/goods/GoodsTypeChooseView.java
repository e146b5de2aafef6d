package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface GoodsTypeChooseView extends BaseUiLogicView {
    void renderTypeList(List<GoodsTypeModel> typeItemModelList);

    interface InteractionListener extends Interaction {
    }
}
