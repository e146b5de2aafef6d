package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.ShopTypeModel;

import java.util.List;

public interface CascadeChooseView extends BaseUiLogicView {
    void renderChildDataList(List<String> data, int currentGroupIndex);

    void renderGroupDataList(List<String> data);

    void renderHeaderTitle(String title);

    interface InteractionListener {
        void finishCascadeChooseFragment();

        void onCascadeChoose(ShopTypeModel shopTypeModel);
    }
}
