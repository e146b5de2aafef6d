/*
 * Declares the Retrofit calls for takeout and special sale activities under /qmm/wd/app. Each
 * method returns its wrapped result directly, so Retrofit runs it synchronously on the calling
 * thread, which on Android must be a background thread. A network or HTTP failure comes out as a
 * RetrofitError. POST methods send form-encoded fields, and GET methods send query parameters.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfoList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 外卖/特卖活动管理（WX）
 */
public interface ActivityManageNetService {

    /**
     * Creates an activity for target_id, with atype and atag giving its kind and tag; getAtagList
     * lists the tags per target_id. price is a float, so the form carries its decimal text, for
     * example 12.5 goes out as "12.5". The date and time strings are sent as given.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/activity/add")
    ResponseDataWrapper<ActivityInfo> addActivity(@Field("target_id") int targetId,
                                                  @Field("atype") int atype,
                                                  @Field("atag") int atag,
                                                  @Field("price") float price,
                                                  @Field("daily_quantity") int dailyQuantity,
                                                  @Field("available_date") String availableDate,
                                                  @Field("available_time") String availableTime);

    /**
     * Edits an existing activity by aid; unlike add, this call has no way to change the target or
     * atype.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/activity/update")
    ResponseDataWrapper<ActivityInfo> updateActivity(@Field("aid") int aid,
                                                     @Field("atag") int atag,
                                                     @Field("price") float price,
                                                     @Field("daily_quantity") int dailyQuantity,
                                                     @Field("available_date") String availableDate,
                                                     @Field("available_time") String availableTime);

    /**
     * status sets the new state of the activity aid.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/activity/status")
    ResponseDataWrapper<ActivityInfo> modifyActivityStatus(@Field("aid") int aid,
                                                           @Field("status") int status);

    @GET("/qmm/wd/app/activity/atag_list")
    ResponseDataWrapper<ATagList> getAtagList(@Query("target_id") int targetId);

    @GET("/qmm/wd/app/activity/available_time")
    ResponseDataWrapper<ActivityAvailableTime> getAvailableTime();

    /**
     * type filters the list, and page and pagesize select a page of it.
     */
    @GET("/qmm/wd/app/activity/list")
    ResponseDataWrapper<ActivityInfoList> getTakeOutList(@Query("type") int type,
                                                         @Query("page") int page,
                                                         @Query("pagesize") int pageSize);

    /**
     * Redeems one code and returns the order it matched.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/special_sale/redeem")
    ResponseDataWrapper<SpecialSaleOrder> specialSaleRedeem(@Field("code") String redeemCode);

    @GET("/qmm/wd/app/special_sale/redeem_orders")
    ResponseDataWrapper<SpecialSaleOrderList> specialSaleRedeemOrders(@Query("page") int page,
                                                                      @Query("pagesize") int size);
}
