/*
 * Implements the pay data repository as cold RxJava Observables over three Retrofit services and a
 * greenDAO table of card trade records. Each public method wraps a private emit helper in
 * Observable.unsafeCreate, so nothing runs until subscription and every new subscription repeats
 * the work. A helper then makes a blocking service call or database operation on the subscribing
 * thread, emits one value and completes. Most network-backed helpers first give the subscriber and
 * the raw response to msgHandler.handleError, then emit either the response itself or its data
 * field. The QR logo helper is the exception to the blocking pattern: it waits on an asynchronous
 * Fresco image fetch and emits from Fresco's callback.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntityDao;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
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
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.CloseOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.CompletePreAuthRequest;
import in.fenmevan.nearbymerchant.data.network.request.CryptoPayOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.PayOrderRequest;
import in.fenmevan.nearbymerchant.data.network.service.QposPayNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearmerchant.data.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.Subscriber;

/**
 * All six fields are assigned once in the constructor and the helpers only read them, so the
 * instance carries no per-request state from one call to the next.
 */
public class PayDataRepositoryIml implements PayDataRepository {
    /**
     * Used to build request bodies, to resolve the parse-error string and as the caller context
     * for Fresco; it is held for the repository's whole lifetime.
     */
    public Context context;
    /**
     * Built from the QPOS pay instance; it creates and closes scan, QR-code, Octopus and crypto
     * orders and completes pre-authorisations.
     */
    public QposPayNetService payService;
    /**
     * Built from the QT server instance; it serves audit and sign info, refunds, member services,
     * trade detail and customer lookups.
     */
    public QposPayNetService qtService;
    /**
     * Built from the QPOS query instance; it serves notes, refund histories, trade and pre-auth
     * lists, statistics, the coin list and order queries.
     */
    public QposPayNetService queryService;
    /**
     * Receives each subscriber together with its server response before the value is emitted.
     */
    public NetMsgHandler msgHandler;
    /**
     * Backs every local card trade record helper and is taken from the shared DbProvider session.
     */
    public CardTradeRecordEntityDao recordDao;

    /**
     * The three service fields share one interface type but come from different factory instances,
     * so the field a helper uses decides which server a call reaches. Swapping them would send the
     * same request elsewhere.
     */
    public PayDataRepositoryIml(Context context) {
        this.context = context;
        payService = RetrofitCreatorFactory.createQposPayInstance().getService(QposPayNetService.class);
        queryService = RetrofitCreatorFactory.createQposQueryInstance().getService(QposPayNetService.class);
        qtService = RetrofitCreatorFactory.createQtServerInstance().getService(QposPayNetService.class);
        msgHandler = NetMsgHandler.getHandler(context);
        recordDao = DbProvider.getDaoSession(context).getCardTradeRecordEntityDao();
    }

    /**
     * Emits only the data part of the wrapper, after msgHandler has seen the full response.
     */
    private void emitAuditInfo(String mobile, final Subscriber<? super AuditInfoEntity> subscriber) {
        ResponseDataWrapper<AuditInfoEntity> response = qtService.getAuditInfo(mobile);
        msgHandler.handleError(subscriber, response);
        subscriber.onNext(response.data);
        subscriber.onCompleted();
    }

