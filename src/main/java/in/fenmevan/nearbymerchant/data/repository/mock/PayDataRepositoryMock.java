/*
 * Fakes the payment data source with no network or database access. The signing, member-service,
 * customer-lookup, refund, order-query and audit calls wrap a newly built default object in
 * Observable.just. A subscriber therefore gets one item and completion straight away, on its own
 * thread, with no delay. Unlike MemberManagerRepoMock, there is no success or error switch, so
 * these calls never signal onError. No method reads its arguments, and no state carries over
 * between calls.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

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
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import java.util.List;

import rx.Observable;

public class PayDataRepositoryMock implements PayDataRepository {
    /**
     * Each call yields a distinct SignInfoEntity, so a caller that changes the returned object
     * does not affect later calls. The addon string is not consulted.
     */
    @Override
    public Observable<SignInfoEntity> getSignInfo(String addon) {
        return Observable.just(new SignInfoEntity());
    }

    /**
     * Any codeUrl, well-formed or not, yields the same default QueryMemberEntity contents.
     */
    @Override
    public Observable<QueryMemberEntity> queryMemberService(String codeUrl) {
        return Observable.just(new QueryMemberEntity());
    }

    @Override
    public Observable<String> openMemberService(String codeUrl, String cardId) {
        return Observable.just("");
    }

    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        return Observable.just(new MemberServiceListEntity());
    }

    /**
     * getPayCustomerInfo and getPayCustomerInfoByOpenId both return a fresh default
     * PayCustomerInfoEntity, so lookups by auth code and by open id look identical to callers.
     * Neither method reads tradetype.
     */
    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(String authCode, String tradetype) {
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String openid, String tradetype) {
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<CloseScanEntity> closeScanOrder(String orderName, String tradeDate, String contractCode, String description) {
        return null;
    }

    /**
     * The refund appears to succeed with a default RefundEntity whatever open id, auth code,
     * amount or custom text is passed.
     */
    @Override
    public Observable<RefundEntity> refundPay(String wxOpenId, String authcode, String amount, String custom) {
        return Observable.just(new RefundEntity());
    }

    @Override
    public Observable<CloseQrcodeEntity> closeQrcodeOrder(String orderName, String tradeDate, String contractCode, String reason) {
        return null;
    }

    @Override
    public Observable<PayRefundHistoryList> getRefundHistory(String orderId) {
        return null;
    }

    @Override
    public Observable<CreateScanEntity> createScanOrder(String orderName, String orderSum, String tradeDate, String payNo, String tradeContractCode) {
        return null;
    }

    @Override
    public Observable<CreateQrcodeEntity> createQrcodeOrder(String orderName, String orderSum, String tradeDate, String contractCode) {
        return null;
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String orderstatus, String trxstatus, String startDate, String endDate, String uid) {
        return null;
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String orderstatus, String trxstatus, String startDate, String endDate, String curNo, String uid) {
        return null;
    }

    /**
     * Repeated queries, even for the same order number, each get a new default OrderQueryEntity
     * with identical field values. Nothing here ever changes the reported order state.
     */
    @Override
    public Observable<OrderQueryEntity> queryOrder(String orderno) {
        return Observable.just(new OrderQueryEntity());
    }

    @Override
    public Observable<TradeInfo> getTradeInfo(String orderId) {
        return null;
    }

    /**
     * The two getTradeList overloads page differently: one by page and shopId, the other by curNo
     * and pageSize plus a second string. Neither overload reads those values here.
     */
    @Override
    public Observable<TradeListEntity> getTradeList(String orderstatus, int page, int shopId, String trxstatus, String startDate, String endDate, String opr_uid) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getTradeList(String orderstatus, String trxstatus, int curNo, int pageSize, String startDate, String endDate, String uid, String second) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getPreAuthList(int page, int shopId, String trxstatus, String startDate, String endDate) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getPreAuthList(String orderstatus, String trxstatus, int curNo, int pageSize, String startDate, String endDate, String second) {
        return null;
    }

    @Override
    public Observable<Bitmap> getIconBitmap(Uri iconUri) {
        return null;
    }

    @Override
    public Observable<TradeMoreEntity> getTxMore(String orderno) {
        return null;
    }

    @Override
    public Observable<TradeInfo> queryTradeInfo(String scene, String content) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> updateCardTradeRecord(CardTradeRecordEntity record) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> uploadTradeAmount(String recordId, String shopId, String amount) {
        return null;
    }

    @Override
    public Observable<Boolean> addNote(String orderno, String note) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> queryCardTradeRecord(String orderId) {
        return null;
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> queryCardTradeRecords(long shopId, int state) {
        return null;
    }

    @Override
    public Observable<Boolean> delCardTradeRecords(String orderId) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> saveCardTradeRecord(CardTradeRecordEntity record) {
        return null;
    }

    @Override
    public Observable<Boolean> delAllCardTradeRecords() {
        return null;
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> queryAllCardTradeRecords() {
        return null;
    }

    @Override
    public Observable<TradeInfo> getPreAuthTradeInfo(String orderno) {
        return null;
    }

    @Override
    public Observable<Boolean> addCryptoNote(String trx, String remark) {
        return null;
    }

    @Override
    public Observable<CryptoCoinListEntity> getCryptoCoinList() {
        return null;
    }

    @Override
    public Observable<CreateCryptoQrcodeEntity> cryptoQrcodeOrder(CryptoPayOrderRequest cryptoParams) {
        return null;
    }

    @Override
    public Observable<CryptoTradeEntity> getCryptoOrderInfo(String trx) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getCryptoTradeList(String state, int page, String start, String end) {
        return null;
    }

    @Override
    public Observable<RefundEntity> refundCryptoPay(String orderId, String money, String remark) {
        return null;
    }

    @Override
    public Observable<PayRefundHistoryList> getCryptoRefundHistory(String trx) {
        return null;
    }

    @Override
    public Observable<PreAuthEntity> completePreAuth(String prauthcode, String amount, String remark) {
        return null;
    }

    @Override
    public Observable<OctopusOrderEntity> createOctopusOrder(String shopId, String total_fee, String device_id, String mac) {
        return null;
    }

    /**
     * Like the other answering calls, this gives a new default AuditInfoEntity regardless of
     * shopId.
     */
    @Override
    public Observable<AuditInfoEntity> getAuditInfo(String shopId) {
        return Observable.just(new AuditInfoEntity());
    }

}
