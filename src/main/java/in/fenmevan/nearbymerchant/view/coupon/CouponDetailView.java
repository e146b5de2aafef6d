package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

public interface CouponDetailView extends DownloadPromotionView {
    void renderView(CouponDetailModel couponDetailModel);
}
