package in.fenmevan.nearbymerchant.view;

import java.util.List;

public interface ShopInfoUpdateView extends BaseUiLogicView {
    void renderShopDetailAddress(String shopAddress);

    void renderShopName(String shopName);

    void renderShopTypeName(String shopTypeName);

    void setTextToRegionTV(String regionName);

    void showFormFilterDialog(String msg);

    void showRegionWheelDialog(List<String> regionNames);

    interface InteractionListener {
        void goToInputAddressFragment(String oldContent,boolean showDesAsHint);

        void goToInputShopNameFragment(String oldContent);
    }
}
