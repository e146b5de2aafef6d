/*
 * Wraps the merchant notification endpoints (summaries, coupon lists and details, shop notices and
 * special sales) in RxJava 1 Observables for the repository interface. Each public method builds
 * an Observable with unsafeCreate, and its body calls a private load, submit, update or delete
 * helper. That helper makes one service call that returns its ResponseDataWrapper directly, hands
 * the wrapper to the shared NetMsgHandler, then emits one value and completes. Reads emit the
 * wrapper's data field, and most writes emit a Boolean taken from isSuccess. Every request except
 * the special sale detail goes through the service built from the Qt server instance.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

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
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberNotifyService;
import in.fenmevan.nearbymerchant.data.network.service.MemberNotifySpecialSaleDetailService;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds three collaborators set in the constructor and keeps no per-request state of its own, so
 * every call's data lives only in its helper's locals.
 */
public class MemberNotifyRepoImp implements MemberNotifyRepo {

    /**
     * Service for every endpoint in this class except the special sale detail, obtained from the
     * Qt server instance.
     */
    public MemberNotifyService notifyService;

    /**
     * Separate service from the second server instance, read only by loadSpecialSaleDetail.
     */
    public MemberNotifySpecialSaleDetailService specialSaleDetailService;

    /**
     * Shared handler that each helper calls with the subscriber and the wrapper before it emits
     * anything.
     */
    public NetMsgHandler msgHandler;

    public static final String OPERATE_TYPE_DEL = "del";