    /**
     * refundPay returns a RefundEntity directly rather than a ResponseDataWrapper, so the whole
     * entity is both passed to msgHandler and emitted.
     */
    private void emitRefund(String orderId, String refundAmount, final Subscriber<? super RefundEntity> subscriber) {
        RefundEntity dataWrapper = qtService.refundPay(orderId, refundAmount);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * PayOrderRequest is built from the context plus all five order values, including authCode.
     * The returned CreateScanEntity goes straight to the subscriber without passing through
     * msgHandler.
     */
    private void emitScanOrder(String amount, String tipAmount, String remark, String orderNo, String authCode,
                               final Subscriber<? super CreateScanEntity> subscriber) {
        PayOrderRequest request = new PayOrderRequest(context, amount, tipAmount, remark, orderNo, authCode);
        CreateScanEntity dataWrapper = payService.createScanOrder(request);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Uses the PayOrderRequest constructor that takes no authCode, then checks and emits the whole
     * CreateQrcodeEntity rather than a data field.
     */
    private void emitQrcodeOrder(String amount, String tipAmount, String remark, String orderNo,
                                 final Subscriber<? super CreateQrcodeEntity> subscriber) {
        PayOrderRequest request = new PayOrderRequest(context, amount, tipAmount, remark, orderNo);
        CreateQrcodeEntity dataWrapper = payService.createQrcodeOrder(request);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Builds the same request shape as the QR-code order but posts it to createOctopusOrder, and
     * emits the full OctopusOrderEntity.
     */
    private void emitOctopusOrder(String amount, String tipAmount, String remark, String orderNo,
                                  final Subscriber<? super OctopusOrderEntity> subscriber) {
        PayOrderRequest request = new PayOrderRequest(context, amount, tipAmount, remark, orderNo);
        OctopusOrderEntity dataWrapper = payService.createOctopusOrder(request);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * The caller builds the CryptoPayOrderRequest, so this helper adds no context values of its
     * own before sending it.
     */
    private void emitCreateCryptoOrder(CryptoPayOrderRequest request, final Subscriber<? super CreateCryptoQrcodeEntity> subscriber) {
        CreateCryptoQrcodeEntity dataWrapper = payService.createCryptoQrcodeOrder(request);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Close requests carry the orderId of the created order alongside amount, remark and orderNo.
     * This helper and emitCloseQrcodeOrder differ only in endpoint and result type.
     */
    private void emitCloseScanOrder(String orderId, String amount, String remark, String orderNo,
                                    final Subscriber<? super CloseScanEntity> subscriber) {
        CloseOrderRequest request = new CloseOrderRequest(context, orderId, amount, remark, orderNo);
        CloseScanEntity dataWrapper = payService.closeScanOrder(request);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Mirrors emitCloseScanOrder for QR-code orders; both build CloseOrderRequest the same way, so
     * a change to that constructor affects both.
     */
    private void emitCloseQrcodeOrder(String orderId, String amount, String remark, String orderNo,
                                      final Subscriber<? super CloseQrcodeEntity> subscriber) {
        CloseOrderRequest request = new CloseOrderRequest(context, orderId, amount, remark, orderNo);
        CloseQrcodeEntity dataWrapper = payService.closeQrcodeOrder(request);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * The PreAuthEntity is emitted as returned, and the subscriber receives it without a
     * msgHandler pass.
     */
    private void emitCompletePreAuth(String preAuthNo, String amount, String auditUserNo,
                                     final Subscriber<? super PreAuthEntity> subscriber) {
        CompletePreAuthRequest request = new CompletePreAuthRequest(context, preAuthNo, amount, auditUserNo);
        PreAuthEntity dataWrapper = payService.completePreAuth(request);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Reduces the reply to a Boolean taken from isSuccess, so the subscriber gets true or false
     * and the OrderQueryEntity payload is discarded.
     */
    private void emitCryptoNote(String orderId, String note, final Subscriber<? super Boolean> subscriber) {
        ResponseDataWrapper<OrderQueryEntity> dataWrapper = queryService.addCryptoNote(orderId, note);
        msgHandler.handleError(subscriber, dataWrapper);
        if (dataWrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    /**
     * Same Boolean reduction as emitCryptoNote, but the call goes to the addNote endpoint.
     */
    private void emitNote(String orderId, String note, final Subscriber<? super Boolean> subscriber) {
        ResponseDataWrapper<OrderQueryEntity> dataWrapper = queryService.addNote(orderId, note);
        msgHandler.handleError(subscriber, dataWrapper);
        if (dataWrapper.isSuccess()) {
            subscriber.onNext(true);
        } else {
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    /**
     * Unlike emitRefund, the RefundEntity is emitted without a msgHandler pass, and a refund
     * remark is sent along with the order id and amount.
     */
    private void emitCryptoRefund(String orderId, String refundAmount, String refundRemark, final Subscriber<? super RefundEntity> subscriber) {
        RefundEntity dataWrapper = qtService.cryptoRefund(orderId, refundAmount, refundRemark);
        subscriber.onNext(dataWrapper);
        subscriber.onCompleted();
    }

    /**
     * Looks the history up by order id through queryService and emits only the data list.
     */
    private void emitPayRefundHistory(String orderId, final Subscriber<? super PayRefundHistoryList> subscriber) {
        ResponseDataWrapper<PayRefundHistoryList> dataWrapper = queryService.getPayRefundHistory(orderId);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Extra trade details come from qtService; only the data field is emitted.
     */
    private void emitTxMore(String orderId, final Subscriber<? super TradeMoreEntity> subscriber) {
        ResponseDataWrapper<TradeMoreEntity> dataWrapper = qtService.getTxMore(orderId);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Crypto counterpart of emitPayRefundHistory; both read from queryService and emit only the
     * data list.
     */
    private void emitCryptoPayRefundHistory(String orderId, final Subscriber<? super PayRefundHistoryList> subscriber) {
        ResponseDataWrapper<PayRefundHistoryList> dataWrapper = queryService.getCryptoPayRefundHistory(orderId);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * pageNo is passed through as an int; the service receives merchant id, page, trade time and
     * mobile in that order.
     */
    private void emitCryptoTradeList(String merchantId, int pageNo, String tradeTime, String mobile,
                                     final Subscriber<? super TradeListEntity> subscriber) {
        ResponseDataWrapper<TradeListEntity> dataWrapper = queryService.getCryptoTradeList(merchantId, pageNo, tradeTime, mobile);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void emitCryptoTradeInfo(String orderId, final Subscriber<? super CryptoTradeEntity> subscriber) {
        ResponseDataWrapper<CryptoTradeEntity> dataWrapper = qtService.getCryptoTradeInfo(orderId);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Range form: startTime and endTime fill the first two slots and the statTime slot is null.
     * Empty filters become null, so scanCode "" with operator "op1" is sent as null and "op1".
     */
    private void emitTradeStat(String startTime, String endTime, String scanCode,
                               String operator, String tradeType,
                               final Subscriber<? super TradeStatResultEntity> subscriber) {
        // TextUtils.isEmpty is true for both null and "", so either becomes null and the service
        // gets no filter value instead of an empty one.
        scanCode = TextUtils.isEmpty(scanCode) ? null : scanCode;
        operator = TextUtils.isEmpty(operator) ? null : operator;
        ResponseDataWrapper<TradeStatResultEntity> dataWrapper = queryService.tradeRangeTotalStat(startTime, endTime, null, scanCode, operator, tradeType);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Single-time form: the range slots are null and statTime goes in the third position, so one
     * request never carries both a range and a statTime.
     */
    private void emitTradeStat(String statTime, String scanCode,
                               String operator, String tradeType,
                               final Subscriber<? super TradeStatResultEntity> subscriber) {
        scanCode = TextUtils.isEmpty(scanCode) ? null : scanCode;
        operator = TextUtils.isEmpty(operator) ? null : operator;
        ResponseDataWrapper<TradeStatResultEntity> dataWrapper = queryService.tradeRangeTotalStat(null, null, statTime, scanCode, operator, tradeType);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Takes no arguments and emits the data of getCryptoCoins.
     */
    private void emitCryptoRate(final Subscriber<? super CryptoCoinListEntity> subscriber) {
        ResponseDataWrapper<CryptoCoinListEntity> dataWrapper = queryService.getCryptoCoins();
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Sends null for both time bounds and fills the merchantId slot; traceNo and name are blanked
     * to null, while operator is passed as given.
     */
    private void emitTradeList(String traceNo, String name, String merchantId, int pageNo,
                               int pageSize, String operator, String tradeType,
                               final Subscriber<? super TradeListEntity> subscriber) {
        traceNo = TextUtils.isEmpty(traceNo) ? null : traceNo;
        name = TextUtils.isEmpty(name) ? null : name;
        ResponseDataWrapper<TradeListEntity> dataWrapper = queryService.getTradeList(null, null,
                merchantId, pageNo, pageSize, operator, traceNo, name, tradeType);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Reads the raw Retrofit response so the data object can be re-emitted as JSON text whatever
     * its shape. The body is parsed twice: once by Gson into an untyped ResponseDataWrapper for
     * msgHandler, and once by org.json for the data field.
     */
    private void emitMemberOpen(String mobile, String serviceNo, final Subscriber<? super String> subscriber) {
        Response response = qtService.openMemberService(mobile, serviceNo);
        // The cast requires the body to be a TypedByteArray, that is, already held in memory as
        // bytes. The String constructor decodes with the platform default charset, which on
        // Android is UTF-8.
        String resultStr = new String(((TypedByteArray) response.getBody()).getBytes());
        ResponseDataWrapper dataWrapper = new Gson().fromJson(resultStr, ResponseDataWrapper.class);
        msgHandler.handleError(subscriber, dataWrapper);
        try {
            JSONObject json = new JSONObject(resultStr);
            // The data object is serialised back to text, so the subscriber gets JSON rather than
            // a parsed entity.
            subscriber.onNext(json.optJSONObject("data").toString());
            subscriber.onCompleted();
        } catch (JSONException e) {
            // A body that is not valid JSON is reported as a NearNetWorkException with the
            // localised parse-error text and code "-1", and onCompleted is not called on this
            // path.
            subscriber.onError(new NearNetWorkException(context.getString(R.string.data_parse_err), "-1"));
        }
    }

    /**
     * Member lookup by mobile through qtService; only the data field is emitted.
     */
    private void emitMemberQuery(String mobile, final Subscriber<? super QueryMemberEntity> subscriber) {
        ResponseDataWrapper<QueryMemberEntity> dataWrapper = qtService.queryMemberService(mobile);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Takes no arguments and emits the data of the member service list.
     */
    private void emitMemberServiceList(final Subscriber<? super MemberServiceListEntity> subscriber) {
        ResponseDataWrapper<MemberServiceListEntity> dataWrapper = qtService.getMemberServiceList();
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Never calls onError. A null uri, a failed fetch and a successful decode each end with one
     * onNext, carrying null or the bitmap, followed by onCompleted.
     */
    private void emitQrcodeLogo(Uri uri, final Subscriber<? super Bitmap> subscriber) {
        // A channel may have no QR centre icon: the QR is then drawn without a logo.
        if (uri == null) {
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        // Progressive rendering is enabled on the request, but the subscriber still receives a
        // single bitmap, because BaseBitmapDataSubscriber passes on only the finished result.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();

        // fetchDecodedImage returns at once while Fresco loads and decodes in the background, so
        // this helper returns before anything is emitted.
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // CallerThreadExecutor runs these callbacks on whichever Fresco thread delivers the
        // result, so the Rx subscriber is called from that thread, not from the subscribing one.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onFailureImpl(DataSource dataSource) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }

            @Override
            public void onNewResultImpl(final Bitmap bitmap) {
                subscriber.onNext(bitmap);
                subscriber.onCompleted();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Queries by trace number with a fixed "false" as the first argument and emits the order data.
     */
    private void emitQposOrder(String traceNo, final Subscriber<? super OrderQueryEntity> subscriber) {
        ResponseDataWrapper<OrderQueryEntity> dataWrapper = queryService.queryQposOrder("false", traceNo);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Looks up by trace number plus pick code via queryTradeInfo; the one-argument overload below
     * uses getTradeInfo with the trace number only.
     */
    private void emitTradeInfo(String traceNo, String pickCode, final Subscriber<? super TradeInfo> subscriber) {
        ResponseDataWrapper<TradeInfo> dataWrapper = qtService.queryTradeInfo(traceNo, pickCode);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Lookup by trace number alone through qtService.getTradeInfo.
     */
    private void emitTradeInfo(String traceNo, final Subscriber<? super TradeInfo> subscriber) {
        ResponseDataWrapper<TradeInfo> dataWrapper = qtService.getTradeInfo(traceNo);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Pre-auth trade details come from queryService, while the other two TradeInfo lookups go to
     * qtService.
     */
    private void emitPreauthTradeInfo(String preauthNo, final Subscriber<? super TradeInfo> subscriber) {
        ResponseDataWrapper<TradeInfo> dataWrapper = queryService.getPreAuthTradeInfo(preauthNo);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Sign info lookup by mobile through qtService; only the data field is emitted.
     */
    private void emitSignInfo(String mobile, final Subscriber<? super SignInfoEntity> subscriber) {
        ResponseDataWrapper<SignInfoEntity> dataWrapper = qtService.getSignInfo(mobile);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * insertOrReplace overwrites any row with the same primary key, so saving the same record
     * twice leaves one row; the same entity object is emitted back.
     */
    private void emitAddRecord(final CardTradeRecordEntity entity,
                               final Subscriber<? super CardTradeRecordEntity> subscriber) {
        recordDao.insertOrReplace(entity);
        subscriber.onNext(entity);
        subscriber.onCompleted();
    }

    /**
     * update matches on the entity's key, so the entity needs the key of a stored row.
     */
    private void emitUpdateRecord(final CardTradeRecordEntity entity,
                                  final Subscriber<? super CardTradeRecordEntity> subscriber) {
        recordDao.update(entity);
        subscriber.onNext(entity);
        subscriber.onCompleted();
    }

    /**
     * A stored record with this trace number must exist: unique() gives null when none matches and
     * throws when several do. For example, traceNo "000123" with totalAmount "10.50" and tipAmount
     * "0.50" loads that row, changes just those two fields and writes it back.
     */
    private void emitUpdateAmount(String traceNo, String totalAmount, String tipAmount,
                                  final Subscriber<? super CardTradeRecordEntity> subscriber) {
        CardTradeRecordEntity entity = recordDao.queryBuilder().where(CardTradeRecordEntityDao
                .Properties.Trace_no.eq(traceNo)).unique();
        entity.setTotal_amount(totalAmount);
        entity.setTip_amount(tipAmount);
        recordDao.update(entity);
        subscriber.onNext(entity);
        subscriber.onCompleted();
    }

    /**
     * Emits null, not an error, when no record has this trace number; several matches make
     * unique() throw.
     */
    private void emitQueryRecord(String traceNo, final Subscriber<? super CardTradeRecordEntity> subscriber) {
        CardTradeRecordEntity record = recordDao.queryBuilder().where(CardTradeRecordEntityDao
                .Properties.Trace_no.eq(traceNo)).build().unique();
        subscriber.onNext(record);
        subscriber.onCompleted();
    }

    /**
     * Keeps rows whose Id is above startIndex, sorts them newest Date_time first and takes at most
     * pageSize. For example, startIndex 0 and pageSize 20 give the 20 latest rows among all ids
     * greater than 0. An empty table emits an empty list.
     */
    private void emitQueryRecordList(long startIndex, int pageSize,
                                     final Subscriber<? super List<CardTradeRecordEntity>> subscriber) {
        List<CardTradeRecordEntity> list = recordDao.queryBuilder().where(CardTradeRecordEntityDao
                .Properties.Id.gt(startIndex)).orderDesc(CardTradeRecordEntityDao
                .Properties.Date_time).limit(pageSize).list();
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    /**
     * Loads every record at once, newest Date_time first, with no limit.
     */
    private void emitQueryAllList(final Subscriber<? super List<CardTradeRecordEntity>> subscriber) {
        List<CardTradeRecordEntity> list = recordDao.queryBuilder().orderDesc(CardTradeRecordEntityDao
                .Properties.Date_time).list();
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    /**
     * Deletes in one SQL statement without clearing greenDAO's identity scope, so entities already
     * loaded in the session stay cached. True is emitted even when no row matched the acquirer.
     */
    private void emitDelRecordList(final String acquirer,
                                   final Subscriber<? super Boolean> subscriber) {
        recordDao.queryBuilder().where(CardTradeRecordEntityDao
                .Properties.Acquirer_name.eq(acquirer)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Empties the record table and always emits true.
     */
    private void emitDelAllList(final Subscriber<? super Boolean> subscriber) {
        recordDao.deleteAll();
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Like every public method here, this defers the work until subscription and reruns
     * emitAuditInfo for each subscriber on the subscribing thread.
     */
    @Override
    public Observable<AuditInfoEntity> getAuditInfo(String mobile) {
        return Observable.unsafeCreate(subscriber -> emitAuditInfo(mobile, subscriber));
    }

    /**
     * Routes to the statTime form of emitTradeStat.
     */
    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String statTime, String scanCode,
                                                          String operator, String tradeType,
                                                          String mobile) {
        return Observable.unsafeCreate(subscriber -> emitTradeStat(statTime, scanCode, operator, tradeType, subscriber));
    }

    /**
     * Resolves to the emitTradeList overload that sends null time bounds.
     */
    @Override
    public Observable<TradeListEntity> getTradeList(String mobile, int pageNo, int pageSize, String statTime,
                                                    String scanCode, String operator, String tradeType) {
        return Observable.unsafeCreate(subscriber -> {
            emitTradeList(scanCode, operator, mobile, pageNo, pageSize, statTime, tradeType, subscriber);
        });
    }

    @Override
    public Observable<RefundEntity> refundPay(String tradeTime, String mobile, String remark, String tradeNo) {
        return Observable.unsafeCreate(subscriber -> emitRefund(tradeTime, mobile, subscriber));
    }

    @Override
    public Observable<OrderQueryEntity> queryOrder(String traceNo) {
        return Observable.unsafeCreate(subscriber -> emitQposOrder(traceNo, subscriber));
    }

    @Override
    public Observable<TradeInfo> queryTradeInfo(String tradeNo, String payCode) {
        return Observable.unsafeCreate(subscriber -> emitTradeInfo(tradeNo, payCode, subscriber));
    }

    @Override
    public Observable<TradeInfo> getTradeInfo(String traceNo) {
        return Observable.unsafeCreate(subscriber -> emitTradeInfo(traceNo, subscriber));
    }

    @Override
    public Observable<TradeInfo> getPreAuthTradeInfo(String preAuthTradeNo) {
        return Observable.unsafeCreate(subscriber -> emitPreauthTradeInfo(preAuthTradeNo, subscriber));
    }

    /**
     * The Observable can emit a null Bitmap, either for a null uri or for a failed load, so
     * subscribers must accept null.
     */
    @Override
    public Observable<Bitmap> getIconBitmap(Uri uri) {
        return Observable.unsafeCreate(subscriber -> emitQrcodeLogo(uri, subscriber));
    }

    @Override
    public Observable<QueryMemberEntity> queryMemberService(String mobile) {
        return Observable.unsafeCreate(subscriber -> emitMemberQuery(mobile, subscriber));
    }

    @Override
    public Observable<String> openMemberService(String mobile, String serviceNo) {
        // Emits the server's data object as JSON text rather than an entity.
        return Observable.unsafeCreate(subscriber -> emitMemberOpen(mobile, serviceNo, subscriber));
    }

    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        return Observable.unsafeCreate(subscriber -> emitMemberServiceList(subscriber));
    }

    /**
     * Routes to the start/end range form of emitTradeStat.
     */
    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String startTime, String endTime,
                                                          String scanCode, String operator, String tradeType,
                                                          String mobile) {
        return Observable.unsafeCreate(subscriber -> emitTradeStat(startTime, endTime, scanCode, operator, tradeType, subscriber));
    }

    @Override
    public Observable<TradeMoreEntity> getTxMore(String tradeNo) {
        return Observable.unsafeCreate(subscriber -> emitTxMore(tradeNo, subscriber));
    }

    @Override
    public Observable<PayRefundHistoryList> getRefundHistory(String tradeNo) {
        return Observable.unsafeCreate(subscriber -> emitPayRefundHistory(tradeNo, subscriber));
    }

    @Override
    public Observable<SignInfoEntity> getSignInfo(String mobile) {
        return Observable.unsafeCreate(subscriber -> emitSignInfo(mobile, subscriber));
    }

    @Override
    public Observable<CardTradeRecordEntity> saveCardTradeRecord(CardTradeRecordEntity entity) {
        // The emitted entity is the same object that was passed in.
        return Observable.unsafeCreate(subscriber -> emitAddRecord(entity, subscriber));
    }

    @Override
    public Observable<CardTradeRecordEntity> updateCardTradeRecord(CardTradeRecordEntity entity) {
        return Observable.unsafeCreate(subscriber -> emitUpdateRecord(entity, subscriber));
    }

    @Override
    public Observable<CardTradeRecordEntity> uploadTradeAmount(String traceNo, String totalAmount, String tipAmount) {
        // Changes only the amounts of an existing record found by trace number.
        return Observable.unsafeCreate(subscriber -> emitUpdateAmount(traceNo, totalAmount, tipAmount, subscriber));
    }

    @Override
    public Observable<CardTradeRecordEntity> queryCardTradeRecord(String traceNo) {
        return Observable.unsafeCreate(subscriber -> emitQueryRecord(traceNo, subscriber));
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> queryCardTradeRecords(long startIndex, int pageSize) {
        // Paged read of local records; see emitQueryRecordList for how startIndex and pageSize
        // select rows.
        return Observable.unsafeCreate(subscriber -> emitQueryRecordList(startIndex, pageSize, subscriber));
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> queryAllCardTradeRecords() {
        return Observable.unsafeCreate(subscriber -> emitQueryAllList(subscriber));
    }

    @Override
    public Observable<Boolean> delCardTradeRecords(String acquirer) {
        // Removes only the local records whose Acquirer_name equals acquirer.
        return Observable.unsafeCreate(subscriber -> emitDelRecordList(acquirer,subscriber));
    }

    @Override
    public Observable<Boolean> delAllCardTradeRecords() {
        return Observable.unsafeCreate(subscriber -> emitDelAllList(subscriber));
    }

    @Override
    public Observable<Boolean> addNote(String traceNo, String message) {
        return Observable.unsafeCreate(subscriber -> emitNote(traceNo, message, subscriber));
    }

    @Override
    public Observable<CloseQrcodeEntity> closeQrcodeOrder(String orderId, String amount, String remark, String orderNo) {
        return Observable.unsafeCreate(subscriber -> emitCloseQrcodeOrder(orderId, amount, remark, orderNo, subscriber));
    }

    @Override
    public Observable<CloseScanEntity> closeScanOrder(String orderId, String amount, String remark, String orderNo) {
        return Observable.unsafeCreate(subscriber -> emitCloseScanOrder(orderId, amount, remark, orderNo, subscriber));
    }

    @Override
    public Observable<CreateQrcodeEntity> createQrcodeOrder(String amount, String tipAmount, String remark, String orderNo) {
        return Observable.unsafeCreate(subscriber -> emitQrcodeOrder(amount, tipAmount, remark, orderNo, subscriber));
    }

    @Override
    public Observable<OctopusOrderEntity> createOctopusOrder(String amount, String tipAmount, String authCode, String remark) {
        return Observable.unsafeCreate(subscriber -> emitOctopusOrder(amount, tipAmount, authCode, remark, subscriber));
    }

    @Override
    public Observable<CreateScanEntity> createScanOrder(String amount, String tipAmount,
                                                        String remark, String orderNo, String authCode) {
        return Observable.unsafeCreate(subscriber -> emitScanOrder(amount, tipAmount, remark, orderNo, authCode, subscriber));
    }

    @Override
    public Observable<PreAuthEntity> completePreAuth(String preAuthNo, String amount, String auditUserNo) {
        return Observable.unsafeCreate(subscriber -> emitCompletePreAuth(preAuthNo, amount, auditUserNo, subscriber));
    }

    @Override
    public Observable<PayRefundHistoryList> getCryptoRefundHistory(String orderNo) {
        return Observable.unsafeCreate(subscriber -> emitCryptoPayRefundHistory(orderNo, subscriber));
    }

    @Override
    public Observable<CryptoTradeEntity> getCryptoOrderInfo(String orderNo) {
        return Observable.unsafeCreate(subscriber -> emitCryptoTradeInfo(orderNo, subscriber));
    }

    @Override
    public Observable<TradeListEntity> getCryptoTradeList(String merchantNo, int pageNo, String startTime,
                                                          String endTime) {
        return Observable.unsafeCreate(subscriber -> emitCryptoTradeList(merchantNo, pageNo, startTime, endTime, subscriber));
    }

    @Override
    public Observable<RefundEntity> refundCryptoPay(String orderNo, String amount, String remark) {
        return Observable.unsafeCreate(subscriber -> emitCryptoRefund(orderNo, amount, remark, subscriber));
    }

    @Override
    public Observable<Boolean> addCryptoNote(String orderNo, String message) {
        return Observable.unsafeCreate(subscriber -> emitCryptoNote(orderNo, message, subscriber));
    }

    @Override
    public Observable<CreateCryptoQrcodeEntity> cryptoQrcodeOrder(CryptoPayOrderRequest request) {
        // The prepared request goes to payService unchanged.
        return Observable.unsafeCreate(subscriber -> emitCreateCryptoOrder(request, subscriber));
    }

    @Override
    public Observable<CryptoCoinListEntity> getCryptoCoinList() {
        return Observable.unsafeCreate(subscriber -> emitCryptoRate(subscriber));
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(String mobile, String auth) {
        // Customer lookup keyed by mobile, with the auth value sent alongside it.
        return Observable.unsafeCreate(subscriber -> emitPayCustomerInfo(mobile, auth, subscriber));
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String openId, String auth) {
        // Same lookup as getPayCustomerInfo but keyed by openId.
        return Observable.unsafeCreate(subscriber -> emitPayCustomerInfoByOpenId(openId, auth, subscriber));
    }

    @Override
    public Observable<TradeListEntity> getTradeList(String startTime, String endTime, int pageNo, int pageSize, String mobile, String scanCode, String operator, String tradeType) {
        // Resolves to the nine-argument emitTradeList overload, which fills the time bounds and
        // blanks scanCode and operator.
        return Observable.unsafeCreate(subscriber -> emitTradeList(startTime, endTime, pageNo, pageSize, mobile, scanCode, operator, tradeType, subscriber));
    }

    @Override
    public Observable<TradeListEntity> getPreAuthList(int pageNo, int pageSize, String mobile, String scanCode, String operator) {
        // Undated pre-auth list; see the seven-argument emitPreAuthList.
        return Observable.unsafeCreate(subscriber -> emitPreAuthList(pageNo, pageSize, mobile, scanCode, operator, subscriber));
    }

    @Override
    public Observable<TradeListEntity> getPreAuthList(String startTime, String endTime, int pageNo, int pageSize, String mobile, String scanCode, String operator) {
        // Dated pre-auth list; see the eight-argument emitPreAuthList.
        return Observable.unsafeCreate(subscriber -> emitPreAuthList(startTime, endTime, pageNo, pageSize, mobile, scanCode, operator, subscriber));
    }

    /**
     * Calls getPayCustomerInfo on qtService and emits only the data field.
     */
    private void emitPayCustomerInfo(String mobile, String auth, final Subscriber<? super PayCustomerInfoEntity> subscriber) {
        ResponseDataWrapper<PayCustomerInfoEntity> dataWrapper = qtService.getPayCustomerInfo(mobile, auth);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Calls getPayCustomerInfoByOpenId on qtService, keyed by openId instead of mobile, and emits
     * only the data field.
     */
    private void emitPayCustomerInfoByOpenId(String openId, String auth, final Subscriber<? super PayCustomerInfoEntity> subscriber) {
        ResponseDataWrapper<PayCustomerInfoEntity> dataWrapper = qtService.getPayCustomerInfoByOpenId(openId, auth);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Fills the time bounds and leaves the merchantId slot null, the reverse of the other
     * emitTradeList overload; scanCode and operator are blanked to null as in the statistics
     * helpers.
     */
    private void emitTradeList(String startTime, String endTime, int pageNo, int pageSize, String mobile, String scanCode,
                               String operator, String tradeType, final Subscriber<? super TradeListEntity> subscriber) {
        scanCode = TextUtils.isEmpty(scanCode) ? null : scanCode;
        operator = TextUtils.isEmpty(operator) ? null : operator;
        ResponseDataWrapper<TradeListEntity> dataWrapper = queryService.getTradeList(startTime, endTime, null, pageNo, pageSize, mobile, scanCode, operator, tradeType);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Undated form: the seven-argument service call gets null for its first two slots, and empty
     * scanCode or operator become null.
     */
    private void emitPreAuthList(int pageNo, int pageSize, String mobile, String scanCode,
                                 String operator, final Subscriber<? super TradeListEntity> subscriber) {
        scanCode = TextUtils.isEmpty(scanCode) ? null : scanCode;
        operator = TextUtils.isEmpty(operator) ? null : operator;
        ResponseDataWrapper<TradeListEntity> dataWrapper = queryService.getPreAuthList(null, null, pageNo, pageSize, mobile, scanCode, operator);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Dated form: calls the nine-argument getPreAuthList with two leading nulls before startTime
     * and endTime.
     */
    private void emitPreAuthList(String startTime, String endTime, int pageNo, int pageSize, String mobile, String scanCode,
                                 String operator, final Subscriber<? super TradeListEntity> subscriber) {
        scanCode = TextUtils.isEmpty(scanCode) ? null : scanCode;
        operator = TextUtils.isEmpty(operator) ? null : operator;
        ResponseDataWrapper<TradeListEntity> dataWrapper = queryService.getPreAuthList(null, null, startTime, endTime, pageNo, pageSize, mobile, scanCode, operator);
        msgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }
}
