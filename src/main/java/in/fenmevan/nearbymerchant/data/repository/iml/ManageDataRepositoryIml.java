/*
 * Handles a merchant's food items, activities and special-sale redemptions as RxJava 1 Observables
 * over FoodManageNetService and ActivityManageNetService. Each public method wraps a private
 * request method in Observable.unsafeCreate. On subscription the request calls the service, passes
 * the response and subscriber to the shared NetMsgHandler, then emits one payload taken from
 * response.data and completes. Activity add and update serialize their date and time pairs into
 * JSON-style array strings at call time, before any subscription. The service calls return their
 * wrappers directly, so work happens on the subscribing thread and is repeated for every
 * subscription.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfoList;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfoList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.ActivityManageNetService;
import in.fenmevan.nearbymerchant.data.network.service.FoodManageNetService;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ManageDataRepositoryIml implements ManageRepository {

    /**
     * Public fields assigned once in the constructor; foodService covers item add, update, delete
     * and listing, while activityService covers activities, tags, available time and special-sale
     * redemption.
     */
    public FoodManageNetService foodService;
    public ActivityManageNetService activityService;
    public NetMsgHandler msgHandler;

    /**
     * Built through ManageDataRepositoryIml_Factory; both services come from separate getService
     * calls on createFenmevanServerInstance, and the handler is fetched for the given context.
     */
    @Inject
    public ManageDataRepositoryIml(Context context) {
        foodService = RetrofitCreatorFactory
                .createFenmevanServerInstance()
                .getService(FoodManageNetService.class);
        activityService = RetrofitCreatorFactory
                .createFenmevanServerInstance()
                .getService(ActivityManageNetService.class);
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<ActivityInfo.Info> addActivityInfo(
            ActivityInfo.Info info,
            int target_id) {
        // Replaces whatever date range the caller set with a fixed two-element range and writes it
        // back into the caller's info object, so the caller still sees the fixed range after this
        // returns.
        info.available_date = new String[]{"2015-08-01", "2100-12-31"};
        // Builds each array string by hand from elements 0 and 1: available_time {"a","b"} becomes
        // ["a","b"]; both arrays need at least two elements, else ArrayIndexOutOfBoundsException
        // is thrown now at call time rather than delivered through onError.
        String availabledate = "[\"" + info.available_date[0] + "\",\"" + info.available_date[1] + "\"]";
        String availabletime = "[\"" + info.available_time[0] + "\",\"" + info.available_time[1] + "\"]";
        return Observable.unsafeCreate(
                subscriber -> requestAddActivity(target_id, info, availabledate, availabletime, subscriber));
    }

    @Override
    public Observable<FoodInfo.Info> addFoodInfo(String fname, String major_cate, float fprice, String image) {
        return Observable.unsafeCreate(subscriber -> requestAddFood(fname, major_cate, fprice, image, subscriber));
    }

    @Override
    public Observable<FoodInfo.Info> deleteFoodInfo(int fid) {
        return Observable.unsafeCreate(subscriber -> requestDeleteFood(fid, subscriber));
    }

    @Override
    public Observable<List<ATagList.Info>> getATagList(int target_id) {
        return Observable.unsafeCreate(subscriber -> requestAtagList(target_id, subscriber));
    }

    @Override
    public Observable<ActivityAvailableTime> getActivityAvailableTime() {
        return Observable.unsafeCreate(subscriber -> requestActivityAvailableTime(subscriber));
    }

    @Override
    public Observable<List<ActivityInfo.Info>> getActivityList(int page, int pageCount, int type) {
        // Arguments are reordered to type, page, pageCount to match requestActivityList, which
        // hands them to getTakeOutList in that order.
        return Observable.unsafeCreate(subscriber -> requestActivityList(type, page, pageCount, subscriber));
    }

    @Override
    public Observable<List<FoodInfo.Info>> getFoodList(int page, int pageCount) {
        return Observable.unsafeCreate(subscriber -> requestFoodList(page, pageCount, subscriber));
    }

    @Override
    public Observable<List<FoodInfo.Info>> getTakeOutFoodList(int page, int pageCount) {
        return Observable.unsafeCreate(subscriber -> requestTakeOutFoodList(page, pageCount, subscriber));
    }

    @Override
    public Observable<ActivityInfo.Info> modifyActivityStatus(int aid, int act_status) {
        return Observable.unsafeCreate(subscriber -> requestModifyActivityStatus(aid, act_status, subscriber));
    }

    @Override
    public Observable<SpecialSaleOrder> specialSaleOrderRedeem(String redeemCode) {
        return Observable.unsafeCreate(subscriber -> requestSpecialSaleRedeem(redeemCode, subscriber));
    }

    @Override
    public Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int page, int size) {
        return Observable.unsafeCreate(subscriber -> requestSpecialSaleRedeemOrders(page, size, subscriber));
    }

    @Override
    public Observable<ActivityInfo.Info> updateActivityInfo(ActivityInfo.Info info) {
        // Unlike addActivityInfo, this keeps the date range already in info; the same two-element
        // rule and eager string building apply.
        String availabledate = "[\"" + info.available_date[0] + "\",\"" + info.available_date[1] + "\"]";
        String availabletime = "[\"" + info.available_time[0] + "\",\"" + info.available_time[1] + "\"]";
        return Observable.unsafeCreate(subscriber -> requestUpdateActivity(info, availabledate, availabletime, subscriber));
    }

    @Override
    public Observable<FoodInfo.Info> updateFoodInfo(String fid, String fname, String major_cate, float fprice, String image) {
        return Observable.unsafeCreate(subscriber -> requestUpdateFood(fid, fname, major_cate, fprice, image, subscriber));
    }

    private void requestAddActivity(int target_id, ActivityInfo.Info info, String availabledate, String availabletime, Subscriber subscriber) {
        // Arguments are positional and must match ActivityManageNetService.addActivity; info.atype
        // is sent here but not by requestUpdateActivity.
        ResponseDataWrapper<ActivityInfo> response = activityService.addActivity(
                target_id,
                info.atype,
                info.atag,
                info.price,
                info.daily_quantity,
                availabledate,
                availabletime);
        msgHandler.handleError(subscriber, response);

        // Emits response.data.activity, the nested Info that addActivityInfo's Observable type
        // declares; the other request methods likewise unwrap one field of data, so they rely on
        // data being present once handleError has run.
        subscriber.onNext(response.data.activity);
        subscriber.onCompleted();
    }

    private void requestAddFood(String fname, String major_cate, float fprice, String image, Subscriber subscriber) {
        ResponseDataWrapper<FoodInfo> response = foodService.addFood(fname, major_cate, fprice, image);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.item);
        subscriber.onCompleted();
    }

    private void requestDeleteFood(int fid, Subscriber subscriber) {
        ResponseDataWrapper<FoodInfo> response = foodService.deleteFood(fid);
        msgHandler.handleError(subscriber, response);

        // Emits the item carried by the delete response, so subscribers receive the food's Info as
        // the server returns it.
        subscriber.onNext(response.data.item);
        subscriber.onCompleted();
    }

    private void requestAtagList(int target_id, Subscriber subscriber) {
        ResponseDataWrapper<ATagList> response = activityService.getAtagList(target_id);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.atag_list);
        subscriber.onCompleted();
    }

    private void requestActivityAvailableTime(Subscriber subscriber) {
        // Takes no arguments and emits response.data itself, since ActivityAvailableTime is the
        // whole payload.
        ResponseDataWrapper<ActivityAvailableTime> response = activityService.getAvailableTime();
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }

    private void requestActivityList(int type, int pageNum, int pageSize, Subscriber subscriber) {
        ResponseDataWrapper<ActivityInfoList> response = activityService.getTakeOutList(type, pageNum, pageSize);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.activities);
        subscriber.onCompleted();
    }

    private void requestFoodList(int page, int pageSize, Subscriber subscriber) {
        // The third argument is null here and 2 in requestTakeOutFoodList; that is the only
        // difference between the two food list requests.
        ResponseDataWrapper<FoodInfoList> response = foodService.getFoodList(page, pageSize, null);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.items);
        subscriber.onCompleted();
    }

    private void requestTakeOutFoodList(int page, int pageSize, Subscriber subscriber) {
        ResponseDataWrapper<FoodInfoList> response = foodService.getFoodList(page, pageSize, 2);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.items);
        subscriber.onCompleted();
    }

    private void requestModifyActivityStatus(int aid, int act_status, Subscriber subscriber) {
        ResponseDataWrapper<ActivityInfo> response = activityService.modifyActivityStatus(aid, act_status);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.activity);
        subscriber.onCompleted();
    }

    private void requestSpecialSaleRedeem(String redeemCode, Subscriber subscriber) {
        // The redeem code is forwarded unchanged, and the emitted value is response.data itself
        // rather than a nested field.
        ResponseDataWrapper<SpecialSaleOrder> response = activityService.specialSaleRedeem(redeemCode);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }


    private void requestSpecialSaleRedeemOrders(int page, int size, Subscriber subscriber) {
        ResponseDataWrapper<SpecialSaleOrderList> response = activityService.specialSaleRedeemOrders(page, size);
        msgHandler.handleError(subscriber, response);

        // Emits the groups through getBlocks() rather than a public field, matching the
        // List<SpecialSaleOrderGroup> type of specialSaleRedeemOrders.
        subscriber.onNext(response.data.getBlocks());
        subscriber.onCompleted();
    }

    private void requestUpdateActivity(ActivityInfo.Info info, String availabledate, String availabletime, Subscriber subscriber) {
        // info.id is a String and must hold a decimal integer: "42" is sent as 42, while null or
        // non-numeric text makes Integer.parseInt throw inside the subscription.
        ResponseDataWrapper<ActivityInfo> response = activityService.updateActivity(
                Integer.parseInt(info.id),
                info.atag,
                info.price,
                info.daily_quantity,
                availabledate,
                availabletime);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.activity);
        subscriber.onCompleted();
    }

    private void requestUpdateFood(String fid, String fname, String major_cate, float fprice, String image, Subscriber subscriber) {
        // fid stays a String here, whereas deleteFoodInfo takes an int; both are forwarded to the
        // service as given.
        ResponseDataWrapper<FoodInfo> response = foodService.updateFood(fid, fname, major_cate, fprice, image);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data.item);
        subscriber.onCompleted();
    }
}
