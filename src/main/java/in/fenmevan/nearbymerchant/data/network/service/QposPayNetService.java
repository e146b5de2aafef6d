/*
 * Declares the synchronous Retrofit 1 endpoints for payments: creating, closing and completing
 * orders, refunds, trade lists, totals and details, member recharge services, customer lookups and
 * crypto trades. No method takes a Callback, so each call blocks its thread and a network or HTTP
 * failure surfaces as a RetrofitError. Order and refund calls return their entity directly, most
 * queries return a ResponseDataWrapper with a typed payload, note calls return an untyped wrapper,
 * and openMemberService returns the raw response.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeMoreEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.QueryMemberEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CloseQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CloseScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CreateQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CreateScanEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OctopusOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;
import in.fenmevan.nearbymerchant.data.entity.pay.PreAuthEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CreateCryptoQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoCoinListEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoTradeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.CloseOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.CompletePreAuthRequest;
import in.fenmevan.nearbymerchant.data.network.request.CryptoPayOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.PayOrderRequest;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface QposPayNetService {

    /**
     * Seven methods post to /v1/trade/payment; the body type and its contents decide the
     * operation, and the declared return type only decides which entity the converter builds from
     * the reply.
     */
    @POST("/v1/trade/payment")
    CreateQrcodeEntity createQrcodeOrder(@Body PayOrderRequest payOrderRequest);

    /**
     * Identical on the wire to createQrcodeOrder, which takes the same PayOrderRequest; only the
     * parsing of the response differs.
     */
    @POST("/v1/trade/payment")
    CreateScanEntity createScanOrder(@Body PayOrderRequest payOrderRequest);

    /**
     * Closing uses a CloseOrderRequest for both the QR code and scan variants, which again differ
     * only in the response entity.
     */
    @POST("/v1/trade/payment")
    CloseQrcodeEntity closeQrcodeOrder(@Body CloseOrderRequest closeOrderRequest);

    @POST("/v1/trade/payment")
    CloseScanEntity closeScanOrder(@Body CloseOrderRequest closeOrderRequest);

    @POST("/v1/trade/payment")
    PreAuthEntity completePreAuth(@Body CompletePreAuthRequest completePreAuthRequest);

    /**
     * Also takes a PayOrderRequest, parsed into an OctopusOrderEntity.
     */
    @POST("/v1/trade/payment")
    OctopusOrderEntity createOctopusOrder(@Body PayOrderRequest octopusOrderRequest);

    @GET("/mchnt/user/v1/audit")
    ResponseDataWrapper<AuditInfoEntity> getAuditInfo(@Query("enuserid") String userid);

    /**
     * Returns the raw Retrofit Response, so the body is not converted and the caller must read and
     * parse it.
     */
    @FormUrlEncoded
    @POST("/mchnt/recharge/v1/create_order")
    Response openMemberService(@Field("goods_code") String goodsCode,
                               @Field("price_code") String priceCode);

    @GET("/mchnt/recharge/v1/query")
    ResponseDataWrapper<QueryMemberEntity> queryMemberService(@Query("syssn") String syssn);


    @GET("/mchnt/recharge/v1/goods_info")
    ResponseDataWrapper<MemberServiceListEntity> getMemberServiceList();

    @GET("/mchnt/user/v1/ratio")
    ResponseDataWrapper<SignInfoEntity> getSignInfo(@Query("enuserid") String userid);

    /**
     * refundPay and cryptoRefund post to the same path; null fields are left out of the form, so
     * refundPay sends what cryptoRefund sends with a null wallet address.
     */
    @FormUrlEncoded
    @POST("/mchnt/trade/refund")
    RefundEntity refundPay(@Field("syssn") String syssn,
                           @Field("refund_amt") String refundAmt);

    @FormUrlEncoded
    @POST("/mchnt/trade/refund")
    RefundEntity cryptoRefund(@Field("syssn") String syssn,
                           @Field("refund_amt") String refundAmt,
                           @Field("crypto_customer_wallet_address") String walletAddress);

    @GET("/trade/v1/tradeinfo")
    ResponseDataWrapper<OrderQueryEntity> queryQposOrder(@Query("needTerminalId") String needTerminalId, @Query("syssn") String syssn);

    /**
     * page and page_size are always sent; the time range, month, busitp, userid, opuid and tradetp
     * are each dropped from the query when null, so any filter without a value can be passed as
     * null.
     */
    @GET("/trade/v2/trade/list")
    ResponseDataWrapper<TradeListEntity> getTradeList(@Query("start_time") String start_time,
                                                      @Query("end_time") String end_time,
                                                      @Query("month") String month,
                                                      @Query("page") int page, @Query("page_size") int page_size,
                                                      @Query("busitp") String busitp,
                                                      @Query("userid") String userid,
                                                      @Query("opuid") String opuid,
                                                      @Query("tradetp") String tradetp);

    @FormUrlEncoded
    @POST("/trade/v2/trade/add_note")
    ResponseDataWrapper addNote(@Field("syssn") String syssn, @Field("note") String note);

    /**
     * Takes the filters of getTradeList without paging or tradetp.
     */
    @GET("/trade/v2/trade/stat")
    ResponseDataWrapper<TradeStatResultEntity> tradeRangeTotalStat(@Query("start_time") String start_time, @Query("end_time") String end_time,
                                                                   @Query("month") String month, @Query("busitp") String busitp, @Query("opuid") String opuid, @Query("userid") String userid);

    /**
     * Two overloads query this path; this one sends no month or id, and Java picks it by its
     * seven-argument list.
     */
    @GET("/trade/v2/alipaypre_trade/list")
    ResponseDataWrapper<TradeListEntity> getPreAuthList(@Query("start_time") String start_time, @Query("end_time") String end_time,
                                                        @Query("page") int page, @Query("page_size") int page_size, @Query("busitp") String busitp,
                                                        @Query("userid") String userid, @Query("opuid") String opuid);


    /**
     * Adds month and an id taken from beginId to the pre-auth list query.
     */
    @GET("/trade/v2/alipaypre_trade/list")
    ResponseDataWrapper<TradeListEntity> getPreAuthList(@Query("start_time") String startDate,
                                                        @Query("end_time") String endDate,
                                                        @Query("month") String month,
                                                        @Query("id") String beginId,
                                                        @Query("page") int page,
                                                        @Query("page_size") int page_size,
                                                        @Query("busitp") String busitp,
                                                        @Query("userid") String userid,
                                                        @Query("opuid") String opuid);

    /**
     * Pages by page_size and an id from beginId instead of a page number; a null beginId is left
     * out of the query.
     */
    @GET("/trade/v2/crypto_trade/list")
    ResponseDataWrapper<TradeListEntity> getCryptoTradeList( @Query("month") String month,
                                                             @Query("page_size") int page_size,
                                                             @Query("id") String beginId,
                                                             @Query("opuid") String opuid);

    /**
     * Normal and crypto refund histories use separate paths but parse into the same
     * PayRefundHistoryList.
     */
    @GET("/trade/v2/trade/refund_history")
    ResponseDataWrapper<PayRefundHistoryList> getPayRefundHistory(@Query("syssn") String syssn);

    @GET("/trade/v2/crypto_trade/refund_history")
    ResponseDataWrapper<PayRefundHistoryList> getCryptoPayRefundHistory(@Query("syssn") String syssn);

    /**
     * Pre-auth details come from their own path, while getTradeInfo reads the same TradeInfo type
     * from the merchant trade path.
     */
    @GET("/trade/v2/alipaypre_trade/info")
    ResponseDataWrapper<TradeInfo> getPreAuthTradeInfo(@Query("syssn")String syssn);

    @GET("/mchnt/trade/detail")
    ResponseDataWrapper<TradeInfo> getTradeInfo(@Query("syssn") String syssn);

    /**
     * getPayCustomerInfo and getPayCustomerInfoByOpenId share this path and differ only in sending
     * customer_id or openid with busicd.
     */
    @GET("/mchnt/member/info")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfo(@Query("busicd") String busicd, @Query("customer_id") String customer_id);

    @GET("/mchnt/member/txmore")
    ResponseDataWrapper<TradeMoreEntity> getTxMore(@Query("customer_id") String customer_id);

    /**
     * Either syssn or out_trade_no may be null and is then left out, so a trade can be looked up
     * by whichever one is known.
     */
    @GET("/mchnt/trade/query")
    ResponseDataWrapper<TradeInfo> queryTradeInfo(@Query("syssn") String syssn,
                                                  @Query("out_trade_no") String out_trade_no);

    @GET("/mchnt/member/info")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(@Query("busicd") String busicd,
                                                                          @Query("openid") String openid);

    /**
     * Crypto orders use the shared payment path with a CryptoPayOrderRequest body.
     */
    @POST("/v1/trade/payment")
    CreateCryptoQrcodeEntity createCryptoQrcodeOrder(@Body CryptoPayOrderRequest payOrderRequest);

    @GET("/trade/v2/crypto_trade/currency")
    ResponseDataWrapper<CryptoCoinListEntity> getCryptoCoins();

    @GET("/mchnt/trade/crypto_trade/detail")
    ResponseDataWrapper<CryptoTradeEntity> getCryptoTradeInfo(@Query("syssn") String syssn);

    /**
     * Mirrors addNote on the crypto trade path with the same syssn and note fields.
     */
    @FormUrlEncoded
    @POST("/trade/v2/crypto_trade/add_note")
    ResponseDataWrapper addCryptoNote(@Field("syssn") String syssn, @Field("note") String note);
}
