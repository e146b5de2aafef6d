/*
 * Declares the payment operations: QR, scan and pre-auth orders, order closing and querying,
 * refunds, trade lists and statistics, member services, crypto orders and refunds, notes, and
 * card-trade records typed by an entity from the database package. Each returns an rx Observable
 * that a subscriber consumes. Amounts travel as Strings. Many methods are overloads that differ
 * only by dropping leading identifiers or a keyword, and because most parameters are Strings, the
 * compiler cannot catch arguments passed in the wrong order.
 */
package in.fenmevan.nearbymerchant.data.repository;

import android.graphics.Bitmap;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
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
import in.fenmevan.nearbymerchant.data.network.request.CryptoPayOrderRequest;

import java.util.List;

import rx.Observable;

public interface PayDataRepository {
    /**
     * The amount is a String, as in the order-creation calls.
     */
    Observable<PreAuthEntity> completePreAuth(String orderId, String amount, String authCode);
    /**
     * The scan variant below takes the same arguments plus an authCode before the channel.
     */
    Observable<CreateQrcodeEntity> createQrcodeOrder(String merchantId, String storeId, String amount,
                                                     String channel);
    Observable<CreateScanEntity> createScanOrder(String merchantId, String storeId, String amount,
                                                 String authCode, String channel);
    /**
     * Same four String parameters as closeQrcodeOrder, so choosing the wrong one still compiles.
     */
    Observable<CloseScanEntity> closeScanOrder(String merchantId, String storeId, String orderId, String remark);
    Observable<CloseQrcodeEntity> closeQrcodeOrder(String merchantId, String storeId, String orderId, String remark);
    /**
     * Needs a payType alongside the trade number, while getTradeInfo and getPreAuthTradeInfo take
     * only the number and return the same TradeInfo type.
     */
    Observable<TradeInfo> queryTradeInfo(String tradeNO, String payType);
    Observable<OrderQueryEntity> queryOrder(String orderId);
    /**
     * Crypto refunds go through refundCryptoPay instead, which takes an access token in place of
     * password and operator.
     */
    Observable<RefundEntity> refundPay(String orderId, String amount, String password, String operator);
    Observable<TradeInfo> getTradeInfo(String tradeNo);
    Observable<TradeInfo> getPreAuthTradeInfo(String tradeNo);

    /**
     * Page and pageSize are ints. The trailing Strings are positional, so swapping startTime and
     * endTime compiles unnoticed.
     */
    Observable<TradeListEntity> getTradeList(String merId, String storeId, int page, int pageSize,
                                             String startTime, String endTime, String payType,
                                             String keyword);
    /**
     * Same as the overload above but without storeId.
     */
    Observable<TradeListEntity> getTradeList(String merId, int page, int pageSize,
                                             String startTime, String endTime, String payType,
                                             String keyword);
    Observable<TradeListEntity> getPreAuthList(String merId, String storeId, int page, int pageSize,
                                               String startTime, String endTime, String payType);

    /**
     * Drops both merId and storeId, and, unlike getTradeList, neither pre-auth overload takes a
     * keyword.
     */
    Observable<TradeListEntity> getPreAuthList(int page, int pageSize,
                                               String startTime, String endTime, String payType);

    /**
     * Crypto orders use getCryptoRefundHistory, which has the same signature and result type.
     */
    Observable<PayRefundHistoryList> getRefundHistory(String orderId);

    /**
     * The range ends at a parameter named stopTime, where the list methods name it endTime.
     */
    Observable<TradeStatResultEntity> getTradeStat(String merId, String storeId,
                                                   String startTime, String stopTime,
                                                   String payType, String kw);

    /**
     * Identical to the overload above minus the keyword filter.
     */
    Observable<TradeStatResultEntity> getTradeStat(String merId, String storeId,
                                                   String startTime, String stopTime,
                                                   String payType);

