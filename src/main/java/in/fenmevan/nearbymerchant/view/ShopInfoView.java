package in.fenmevan.nearbymerchant.view;

public interface ShopInfoView extends BaseUiLogicView {
    void renderAddressErrorIcon(boolean isHide);

    void renderDetailAddressErrorIcon(boolean isHide);

    void renderLocationAddress(String s);

    void renderShopImgUploadErrorIcon(boolean isHide);

    void renderShopNameErrorIcon(boolean isHide);

    void renderShopTypeErrorIcon(boolean isHide);

    void renderShopTypeName(String name);

    void renderUploadSuccess();

    void resumeDataToView(String shopName, String shopType, String shopAddress, String detailAddress, String contacts);
}
