/*
 * Declares the Retrofit calls of the member module: cards, the member list and detail, rights,
 * point redemption and exchange, and buying or renewing the member service, with parallel v0 paths
 * for the older service flow. Methods that return ResponseDataWrapper block until the reply is
 * parsed, so they run off the main thread. memberHead instead returns the raw retrofit Response
 * for the caller to parse. Several calls carry a sign string or a password field.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import java.util.List;

import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 会员服务：会员卡、会员列表、会员特权、集点兑换，以及会员服务的开通与续费
 */
public interface MemberManagerService {

    /**
     * stopType and day are sent as strings, so the caller formats any numbers itself.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv/stop")
    ResponseDataWrapper<MemberActivityStopEntity> activityStop(@Field("password") String password,
                                                               @Field("type") String stopType,
                                                               @Field("day") String day);

    /**
     * Orders the service for a month count at a price, with the sign value; queryOrderStatus
     * checks an order later by its order_no.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/take_order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> takeMemberServiceOrder(@Field("month") String month,
                                                                         @Field("price") String price,
                                                                         @Field("sign") String sign);

    /**
     * Checks a discount code for a month count; checkCheapCodeOld sends the same three parameters
     * to the v0 path, next to the other v0 calls.
     */
    @GET("/mchnt/member/service/cheap_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCode(@Query("code") String cheapCode,
                                                              @Query("month") String month,
                                                              @Query("sign") String sign);

    @GET("/mchnt/member/service/v0/cheap_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCodeOld(@Query("code") String cheapCode,
                                                                 @Query("month") String month,
                                                                 @Query("sign") String sign);

    @GET("/mchnt/member/check")
    ResponseDataWrapper<MemberEntity> checkMember(@Query("sign") String sign);

    /**
     * Sends the card rules as strings, including the three pointstage fields that describe point
     * stages. updateCardInfo takes the same first six fields but ends with the card id instead of
     * expire_period.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/card/create")
    ResponseDataWrapper<MemberCardCreateEntity> createCard(@Field("min_point") String minPoint,
                                                           @Field("rule_status") String ruleEnable,
                                                           @Field("min_point_money") String minPointMoney,
                                                           @Field("pointstage_num") String pointstageNum,
                                                           @Field("pointstage_str") String pointstageStr,
                                                           @Field("pointstage_list") String pointstageList,
                                                           @Field("expire_period") String pointExpirePeriod);

    /**
     * Requests the free trial with only the sign value.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/free_trial")
    ResponseDataWrapper<FreeTrialEntity> freeTrail(@Field("sign") String sign);

    @GET("/mchnt/member/detail")
    ResponseDataWrapper<MemberDetailEntity> memberDetail(@Query("id") String memberId);

    @GET("/mchnt/member/card/info")
    ResponseDataWrapper<MemberCardDetailEntity> memberCard();

    /**
     * The data part is typed Object, so it has no model to read fields from.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/exchange/goods")
    ResponseDataWrapper<Object> memberExchangeGood(@Field("id") String recordId,
                                                   @Field("password") String password);

    /**
     * card_no narrows the list to one member card; pagesize comes before page.
     */
    @GET("/mchnt/member/exchange/list")
    ResponseDataWrapper<MemberExchangeListEntity> memberExchangeList(@Query("card_no") String cardNo,
                                                                     @Query("pagesize") int pageSize,
                                                                     @Query("page") int page);

    /**
     * Mixes paging styles for one card_no: an offset string next to pagesize and page, plus a
     * status filter. The Java name count goes out as pagesize.
     */
    @GET("/mchnt/member/redeem/list")
    ResponseDataWrapper<MemberRedeemListEntity> memberRedeemList(@Query("card_no") String cardNo,
                                                                 @Query("status") String status,
                                                                 @Query("offset") String offset,
                                                                 @Query("pagesize") int count,
                                                                 @Query("page") int page);

    /**
     * rights carries the whole right text as one string; the reply is an untyped wrapper.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/right/create")
    ResponseDataWrapper memberRightCreate(@Field("rights") String rights);

    @GET("/mchnt/member/right/info")
    ResponseDataWrapper<MemberRightDetailEntity> memberRightDetail();

    /**
     * Sends both rights and mod_rights, together with sign, when an existing right is changed.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/right/change")
    ResponseDataWrapper memberRightModify(@Field("rights") String rights,
                                          @Field("mod_rights") String modRights,
                                          @Field("sign") String sign);

    /**
     * Returns the rule lines as a plain list of strings.
     */
    @GET("/mchnt/member/right/rule")
    ResponseDataWrapper<List<String>> memberRightRule();

    /**
     * month, default_month and cheap_code all go out as strings in the query.
     */
    @GET("/mchnt/member/service/choose")
    ResponseDataWrapper<MemberServiceChooseEntity> memberServiceChoose(@Query("month") String month,
                                                                       @Query("default_month") String defaultMonth,
                                                                       @Query("cheap_code") String useCheapCode);

    @GET("/mchnt/member/service/info")
    ResponseDataWrapper<MemberServiceEntity> memberServiceInfo();

    /**
     * Reads the same kind of service info as memberServiceInfo, but from the v0 path, into
     * OldMemberPayEntity.
     */
    @GET("/mchnt/member/service/v0/info")
    ResponseDataWrapper<OldMemberPayEntity> oldMemberServiceInfo();

    /**
     * The v0 order sends the current expire_date in place of the sign that takeMemberServiceOrder
     * uses.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/service/v0/take_order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> oldTakeMemberServiceOrder(@Field("month") String month,
                                                                            @Field("price") String price,
                                                                            @Field("expire_date") String oldExpireDate);

    /**
     * password, mobile and order_no are all query parameters of this GET.
     */
    @GET("/mchnt/member/service/purchase_history")
    ResponseDataWrapper<PurchaseHistoryEntity> purchaseHistory(@Query("password") String password,
                                                               @Query("mobile") String phone,
                                                               @Query("order_no") String orderNo);

    /** 原始回应体，过滤/排序项由调用方按JSON解析 */
    @GET("/mchnt/member/head")
    Response memberHead(@Query("card_no") String cardNo);

    /**
     * Looks up the state of one service order by its order_no.
     */
    @GET("/mchnt/member/service/order_status")
    ResponseDataWrapper<MemberOrderStatusEntity> queryOrderStatus(@Query("order_no") String orderNo);

    /**
     * sort and filter are plain strings; memberHead returns filter and sort items that can supply
     * them.
     */
    @GET("/mchnt/member/list")
    ResponseDataWrapper<MemberListInfoEntity> memberList(@Query("sort") String sort,
                                                         @Query("filter") String filter,
                                                         @Query("pagesize") int pageSize,
                                                         @Query("page") int page);

    /**
     * Each call sends all four int values, and none of them is optional.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/point/acts")
    ResponseDataWrapper<MemberActListEntity> setPointActs(@Field("point_status") int pointStatus,
                                                          @Field("card_need") int cardNeed,
                                                          @Field("sign_status") int signStatus,
                                                          @Field("sign_point") int signPoint);

    /**
     * Uses the same field order as createCard, but the last field is the card id instead of
     * expire_period, so this call sends no expiry.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/card/change")
    ResponseDataWrapper<MemberCardCreateEntity> updateCardInfo(@Field("min_point") String minPoint,
                                                               @Field("rule_status") String ruleEnable,
                                                               @Field("min_point_money") String minPointMoney,
                                                               @Field("pointstage_num") String pointstageNum,
                                                               @Field("pointstage_str") String pointstageStr,
                                                               @Field("pointstage_list") String pointstageList,
                                                               @Field("id") String cardId);
}