    /**
     * Turns an Android Uri into a Bitmap delivered through the Observable.
     */
    Observable<Bitmap> getIconBitmap(Uri uri);
    Observable<MemberServiceListEntity> getMemberServiceList();
    Observable<QueryMemberEntity> queryMemberService(String merchantId);
    /**
     * Emits a String rather than an entity.
     */
    Observable<String> openMemberService(String phone, String serviceCode);
    /**
     * A sibling method looks the same entity up by open ID and pay type instead of by customer ID.
     */
    Observable<PayCustomerInfoEntity> getPayCustomerInfo(String customerId, String customerInfo);

    /**
     * get customerInfo by openId
     * @param customerInfo
     * @param payType
     * @return
     */
    Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String customerInfo, String payType);

    /**
     * get pay refund history
     * @param orderId
     * @return
     */
    Observable<PayRefundHistoryList> getCryptoRefundHistory(String orderId);


    /**
     * create crypto qr code order
     * @return
     */
    Observable<CreateCryptoQrcodeEntity> cryptoQrcodeOrder(CryptoPayOrderRequest request);


    /**
     * get the list of support crypto coin
     * @return
     */
    Observable<CryptoCoinListEntity> getCryptoCoinList();
    /**
     * get crypto order info
     * @return
     */
    Observable<CryptoTradeEntity> getCryptoOrderInfo(String orderId);

    /**
     * Pages with both a page number and the last item's ID, and takes no page size, unlike the
     * other trade lists.
     */
    Observable<TradeListEntity> getCryptoTradeList(String month, int page, String lastItemId, String opId);

    /**
     * refund crypto pay
     */
    Observable<RefundEntity> refundCryptoPay(String orderId, String accessToken, String amount);

    /**
     * get tx more info by txNo
     * @param txNo
     * @return
     */
    Observable<TradeMoreEntity> getTxMore(String txNo);

    /**
     * get audit info
     */
    Observable<AuditInfoEntity> getAuditInfo(String merchantId);

    /**
     * get sign info
     * @param merchantId
     * @return {@link SignInfoEntity}
     */
    Observable<SignInfoEntity> getSignInfo(String merchantId);

    /**
     * octopus submit order
     * @param channel
     * @param amount
     * @param storeId
     * @param orderId
     * @return
     */
    Observable<OctopusOrderEntity> createOctopusOrder(String channel, String amount, String storeId, String orderId);

    /**
     * add customer notes
     * @param customerNote
     * @param orderId
     * @return
     */
    Observable<Boolean> addNote(String customerNote, String orderId);

    /**
     * add crypto customer notes
     * @param customerNote
     * @param orderId
     * @return
     */
    Observable<Boolean> addCryptoNote(String customerNote, String orderId);


    /**
     * save card trade record
     *
     * @param cardTradeRecordEntity
     */
    Observable<CardTradeRecordEntity> saveCardTradeRecord(CardTradeRecordEntity cardTradeRecordEntity);

    /**
     * update card trade record
     *
     * @param cardTradeRecordEntity
     */
    Observable<CardTradeRecordEntity> updateCardTradeRecord(CardTradeRecordEntity cardTradeRecordEntity);

    /**
     * query card trade records
     *
     *
     */
    Observable<List<CardTradeRecordEntity>> queryCardTradeRecords(long openTime, int limit);

    /**
     * query lastest card trade record
     *
     */
    Observable<CardTradeRecordEntity> queryCardTradeRecord(String merchantId);

    /**
     * query all card trade record
     *
     */
    Observable<List<CardTradeRecordEntity>> queryAllCardTradeRecords();

    /**
     * del card trade record
     *
     * @param merId
     * @return
     */
    Observable<Boolean> delCardTradeRecords(String merId);

    /**
     * del all card trade record
     */
    Observable<Boolean> delAllCardTradeRecords();

    /**
     * upload AllinPay card trade amount
     * @param allinPaySN
     * @param transactionNO
     * @param amount
     * @return
     */
    Observable<CardTradeRecordEntity> uploadTradeAmount(String allinPaySN, String transactionNO, String amount);
}
