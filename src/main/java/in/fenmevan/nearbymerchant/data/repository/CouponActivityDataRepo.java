/*
 * Declares the reactive operations on coupon activities: create, cancel, read one activity's
 * detail, page through activities and their customers, and fetch a coupon template. Each operation
 * emits its result through an rx Observable.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import rx.Observable;

/**
 * CouponActivityDataRepo
 */
public interface CouponActivityDataRepo {

    /**
     * The two create overloads differ only in request type, a constant or a random request, and
     * Java picks one by the argument's static type; both emit a CouponCreateEntity.
     */
    Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest couponCreateConstantRequest);

    Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest couponCreateRandomRequest);

    Observable<CouponActivityCancelEntity> cancelCouponActivity(String couponActivityId);

    Observable<ActivityDetailEntity> getCouponActivityDetail(String couponActivityId);

    /**
     * Paging here takes page before pageSize, plus a status int; the customer list takes the
     * activity id first and then the same page and pageSize pair.
     */
    Observable<ActivitiesEntity> getCouponActivityList(int page, int pageSize, int status);

    /**
     * containsPayButton is passed as an int, not a boolean.
     */
    Observable<CouponTemplateEntity> getCouponTemplate(String logoUrl, String slogans, int containsPayButton);

    Observable<CustomersEntity> getCustomerList(String couponActivityId, int page, int pageSize);
}
