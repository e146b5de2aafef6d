/*
 * Declares the reactive form of the member-notify operations: the coupon, shop-notice (market) and
 * special-sale calls of MemberNotifyService, plus special-sale detail. Each returns an rx
 * Observable of the inner payload type rather than a blocking ResponseDataWrapper. Writes whose
 * service call carries a Void payload emit a Boolean instead. Shop-notice creation takes one
 * entity in place of the service's five separate fields.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponSummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyType;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import java.util.List;
import rx.Observable;

/**
 * MemberNotifyRepo
 */
public interface MemberNotifyRepo {

    Observable<NotifySummary> getSummary();

    Observable<List<NotifyType>> getTypeList();

    Observable<NotifyCouponSummary> notifyCouponSummary();

    /**
     * Each of the three paged lists here takes pageIndex before pageSize, the reverse of the
     * service parameter order.
     */
    Observable<NotifyCouponListEntity> notifyCoupons(int pageIndex, int pageSize);

    Observable<ShopNoticeList> notifyMarketList(int pageIndex, int pageSize);

    Observable<ShopNoticeSummary> notifyMarketSummary();

    Observable<SpecialSaleList> notifySpecialSaleList(int pageIndex, int pageSize);

    Observable<SpecialSaleSummary> notifySpecialSaleSummary();

    Observable<ShopNoticeRule> notifyMarketRule();

    /**
     * Emits a Boolean, while the matching service call returns a ShopNoticeCreateEntity;
     * notifyMarketCreate below emits a String.
     */
    Observable<Boolean> notifyMarketChange(String id, String state);

    Observable<String> notifyMarketCreate(ShopNoticeCreateEntity entity);

    Observable<NotifyCouponEntity> getCouponDetail(String couponId);

    /**
     * getCreateConfig and getPreviewConfig match the coupon-notice service calls,
     * getMarketPreviewConfig matches the shop-notice preview, and getSsCreateConfig matches the
     * special-sale config; their result types match the service payloads.
     */
    Observable<NotifyCouponCreateConfigEntity> getCreateConfig();

    Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig();

    Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig();

    /**
     * This is the only method whose result type is served by MemberNotifySpecialSaleDetailService
     * rather than MemberNotifyService.
     */
    Observable<SpecialSaleEntity> getSpecialSaleDetail(String specialSaleId);

    Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig();

    Observable<Boolean> createCoupon(String name, String value, String code);

    /**
     * Takes the same eleven parameters, in the same order, as the service's createSpecialSale;
     * changeSpecialSale adds a leading id.
     */
    Observable<Boolean> createSpecialSale(String name, String cover, String stime, String etime, String scope, int status, String guide, String remark, String detailTitle, String prompt, String benifit);

    Observable<Boolean> delCoupon(String couponId);

    Observable<Boolean> changeSpecialSale(String id, String name, String cover, String stime, String etime, String scope, int status, String guide, String remark, String detailTitle, String prompt, String benifit);

    Observable<Boolean> delSpecialSale(String specialSaleId);
}
