package in.fenmevan.nearbymerchant.view;

public interface FoodEditView extends BaseUiLogicView {
    void popBack();

    void renderDescription(String description);

    void renderGoodsTextInfo(String price, String name, String description);

    void renderUploadPicNum(int uploadingNum);

    void showExitDialog();

    void showUploadingAlertDialog();

    interface GoodEditListener {
        void navigateToDescriptionFragment(String description);
    }
}
