/*
 * Declares the blocking Retrofit calls behind the member-notify screens, grouped under the
 * /mchnt/member/notify prefix: coupon notices under coupon, shop notices under market, and special
 * sales under special, plus two top-level summary and type calls. Each method runs on the calling
 * thread and returns the parsed body inside a ResponseDataWrapper. Reads are GETs with query
 * parameters. Create, change and delete calls are form-encoded POSTs whose @Field names become the
 * body keys.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import java.util.List;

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
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 会员通知：红包通知、店铺公告、特卖
 */
public interface MemberNotifyService {

    /**
     * The top-level summary and the notify type list take no parameters and are the only calls
     * outside the coupon, market and special sub-paths.
     */
    @GET("/mchnt/member/notify/summary")
    ResponseDataWrapper<NotifySummary> getSummary();

    @GET("/mchnt/member/notify/types")
    ResponseDataWrapper<List<NotifyType>> getTypeList();

    /**
     * Coupon-notice summary; the repository method with the same result type is named
     * notifyCouponSummary, not notifySummary.
     */
    @GET("/mchnt/member/notify/coupon/summary")
    ResponseDataWrapper<NotifyCouponSummary> notifySummary();

    /**
     * Page size comes first and page second here, the reverse of the (pageIndex, pageSize) order
     * in MemberNotifyRepo, so code forwarding from there must swap them. Both go out as the
     * pagesize and page query parameters, and the market and special list calls share this order.
     */
    @GET("/mchnt/member/notify/coupon/list")
    ResponseDataWrapper<NotifyCouponListEntity> notifyCoupons(@Query("pagesize") int pageSize,
                                                              @Query("page") int page);

    /**
     * Looks up one coupon notice by the id query parameter.
     */
    @GET("/mchnt/member/notify/coupon/info")
    ResponseDataWrapper<NotifyCouponEntity> couponDetail(@Query("id") String couponId);

    /**
     * Create-form configuration for coupon notices; the preview call below returns PreShow items,
     * the same type the market preview returns.
     */
    @GET("/mchnt/member/notify/coupon/config")
    ResponseDataWrapper<NotifyCouponCreateConfigEntity> couponCreateConfig();

    @GET("/mchnt/member/notify/coupon/preview")
    ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> couponPreConfig();

    /**
     * Sends name, value and code as form fields; the Void payload means the outcome is carried
     * only by the wrapper itself.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/coupon/create")
    ResponseDataWrapper<Void> createCoupon(@Field("name") String name,
                                           @Field("value") String value,
                                           @Field("code") String code);

    /**
     * Deletes by an id sent as a form field, whereas couponDetail sends its id as a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/coupon/delete")
    ResponseDataWrapper<Void> delCoupon(@Field("id") String couponId);

    /**
     * The market endpoints return ShopNotice entities, while this preview reuses the coupon
     * PreShow type.
     */
    @GET("/mchnt/member/notify/market/preview")
    ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> marketPreConfig();

    @GET("/mchnt/member/notify/market/list")
    ResponseDataWrapper<ShopNoticeList> notifyMarketList(@Query("pagesize") int pageSize,
                                                         @Query("page") int page);

    /**
     * Rule, summary and list are all plain GETs; only the list is paged.
     */
    @GET("/mchnt/member/notify/market/rule")
    ResponseDataWrapper<ShopNoticeRule> notifyMarketRule();

    @GET("/mchnt/member/notify/market/summary")
    ResponseDataWrapper<ShopNoticeSummary> notifyMarketSummary();

    /**
     * Unlike the coupon and special-sale creates, this one returns a ShopNoticeCreateEntity
     * payload. Start time, end time and image are sent as plain strings with no formatting applied
     * here.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/market/create")
    ResponseDataWrapper<ShopNoticeCreateEntity> notifyMarketCreate(@Field("title") String title,
                                                                   @Field("start_time") String startTime,
                                                                   @Field("end_time") String endTime,
                                                                   @Field("img") String img,
                                                                   @Field("content") String content);

    /**
     * Changes a shop notice's state by id; state is a free string, and the reply reuses the create
     * entity type.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/market/change")
    ResponseDataWrapper<ShopNoticeCreateEntity> notifyMarketChange(@Field("id") String id,
                                                                   @Field("state") String state);

    @GET("/mchnt/member/notify/special/list")
    ResponseDataWrapper<SpecialSaleList> notifySpecialSaleList(@Query("pagesize") int pageSize,
                                                               @Query("page") int page);

    @GET("/mchnt/member/notify/special/summary")
    ResponseDataWrapper<SpecialSaleSummary> notifySpecialSaleSummary();

    @GET("/mchnt/member/notify/special/config")
    ResponseDataWrapper<SpecialSaleCreateConfigEntity> specialSaleCreateConfig();

    /**
     * status is the only int field, and Retrofit writes it in its string form. The body keys are
     * snake_case while the Java names are not; for example, stime goes out as start_time.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/special/create")
    ResponseDataWrapper<Void> createSpecialSale(@Field("name") String name,
                                                @Field("cover") String cover,
                                                @Field("start_time") String stime,
                                                @Field("end_time") String etime,
                                                @Field("scope") String scope,
                                                @Field("status") int status,
                                                @Field("guide") String guide,
                                                @Field("remark") String remark,
                                                @Field("detail_title") String detailTitle,
                                                @Field("prompt") String prompt,
                                                @Field("benifit") String benifit);

    /**
     * Takes the same eleven fields as createSpecialSale, in the same order, with the target id
     * added in front.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/special/change")
    ResponseDataWrapper<Void> changeSpecialSale(@Field("id") String id,
                                                @Field("name") String name,
                                                @Field("cover") String cover,
                                                @Field("start_time") String stime,
                                                @Field("end_time") String etime,
                                                @Field("scope") String scope,
                                                @Field("status") int status,
                                                @Field("guide") String guide,
                                                @Field("remark") String remark,
                                                @Field("detail_title") String detailTitle,
                                                @Field("prompt") String prompt,
                                                @Field("benifit") String benifit);

    /**
     * Deletes a special sale by a form-field id; the detail read for a single special sale is
     * declared in MemberNotifySpecialSaleDetailService instead.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/notify/special/delete")
    ResponseDataWrapper<Void> delSpecialSale(@Field("id") String specialSaleId);
}
