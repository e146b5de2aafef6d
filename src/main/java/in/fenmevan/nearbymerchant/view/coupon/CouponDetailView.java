package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponDetailView extends BaseUiLogicView {
    void renderView(CouponDetailModel couponDetailModel);
}
