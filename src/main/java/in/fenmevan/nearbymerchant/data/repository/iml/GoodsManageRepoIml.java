/*
 * Exposes a stall's goods and goods-category operations as RxJava 1 Observables backed by
 * GoodsManageService. Each public method wraps a private request method in
 * Observable.unsafeCreate, so nothing is sent until subscription, and every subscription sends the
 * request again. Each request method calls the service and passes the response and the subscriber
 * to the shared NetMsgHandler. It then emits one value and completes: true for write operations,
 * or the response's data for the two list queries. The service call returns the wrapper directly,
 * so the network work runs on whichever thread subscribes, and callers that must not block should
 * subscribe on a background scheduler.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;
import in.fenmevan.nearbymerchant.data.network.service.GoodsManageService;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;

public class GoodsManageRepoIml implements GoodsManageDataRepo {
    public GoodsManageService goodsManageService;
    public NetMsgHandler msgHandler;

    public GoodsManageRepoIml(Context context) {
        // The service comes from the factory's goods-manage instance rather than the server
        // instance ManageDataRepositoryIml uses, and the handler is fetched for this context; both
        // are built once here and shared by every request method.
        goodsManageService = RetrofitCreatorFactory.createGoodsManageInstance().getService(GoodsManageService.class);
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<Boolean> addGoodsType(String stall_id, String type_name, String order) {
        // Arguments are passed on in the order stall_id, order, type_name, which differs from this
        // method's own signature; the request method expects that order, so keep both in step when
        // editing either.
        return Observable.unsafeCreate(subscriber -> requestAddGoodsType(stall_id, order, type_name, subscriber));
    }

    @Override
    public Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest) {
        return Observable.unsafeCreate(subscriber -> requestAddNewGoods(goodsEditRequest, subscriber));
    }

    @Override
    public Observable<Boolean> delGoods(String stall_id, String alias_id) {
        return Observable.unsafeCreate(subscriber -> requestDelGoods(stall_id, alias_id, subscriber));
    }

    @Override
    public Observable<Boolean> goodsAvailable(String alias_id, boolean available) {
        return Observable.unsafeCreate(subscriber -> requestGoodsAvailable(available, alias_id, subscriber));
    }

    @Override
    public Observable<GoodsListEntity> goodsList(String stall_id, String sku_cate) {
        return Observable.unsafeCreate(subscriber -> requestGoodsList(stall_id, sku_cate, subscriber));
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(String alias_id, boolean available) {
        return Observable.unsafeCreate(subscriber -> requestGoodsTypeAvailable(available, alias_id, subscriber));
    }

    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(String stall_id, boolean all) {
        return Observable.unsafeCreate(subscriber -> requestGoodsTypeList(stall_id, subscriber));
    }

    @Override
    public Observable<Boolean> resortGoodsTypeList(String[] sequence) {
        return Observable.unsafeCreate(subscriber -> requestResortGoodsTypeList(sequence, subscriber));
    }

    @Override
    public Observable<Boolean> sortGoodsList(GoodsSortRequest request) {
        return Observable.unsafeCreate(subscriber -> requestSortGoodsList(request, subscriber));
    }

    @Override
    public Observable<Boolean> updateGoods(GoodsEditRequest editRequest) {
        return Observable.unsafeCreate(subscriber -> requestUpdateGoods(editRequest, subscriber));
    }

    @Override
    public Observable<Boolean> updateGoodsType(String stall_id, String sku_cate_id, String type_name, String order, String stall_available) {
        return Observable.unsafeCreate(subscriber -> requestUpdateGoodsType(stall_id, sku_cate_id, type_name, order, stall_available, subscriber));
    }

    private void requestAddGoodsType(String stall_id, String order, String type_name, Subscriber subscriber) {
        // The second argument is a fixed "1" and the others follow the service's positional
        // parameters, so the order here must match GoodsManageService.addGoodsType.
        ResponseDataWrapper response = goodsManageService.addGoodsType(stall_id, "1", order, type_name);
        // handleError receives the subscriber as well as the response; the emission below follows
        // it in the same call, so what a subscriber sees for a failed response depends on what
        // handleError signals through that subscriber.
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestAddNewGoods(GoodsEditRequest goodsEditRequest, Subscriber subscriber) {
        ResponseDataWrapper response = goodsManageService.addNewGoods(goodsEditRequest);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestDelGoods(String stall_id, String alias_id, Subscriber subscriber) {
        ResponseDataWrapper response = goodsManageService.delGoods(stall_id, alias_id);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestGoodsAvailable(boolean available, String alias_id, Subscriber subscriber) {
        // Maps the boolean to the string flag the service takes: available true sends "1", false
        // sends "0"; requestGoodsTypeAvailable uses the same mapping for categories.
        String hideFlag = available ? "1" : "0";
        ResponseDataWrapper response = goodsManageService.setGoodsAvailable(alias_id, hideFlag);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestGoodsList(String stall_id, String sku_cate, Subscriber subscriber) {
        // Typed as ResponseDataWrapper<GoodsListEntity> so response.data can be emitted as the
        // entity itself; the write operations use the raw wrapper because they emit only true.
        ResponseDataWrapper<GoodsListEntity> response = goodsManageService.goodsList(stall_id, sku_cate);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }

    private void requestGoodsTypeAvailable(boolean available, String alias_id, Subscriber subscriber) {
        String hide_flag = available ? "1" : "0";
        ResponseDataWrapper response = goodsManageService.setGoodsTypeAvailable(alias_id, hide_flag);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestGoodsTypeList(String stall_id, Subscriber subscriber) {
        ResponseDataWrapper<GoodsTypeListEntity> response = goodsManageService.goodsTypeList(stall_id);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }

    private void requestResortGoodsTypeList(String[] sequence, Subscriber subscriber) {
        GoodsTypeSortRequest request = new GoodsTypeSortRequest();
        // Arrays.asList keeps the array's order, so sequence[0] becomes the first entry in cates;
        // a null array throws NullPointerException here, inside the subscription.
        request.setCates(Arrays.asList(sequence));
        ResponseDataWrapper response = goodsManageService.resortGoodsTypeList(request);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestSortGoodsList(GoodsSortRequest request, Subscriber subscriber) {
        ResponseDataWrapper response = goodsManageService.sortGoodsList(request);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();

    }

    private void requestUpdateGoods(GoodsEditRequest editRequest, Subscriber subscriber) {
        ResponseDataWrapper response = goodsManageService.updateGoods(editRequest);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void requestUpdateGoodsType(String stall_id, String sku_cate_id, String type_name, String order, String stall_available, Subscriber subscriber) {
        // All five arguments are forwarded unchanged and in signature order; stall_available is
        // sent as the caller's string, with no boolean mapping as in the availability requests.
        ResponseDataWrapper response = goodsManageService.updateGoodsType(stall_id, sku_cate_id, type_name, order, stall_available);
        msgHandler.handleError(subscriber, response);

        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
