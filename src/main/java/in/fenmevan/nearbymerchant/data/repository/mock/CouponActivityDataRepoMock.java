/*
 * Implements the coupon activity repository with methods that ignore their arguments and return
 * null instead of an Observable, with no network or storage access. It covers listing activities,
 * activity details and customers, creation from constant or random requests, cancellation and
 * template lookup. Any caller that chains on a result here gets null back.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import rx.Observable;

public class CouponActivityDataRepoMock implements CouponActivityDataRepo {

    @Override
    public Observable<ActivitiesEntity> getCouponActivityList(int groupId, int limit, int page) {
        return null;
    }

    @Override
    public Observable<ActivityDetailEntity> getCouponActivityDetail(String id) {
        return null;
    }

    @Override
    public Observable<CustomersEntity> getCustomerList(String couponId, int pageSize, int page) {
        return null;
    }

    /**
     * The two createCouponActivity overloads are chosen at compile time by request type, constant
     * or random; both return null.
     */
    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest request) {
        return null;
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest request) {
        return null;
    }

    @Override
    public Observable<CouponActivityCancelEntity> cancelCouponActivity(String id) {
        return null;
    }

    /**
     * draw_amt, pay_amt and use_flag are not read.
     */
    @Override
    public Observable<CouponTemplateEntity> getCouponTemplate(String draw_amt, String pay_amt, int use_flag) {
        return null;
    }
}
