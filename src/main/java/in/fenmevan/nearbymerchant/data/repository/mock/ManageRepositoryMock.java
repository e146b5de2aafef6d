/*
 * Implements ManageRepository with methods that return null and read none of their arguments, with
 * no network or storage access. It covers food items, activities, available times, tags,
 * special-sale redemption and take-out food lists. Any caller that chains on a result here gets
 * null back.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import java.util.List;

import rx.Observable;

public class ManageRepositoryMock implements ManageRepository {


    @Override
    public Observable<List<FoodInfo.Info>> getFoodList(int type, int keyword) {
        return null;
    }

    @Override
    public Observable<FoodInfo.Info> addFoodInfo(String name, String img, float price, String descr) {
        return null;
    }

    @Override
    public Observable<FoodInfo.Info> updateFoodInfo(String foodId, String name, String descr, float price, String img) {
        return null;
    }

    @Override
    public Observable<FoodInfo.Info> deleteFoodInfo(int foodId) {
        return null;
    }

    @Override
    public Observable<List<ActivityInfo.Info>> getActivityList(int page, int pageCount, int type) {
        return null;
    }

    /**
     * The given ActivityInfo.Info and type are not read, so nothing is created.
     */
    @Override
    public Observable<ActivityInfo.Info> addActivityInfo(ActivityInfo.Info info, int type) {
        return null;
    }

    @Override
    public Observable<ActivityInfo.Info> updateActivityInfo(ActivityInfo.Info info) {
        return null;
    }

    @Override
    public Observable<ActivityAvailableTime> getActivityAvailableTime() {
        return null;
    }

    /**
     * goodsId and available are ignored; no status changes.
     */
    @Override
    public Observable<ActivityInfo.Info> modifyActivityStatus(int goodsId, int available) {
        return null;
    }

    @Override
    public Observable<List<ATagList.Info>> getATagList(int type) {
        return null;
    }

    /**
     * The redemption code is not read, and no order is returned.
     */
    @Override
    public Observable<SpecialSaleOrder> specialSaleOrderRedeem(String code) {
        return null;
    }

    /**
     * page and page_size are not used, so no paged groups are produced.
     */
    @Override
    public Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int page, int page_size) {
        return null;
    }

    @Override
    public Observable<List<FoodInfo.Info>> getTakeOutFoodList(int page, int page_size) {
        return null;
    }
}