    /**
     * The context is used only to obtain the NetMsgHandler; both services are obtained here, once
     * per repository instance, before any Observable exists.
     */
    public MemberNotifyRepoImp(Context context) {
        notifyService = RetrofitCreatorFactory.createQtServerInstance()
                .getService(MemberNotifyService.class);
        specialSaleDetailService = RetrofitCreatorFactory.createFenmevan2ServerInstance()
                .getService(MemberNotifySpecialSaleDetailService.class);
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<NotifySummary> getSummary() {
        // unsafeCreate defers the request until something subscribes and runs it again for each
        // subscriber, on the subscribing thread unless the caller moves it; every public method
        // here follows this shape.
        return Observable.unsafeCreate(subscriber -> {
            loadSummary(subscriber);
        });
    }

    /**
     * Template for every read helper: fetch the wrapper, pass it to the handler, emit wrapper.data
     * and complete; the handler call comes first so it sees the response before the value reaches
     * the subscriber.
     */
    private void loadSummary(Subscriber subscriber) {
        ResponseDataWrapper<NotifySummary> wrapper = notifyService.getSummary();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<List<NotifyType>> getTypeList() {
        return Observable.unsafeCreate(subscriber -> {
            loadTypeList(subscriber);
        });
    }

    @Override
    public Observable<NotifyCouponSummary> notifyCouponSummary() {
        return Observable.unsafeCreate(subscriber -> {
            loadNotifySummary(subscriber);
        });
    }

    @Override
    public Observable<NotifyCouponListEntity> notifyCoupons(int pageIndex, int pageSize) {
        // Page index and size are passed to the service unchanged; this class adds no bounds or
        // defaults.
        return Observable.unsafeCreate(subscriber -> {
            loadCoupons(pageIndex, pageSize, subscriber);
        });
    }

    @Override
    public Observable<ShopNoticeList> notifyMarketList(int pageIndex, int pageSize) {
        return Observable.unsafeCreate(subscriber -> {
            loadMarketList(pageIndex, pageSize, subscriber);
        });
    }

    @Override
    public Observable<ShopNoticeSummary> notifyMarketSummary() {
        return Observable.unsafeCreate(subscriber -> {
            loadMarketSummary(subscriber);
        });
    }

    @Override
    public Observable<SpecialSaleList> notifySpecialSaleList(int pageIndex, int pageSize) {
        return Observable.unsafeCreate(subscriber -> {
            loadSpecialSaleList(pageIndex, pageSize, subscriber);
        });
    }

    @Override
    public Observable<SpecialSaleSummary> notifySpecialSaleSummary() {
        return Observable.unsafeCreate(subscriber -> {
            loadSpecialSaleSummary(subscriber);
        });
    }

    @Override
    public Observable<ShopNoticeRule> notifyMarketRule() {
        return Observable.unsafeCreate(subscriber -> {
            loadMarketRule(subscriber);
        });
    }

    @Override
    public Observable<Boolean> notifyMarketChange(String id, String state) {
        return Observable.unsafeCreate(subscriber -> {
            // The Observable is typed Boolean, but the helper emits TRUE once the handler has seen
            // the response, whatever the response says.
            changeMarketNotify(id, state, subscriber);
        });
    }

    @Override
    public Observable<String> notifyMarketCreate(ShopNoticeCreateEntity entity) {
        // Emits the id read from the response, not the entity passed in.
        return Observable.unsafeCreate(subscriber -> {
            createMarketNotify(entity, subscriber);
        });
    }

    @Override
    public Observable<NotifyCouponEntity> getCouponDetail(String couponId) {
        return Observable.unsafeCreate(subscriber -> {
            loadCouponDetail(couponId, subscriber);
        });
    }

    @Override
    public Observable<NotifyCouponCreateConfigEntity> getCreateConfig() {
        return Observable.unsafeCreate(subscriber -> {
            loadCouponCreateConfig(subscriber);
        });
    }

    /**
     * The market and coupon previews share the PreShow element type but come from different
     * endpoints, marketPreConfig and couponPreConfig.
     */
    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig() {
        return Observable.unsafeCreate(subscriber -> {
            loadMarketPreConfig(subscriber);
        });
    }

    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig() {
        return Observable.unsafeCreate(subscriber -> {
            loadCouponPreConfig(subscriber);
        });
    }

    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String specialSaleId) {
        // The special sale detail is the one request routed to the second server's service.
        return Observable.unsafeCreate(subscriber -> {
            loadSpecialSaleDetail(specialSaleId, subscriber);
        });
    }

    @Override
    public Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig() {
        return Observable.unsafeCreate(subscriber -> {
            loadSpecialSaleCreateConfig(subscriber);
        });
    }

    @Override
    public Observable<Boolean> createCoupon(String name, String value, String code) {
        return Observable.unsafeCreate(subscriber -> {
            submitCoupon(name, value, code, subscriber);
        });
    }

    /**
     * All eleven fields are forwarded unchanged and in this order to the service's
     * createSpecialSale; status is the only int among them.
     */
    @Override
    public Observable<Boolean> createSpecialSale(String name, String cover, String stime,
            String etime, String scope, int status, String guide,
            String remark, String detailTitle, String prompt, String benifit) {
        return Observable.unsafeCreate(subscriber -> {
            submitSpecialSale(name, cover, stime, etime, scope, status, guide, remark, detailTitle,
                    prompt, benifit, subscriber);
        });
    }

    @Override
    public Observable<Boolean> delCoupon(String couponId) {
        return Observable.unsafeCreate(subscriber -> {
            deleteCoupon(couponId, subscriber);
        });
    }

    @Override
    public Observable<Boolean> changeSpecialSale(String id, String name, String cover,
            String stime, String etime, String scope, int status, String guide,
            String remark, String detailTitle, String prompt, String benifit) {
        // Same field list as createSpecialSale, with the id placed first.
        return Observable.unsafeCreate(subscriber -> {
            updateSpecialSale(id, name, cover, stime, etime, scope, status, guide, remark, detailTitle,
                    prompt, benifit, subscriber);
        });
    }

    @Override
    public Observable<Boolean> delSpecialSale(String specialSaleId) {
        return Observable.unsafeCreate(subscriber -> {
            deleteSpecialSale(specialSaleId, subscriber);
        });
    }

    /**
     * Write helpers whose wrapper is ResponseDataWrapper<Void> have no data to emit, so they
     * report the outcome through isSuccess instead.
     */
    private void deleteSpecialSale(String specialSaleId, Subscriber subscriber) {
        ResponseDataWrapper<Void> wrapper = notifyService.delSpecialSale(specialSaleId);
        msgHandler.handleError(subscriber, wrapper);
        // Equivalent to emitting wrapper.isSuccess(): from this method itself, a failed response
        // still yields FALSE followed by onCompleted, not onError.
        if (wrapper.isSuccess()) {
            subscriber.onNext(Boolean.TRUE);
        } else {
            subscriber.onNext(Boolean.FALSE);
        }
        subscriber.onCompleted();
    }

    private void loadCouponDetail(String couponId, Subscriber subscriber){
        ResponseDataWrapper<NotifyCouponEntity> wrapper = notifyService.couponDetail(couponId);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadCouponCreateConfig(Subscriber subscriber) {
        ResponseDataWrapper<NotifyCouponCreateConfigEntity> wrapper = notifyService
                .couponCreateConfig();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadMarketPreConfig(Subscriber subscriber) {
        ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> wrapper = notifyService
                .marketPreConfig();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadCouponPreConfig(Subscriber subscriber) {
        ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> wrapper = notifyService
                .couponPreConfig();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Same read pattern as the others, but on specialSaleDetailService, so this detail and the
     * special sale list come from different servers.
     */
    private void loadSpecialSaleDetail(String specialSaleId, Subscriber subscriber) {
        ResponseDataWrapper<SpecialSaleEntity> wrapper = specialSaleDetailService
                .specialSaleDetail(specialSaleId);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadSpecialSaleCreateConfig(Subscriber subscriber) {
        ResponseDataWrapper<SpecialSaleCreateConfigEntity> wrapper = notifyService
                .specialSaleCreateConfig();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadTypeList(Subscriber subscriber) {
        ResponseDataWrapper<List<NotifyType>> wrapper = notifyService.getTypeList();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadNotifySummary(Subscriber subscriber) {
        ResponseDataWrapper<NotifyCouponSummary> wrapper = notifyService.notifySummary();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadCoupons(int pageIndex, int pageSize, Subscriber subscriber) {
        ResponseDataWrapper<NotifyCouponListEntity> wrapper = notifyService
                .notifyCoupons(pageIndex, pageSize);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadMarketList(int pageIndex, int pageSize, final Subscriber subscriber) {
        ResponseDataWrapper<ShopNoticeList> wrapper = notifyService
                .notifyMarketList(pageIndex, pageSize);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadMarketRule(final Subscriber subscriber) {
        ResponseDataWrapper<ShopNoticeRule> wrapper = notifyService.notifyMarketRule();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadSpecialSaleList(int pageIndex, int pageSize, Subscriber subscriber) {
        ResponseDataWrapper<SpecialSaleList> wrapper = notifyService
                .notifySpecialSaleList(pageIndex, pageSize);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadSpecialSaleSummary(Subscriber subscriber) {
        ResponseDataWrapper<SpecialSaleSummary> wrapper = notifyService.notifySpecialSaleSummary();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadMarketSummary(Subscriber subscriber) {
        ResponseDataWrapper<ShopNoticeSummary> wrapper = notifyService
                .notifyMarketSummary();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Only the start time, end time and content are taken from the entity; the first and fourth
     * arguments are fixed literals.
     */
    private void createMarketNotify(ShopNoticeCreateEntity entity, Subscriber subscriber) {
        ResponseDataWrapper<ShopNoticeCreateEntity> wrapper = notifyService.notifyMarketCreate("",
                entity.getStart_time(), entity.getEnd_time(), "", entity.getContent());
        msgHandler.handleError(subscriber, wrapper);
        // Reads id from the ShopNoticeCreateEntity in the response, so the emitted String is the
        // id the response carries.
        subscriber.onNext(wrapper.data.id);
        subscriber.onCompleted();
    }

    /**
     * The response is typed ShopNoticeCreateEntity, but its contents are never read here.
     */
    private void changeMarketNotify(String id, String state, Subscriber subscriber) {
        ResponseDataWrapper<ShopNoticeCreateEntity> wrapper = notifyService.notifyMarketChange(id, state);
        msgHandler.handleError(subscriber, wrapper);
        // Emits TRUE regardless of isSuccess; the response reaches the handler and nothing else.
        subscriber.onNext(Boolean.TRUE);
        subscriber.onCompleted();
    }

    private void submitCoupon(String name, String value, String code, Subscriber subscriber) {
        ResponseDataWrapper<Void> wrapper = notifyService.createCoupon(name, value, code);
        msgHandler.handleError(subscriber, wrapper);
        // Emits isSuccess directly, the same result the if/else in the delete and special sale
        // helpers produces.
        subscriber.onNext(wrapper.isSuccess());
        subscriber.onCompleted();
    }

    private void submitSpecialSale(String name, String cover, String stime, String etime,
            String scope, int status, String guide, String remark, String detailTitle,
            String prompt, String benifit, Subscriber subscriber){
        // Arguments reach the service in the same order they arrived from createSpecialSale.
        ResponseDataWrapper<Void> wrapper = notifyService.createSpecialSale(name, cover, stime,
                etime, scope, status, guide, remark, detailTitle, prompt, benifit);
        msgHandler.handleError(subscriber, wrapper);
        if (wrapper.isSuccess()){
            subscriber.onNext(Boolean.TRUE);
        } else {
            subscriber.onNext(Boolean.FALSE);
        }
        subscriber.onCompleted();
    }

    /**
     * Deletes the coupon by id only; the result is TRUE or FALSE from isSuccess, followed by
     * onCompleted in both cases.
     */
    private void deleteCoupon(String couponId, Subscriber subscriber){
        ResponseDataWrapper<Void> wrapper = notifyService.delCoupon(couponId);
        msgHandler.handleError(subscriber, wrapper);
        if (wrapper.isSuccess()){
            subscriber.onNext(Boolean.TRUE);
        } else {
            subscriber.onNext(Boolean.FALSE);
        }
        subscriber.onCompleted();
    }

    private void updateSpecialSale(String id, String name, String cover, String stime,
            String etime, String scope, int status, String guide, String remark,
            String detailTitle, String prompt, String benifit,
            Subscriber subscriber) {
        // Sends the id followed by the same field list that submitSpecialSale sends.
        ResponseDataWrapper<Void> wrapper = notifyService.changeSpecialSale(id, name, cover, stime,
                etime, scope, status, guide, remark, detailTitle, prompt, benifit);
        msgHandler.handleError(subscriber, wrapper);
        if (wrapper.isSuccess()){
            subscriber.onNext(Boolean.TRUE);
        } else {
            subscriber.onNext(Boolean.FALSE);
        }
        subscriber.onCompleted();
    }
}
