/*
 * Supplies a MemberNotifyRepo that Dagger can build with no dependencies. It holds no fields, and
 * none of its coupon, special-sale or shop-notice methods reads the arguments it is given.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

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
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberNotifyRepoMock implements MemberNotifyRepo {

    @Inject
    public MemberNotifyRepoMock() {
    }

    @Override
    public Observable<NotifySummary> getSummary() {
        return null;
    }

    @Override
    public Observable<List<NotifyType>> getTypeList() {
        return null;
    }

    @Override
    public Observable<NotifyCouponCreateConfigEntity> getCreateConfig() {
        return null;
    }

    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig() {
        return null;
    }

    @Override
    public Observable<Boolean> createCoupon(String gradeName, String couponConfig, String couponDetail) {
        return null;
    }

    @Override
    public Observable<NotifyCouponEntity> getCouponDetail(String couponId) {
        return null;
    }

    @Override
    public Observable<NotifyCouponListEntity> notifyCoupons(int startDate, int enDate) {
        return null;
    }

    @Override
    public Observable<Boolean> delCoupon(String couponId) {
        return null;
    }

    @Override
    public Observable<NotifyCouponSummary> notifyCouponSummary() {
        return null;
    }

    @Override
    public Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig() {
        return null;
    }

    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig() {
        return null;
    }

    /**
     * changeSpecialSale and createSpecialSale take overlapping document, time, validity and shop
     * arguments, and neither method reads any of them here.
     */
    @Override
    public Observable<Boolean> changeSpecialSale(String gradeDoc, String notifyDoc, String shopDoc, String commodityDoc, String time, String planType,
                                                 int couponValidity, String buyWay, String custom, String shopName, String shopAddress, String tradeId) {
        return null;
    }

    @Override
    public Observable<Boolean> createSpecialSale(String gradeDoc, String notifyDoc, String shopDoc, String commodityDoc, String time,
                                                 int couponValidity, String buyWay, String subscription, String shopName, String shopAddress, String couponNoticeDoc) {
        return null;
    }

    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String marketId) {
        return null;
    }

    @Override
    public Observable<Boolean> delSpecialSale(String marketId) {
        return null;
    }

    @Override
    public Observable<SpecialSaleSummary> notifySpecialSaleSummary() {
        return null;
    }

    /**
     * notifyMarketChange, notifyMarketCreate and the list calls ignore their time ranges and the
     * ShopNoticeCreateEntity passed in.
     */
    @Override
    public Observable<Boolean> notifyMarketChange(String beginTime, String endTime) {
        return null;
    }

    @Override
    public Observable<String> notifyMarketCreate(ShopNoticeCreateEntity shopNoticeCreateEntity) {
        return null;
    }

    @Override
    public Observable<ShopNoticeList> notifyMarketList(int startDate, int endDate) {
        return null;
    }

    @Override
    public Observable<ShopNoticeRule> notifyMarketRule() {
        return null;
    }

    @Override
    public Observable<ShopNoticeSummary> notifyMarketSummary() {
        return null;
    }

    @Override
    public Observable<SpecialSaleList> notifySpecialSaleList(int startDate, int endDate) {
        return null;
    }

}
