/*
 * Declares the Retrofit calls that create, cancel, list and inspect coupon activities and fetch a
 * preview template. Each method returns its wrapped result, so a call blocks until the reply
 * arrives and must run off the main thread. Activity ids travel as strings.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 红包（消费返红包）活动，金额单位为分
 */
public interface CouponService {

    /**
     * Each parameter goes out under the form name beside it, for example budgetAll as total_amt
     * and validDays as expire_days. All eleven are Strings, so the compiler will not catch two
     * arguments passed in the wrong order.
     */
    @FormUrlEncoded
    @POST("/mchnt/coupon/activity/create")
    ResponseDataWrapper<CouponCreateEntity> createCouponActivity(@Field("title") String title,
                                                                 @Field("total_amt") String budgetAll,
                                                                 @Field("amt_min") String minMoney,
                                                                 @Field("amt_max") String maxMoney,
                                                                 @Field("obtain_limit_amt") String getConditionMoney,
                                                                 @Field("use_limit_amt") String useConditionMoney,
                                                                 @Field("expire_days") String validDays,
                                                                 @Field("start_time") String startTime,
                                                                 @Field("end_time") String endTime,
                                                                 @Field("type") String type,
                                                                 @Field("effect_type") String effectiveTime);

    @FormUrlEncoded
    @POST("/mchnt/coupon/activity/cancel")
    ResponseDataWrapper<CouponActivityCancelEntity> cancelCouponActivity(@Field("id") String activityId);

    @GET("/mchnt/coupon/activity/info")
    ResponseDataWrapper<ActivityDetailEntity> getActivityDetail(@Query("id") String activityId);

    /**
     * Note the argument order: status, then pagesize, then page.
     */
    @GET("/mchnt/coupon/activity/list")
    ResponseDataWrapper<ActivitiesEntity> getActivityList(@Query("status") int status,
                                                          @Query("pagesize") int pageSize,
                                                          @Query("page") int page);

    /**
     * Builds a template from a logo url and slogans; pay_button is sent as an int rather than a
     * boolean.
     */
    @GET("/mchnt/coupon/activity/template")
    ResponseDataWrapper<CouponTemplateEntity> getCouponTemplate(@Query("logo_url") String logoUrl,
                                                                @Query("slogans") String slogans,
                                                                @Query("pay_button") int containsPayButton);

    /**
     * Pages through the customers of one activity, with pagesize before page.
     */
    @GET("/mchnt/coupon/activity/customers")
    ResponseDataWrapper<CustomersEntity> getCustomers(@Query("id") String activityId,
                                                      @Query("pagesize") int pageSize,
                                                      @Query("page") int page);
}
