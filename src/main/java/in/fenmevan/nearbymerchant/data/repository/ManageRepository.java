/*
 * Declares the reactive operations on a merchant's activities, food items and special-sale
 * redemptions. It covers adding, updating and deleting food, adding and updating activities and
 * their status, reading paged lists and tags, and redeeming a special-sale order by code. Each
 * method returns an rx Observable; the write methods emit an Info object rather than a Boolean.
 */
package in.fenmevan.nearbymerchant.data.repository;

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
import java.util.List;
import rx.Observable;

/**
 * ManageRepository
 */
public interface ManageRepository {

    Observable<ActivityInfo.Info> addActivityInfo( ActivityInfo.Info info, int target_id);

    /**
     * Price is a float. A food is deleted by an int fid but updated by a String fid.
     */
    Observable<FoodInfo.Info> addFoodInfo(String fname, String major_cate, float fprice, String image);

    Observable<FoodInfo.Info> deleteFoodInfo(int fid);

    Observable<List<ATagList.Info>> getATagList(int target_id);

    Observable<ActivityAvailableTime> getActivityAvailableTime();

    /**
     * The lists page by page and pageCount; the activity list also takes a type, and the take-out
     * food list takes the same parameters as getFoodList.
     */
    Observable<List<ActivityInfo.Info>> getActivityList(int page, int pageCount, int type);

    Observable<List<FoodInfo.Info>> getFoodList(int page, int pageCount);

    Observable<List<FoodInfo.Info>> getTakeOutFoodList(int page, int pageCount);

    Observable<ActivityInfo.Info> modifyActivityStatus(int aid, int act_status);

    /**
     * Redemption takes the code as a String and emits one order; the redeemed-order history comes
     * back as groups, paged by page and size.
     */
    Observable<SpecialSaleOrder> specialSaleOrderRedeem(String redeemCode);

    Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int page, int size);

    Observable<ActivityInfo.Info> updateActivityInfo(ActivityInfo.Info info);

    Observable<FoodInfo.Info> updateFoodInfo(String fid, String fname, String major_cate, float fprice, String image);
}
