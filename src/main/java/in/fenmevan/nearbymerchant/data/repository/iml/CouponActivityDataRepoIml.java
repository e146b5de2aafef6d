/*
 * Implements coupon-activity data access by turning direct calls on a CouponService into rx
 * Observables. Each public method wraps a private worker in Observable.unsafeCreate, so no request
 * is sent until subscription, and each subscription sends its own request on the subscribing
 * thread. Every worker runs the same three steps: call the service, hand the subscriber and the
 * response wrapper to the shared NetMsgHandler, then emit the wrapper's data and complete. Both
 * fields are filled by the constructor and read by every worker.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.network.service.CouponService;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;
import rx.Subscriber;

/**
 * Stateless apart from the two fields, so one instance can serve any number of Observables and
 * subscriptions.
 */
public class CouponActivityDataRepoIml implements CouponActivityDataRepo {

    /**
     * Service obtained from the server instance built by
     * RetrofitCreatorFactory.createQtServerInstance. Its methods return a ResponseDataWrapper
     * directly, so each call completes before the worker goes on.
     */
    public CouponService couponService;
    /**
     * Handler obtained per Context and shared by all workers for error handling before emission.
     */
    public NetMsgHandler netMsgHandler;

    public CouponActivityDataRepoIml(Context context) {
        couponService = RetrofitCreatorFactory.createQtServerInstance().getService(CouponService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest couponCreateConstantRequest) {
        // The lambda runs once per subscribe call, so subscribing twice creates two coupon
        // activities. unsafeCreate adds no backpressure or thread switching of its own.
        return Observable.unsafeCreate(subscriber -> subscribeCreateConstantCouponActivity(couponCreateConstantRequest, subscriber));
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest couponCreateRandomRequest) {
        // Same overload name as the constant variant. The compiler picks this one by the
        // CouponCreateRandomRequest argument type.
        return Observable.unsafeCreate(subscriber -> subscribeCreateRandomCouponActivity(couponCreateRandomRequest, subscriber));
    }


    @Override
    public Observable<CouponActivityCancelEntity> cancelCouponActivity(String couponActivityId) {
        return Observable.unsafeCreate(subscriber -> subscribeCancelCouponActivity(couponActivityId, subscriber));
    }

    @Override
    public Observable<ActivityDetailEntity> getCouponActivityDetail(String couponActivityId) {
        return Observable.unsafeCreate(subscriber -> fetchCouponActivityDetail(couponActivityId, subscriber));
    }

    @Override
    public Observable<ActivitiesEntity> getCouponActivityList(int page, int pageSize, int status) {
        // page, pageSize and status go to the service unchanged, with no range check here.
        return Observable.unsafeCreate(subscriber -> fetchCouponActivityList(page, pageSize, status, subscriber));
    }

    @Override
    public Observable<CouponTemplateEntity> getCouponTemplate(String logoUrl, String slogans, int containsPayButton) {
        // containsPayButton is an int, not a boolean, and goes to the service as given.
        return Observable.unsafeCreate(subscriber -> fetchCouponTemplate(logoUrl, slogans, containsPayButton, subscriber));
    }

    @Override
    public Observable<CustomersEntity> getCustomerList(String couponActivityId, int page, int pageSize) {
        return Observable.unsafeCreate(subscriber -> fetchCustomerList(couponActivityId, page, pageSize, subscriber));
    }

    private void subscribeCreateConstantCouponActivity(CouponCreateConstantRequest couponCreateConstantRequest, Subscriber subscriber) {
        // A constant coupon uses the same amount as minimum and maximum
        ResponseDataWrapper<CouponCreateEntity> dataWrapper = couponService.createCouponActivity(couponCreateConstantRequest.title,
                couponCreateConstantRequest.budgetAll, couponCreateConstantRequest.couponMoney, couponCreateConstantRequest.couponMoney,
                couponCreateConstantRequest.getCouponConditionMoney, couponCreateConstantRequest.useCouponConditionMoney,
                couponCreateConstantRequest.couponValidDay, couponCreateConstantRequest.activityStartTime,
                couponCreateConstantRequest.activityEndTime, couponCreateConstantRequest.type, couponCreateConstantRequest.effectiveTime);
        // The handler sees the subscriber and the raw wrapper before anything is emitted. This
        // method does not read any outcome from it before emitting below.
        netMsgHandler.handleError(subscriber, dataWrapper);
        // Emits only the unwrapped data payload, so subscribers never see the wrapper's other
        // fields.
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void subscribeCreateRandomCouponActivity(CouponCreateRandomRequest couponCreateRandomRequest, Subscriber subscriber) {
        // Same service call as the constant variant, but minMoney and maxMoney fill the two amount
        // slots the constant variant fills with couponMoney. For example, a 2 to 8 range sends 2
        // and 8, where a fixed 5 sends 5 and 5.
        ResponseDataWrapper<CouponCreateEntity> dataWrapper = couponService.createCouponActivity(couponCreateRandomRequest.title,
                couponCreateRandomRequest.budgetAll, couponCreateRandomRequest.minMoney, couponCreateRandomRequest.maxMoney,
                couponCreateRandomRequest.getCouponConditionMoney, couponCreateRandomRequest.useCouponConditionMoney,
                couponCreateRandomRequest.couponValidDay, couponCreateRandomRequest.activityStartTime,
                couponCreateRandomRequest.activityEndTime, couponCreateRandomRequest.type, couponCreateRandomRequest.effectiveTime);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void subscribeCancelCouponActivity(String couponActivityId, Subscriber subscriber) {
        // Cancels by activity id alone. The response data is a CouponActivityCancelEntity rather
        // than a Boolean.
        ResponseDataWrapper<CouponActivityCancelEntity> dataWrapper = couponService.cancelCouponActivity(couponActivityId);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchCouponActivityDetail(String couponActivityId, Subscriber subscriber) {
        ResponseDataWrapper<ActivityDetailEntity> dataWrapper = couponService.getActivityDetail(couponActivityId);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchCouponActivityList(int page, int pageSize, int status, Subscriber subscriber) {
        ResponseDataWrapper<ActivitiesEntity> dataWrapper = couponService.getActivityList(page, pageSize, status);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchCouponTemplate(String logoUrl, String slogans, int containsPayButton, Subscriber subscriber) {
        ResponseDataWrapper<CouponTemplateEntity> dataWrapper = couponService.getCouponTemplate(logoUrl, slogans, containsPayButton);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchCustomerList(String couponActivityId, int page, int pageSize, Subscriber subscriber) {
        // Customer paging is scoped to one activity id, unlike the activity list, which pages
        // across activities by status.
        ResponseDataWrapper<CustomersEntity> dataWrapper = couponService.getCustomers(couponActivityId, page, pageSize);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }
}
