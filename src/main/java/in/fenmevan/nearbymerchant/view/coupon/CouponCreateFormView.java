package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface CouponCreateFormView extends BaseUiLogicView {
    void initViewData(CouponTemplateModel model, String type);
    void renderConstantMoneyView();
    void renderEnableConfirmBtn(boolean canConfirm);
    void renderHeaderTitle(String title);
    void renderRandomBudgetForecast(String money);
    void renderRandomMoneyView();
    void showNumberPicker();
    void showTemplateTipDialog();
    void showTemplateTipView();

    interface InteractionListener extends Interaction {
        void onCreateCouponPreview(CouponCreateModel model, String type);
    }
}
