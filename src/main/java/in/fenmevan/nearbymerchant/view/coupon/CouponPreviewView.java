package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface CouponPreviewView extends BaseUiLogicView {
    void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel);
    void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel);
    void renderHeader(String headerTitle);
    void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel);

    interface InteractionListener extends Interaction {
        void onCouponPreviewFragmentBack();
    }
}
