/*
 * Connects card-payment operations to the static entry points of FdSwipingCardActivity and to a
 * PayDataRepository, and exposes each operation as an RxJava Observable. Each callback-based
 * activity call is wrapped with unsafeCreate. A successful callback emits one value and completes,
 * and a failure signals a SwipeCardException, or a PrintException for reprints. Results then go on
 * to a repository write: a save after a sale, an update after a void, and an amount upload after
 * an adjustment. Settlement gathers acquirer totals into a list that the callback and the final
 * mapping step share, deletes local records for each acquirer, and then builds a summary.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.firstdata;

import android.content.Context;

import com.pax.fdms.opensdk.GetTotalMsg;
import com.pax.fdms.opensdk.GetTotalResponse;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.SwipeCardException;
import in.fenmevan.nearbymerchant.print.PrintException;
import in.fenmevan.nearbymerchant.trade.activity.card.FdSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.presenter.card.DefaultSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class FdSwipingCardInteractor extends DefaultSwipingCardInteractor {

    /**
     * Each query, save, update, upload and delete in this class goes through this repository,
     * which the constructor supplies.
     */
    public PayDataRepository repository;

    public FdSwipingCardInteractor(PayDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<CardTradeRecordEntity> getTransaction(Context ctx, String tradeNum) {
        return repository.queryCardTradeRecord(tradeNum);
    }

    @Override
    public Observable<CardTradeRecordEntity> saleTrade(Context ctx, long tradeAmt, long tipAmt, boolean needSign) {
        // The activity's result reaches the caller only after saveCardTradeRecord emits, so the
        // caller sees the saved record. A failed save ends the stream with an error even when the
        // payment itself succeeded.
        return Observable.<CardTradeRecordEntity>unsafeCreate(subscriber -> startSaleTrade(ctx, tradeAmt, tipAmt, needSign, subscriber))
                .flatMap(this::saveTradeRecord);
    }

    @Override
    public Observable<Boolean> salePrint(Context ctx, CardTradeRecordEntity trade) {
        // Nothing is printed here; the Observable emits true at once.
        return Observable.just(true);
    }

    @Override
    public Observable<CardTradeRecordEntity> voidTrade(Context ctx, String tradeNum) {
        // The record is looked up by tradeNum first. If the lookup yields null, prepareVoid turns
        // it into an error before any activity is started.
        return repository.queryCardTradeRecord(tradeNum)
                .flatMap(trade -> prepareVoid(ctx, trade))
                .flatMap(this::updateTradeRecord);
    }

    @Override
    public Observable<CardTradeRecordEntity> adjust(Context ctx, CardTradeRecordEntity trade) {
        // The trade argument is not used here. The record reported by the activity's callback is
        // the one whose amounts are uploaded.
        return Observable.<CardTradeRecordEntity>unsafeCreate(subscriber -> adjustTransaction(ctx, subscriber))
                .flatMap(this::uploadTradeAmount);
    }

    @Override
    public Observable<Boolean> reprint(Context ctx, CardTradeRecordEntity trade) {
        // The receipt is identified by the record's invoice number, as used in reprintReceipt.
        return Observable.unsafeCreate(subscriber -> reprintReceipt(ctx, trade, subscriber));
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> getAllTransaction(Context ctx) {
        return repository.queryAllCardTradeRecords();
    }

    @Override
    public Observable<SettleDataListEntity> settle(Context ctx) {
        // The settle callback fills this list and buildSettleData reads it again after toList. The
        // summary therefore comes from every response batch, even though only deletion results
        // travel down the chain. toList emits only once settleBatch's onComplete has fired.
        List<GetTotalMsg.Response> settleList = new ArrayList<>();
        // Settle every acquirer, drop its local records, then summarize the collected totals
        return Observable.<List<GetTotalMsg.Response>>unsafeCreate(subscriber -> settleBatch(ctx, settleList, subscriber))
                .flatMap(Observable::from)
                .flatMap(this::deleteAcquirerRecords)
                .toList()
                .map(integers -> buildSettleData(settleList, integers));
    }

    @Override
    public Observable<Boolean> settlePrint(Context ctx, SettleDataListEntity data) {
        // Nothing is printed here; the Observable emits true at once.
        return Observable.just(true);
    }

    private Observable<CardTradeRecordEntity> saveTradeRecord(CardTradeRecordEntity trade) {
        return repository.saveCardTradeRecord(trade);
    }

    private Observable<CardTradeRecordEntity> uploadTradeAmount(CardTradeRecordEntity trade) {
        // The trace number, total and tip of the record returned by the adjust activity are passed
        // on together.
        return repository.uploadTradeAmount(trade.getTrace_no(), trade.getTotal_amount(), trade.getTip_amount());
    }

    private Observable<CardTradeRecordEntity> updateTradeRecord(CardTradeRecordEntity trade) {
        // This persists the void flag set in voidTransaction.
        return repository.updateCardTradeRecord(trade);
    }

    private Observable<CardTradeRecordEntity> prepareVoid(Context ctx, CardTradeRecordEntity trade) {
        if (trade == null) {
            // A null lookup result stops the void here, so FdSwipingCardActivity.voidTrade is
            // never started without an original record.
            return Observable.error(new SwipeCardException("Original Transaction Not Existed"));
        }
        // This activity voids by invoice number. The number is read here, before the activity
        // starts, and is captured by the lambda.
        int invoice_no = trade.getInvoice_no();
        return Observable.unsafeCreate(subscriber -> voidTransaction(ctx, invoice_no, trade, subscriber));
    }

    private void voidTransaction(Context context, int invoice_no, CardTradeRecordEntity record, Subscriber subscriber) {
        // The callback's own trade argument is ignored, because the voided result is taken from
        // the stored record.
        FdSwipingCardActivity.voidTrade(context, invoice_no, new SwipingCardInteractor.TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity trade) {
                // The original record is emitted, marked as voided
                record.setIs_void(true);
                subscriber.onNext(record);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String cause) {
                subscriber.onError(new SwipeCardException(cause));
            }
        });
    }

    private void adjustTransaction(Context context, Subscriber subscriber) {
        // The activity is given -1 rather than a number taken from a record.
        FdSwipingCardActivity.adjust(context, -1, new SwipingCardInteractor.TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity trade) {
                subscriber.onNext(trade);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String cause) {
                subscriber.onError(new SwipeCardException(cause));
            }
        });
    }

    private void reprintReceipt(Context context, CardTradeRecordEntity record, Subscriber subscriber) {
        // record must be non-null, because getInvoice_no is called on it before the activity
        // starts.
        FdSwipingCardActivity.reprint(context, record.getInvoice_no(), new SwipingCardInteractor.ReprintCallback() {
            @Override
            public void onSuccess() {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String cause) {
                // Reprint failures surface as PrintException, unlike the SwipeCardException used
                // by the other operations.
                subscriber.onError(new PrintException(cause));
            }
        });
    }

    private void startSaleTrade(Context context, long tradeAmt, long tipAmt, boolean needSign, Subscriber subscriber) {
        // needSign is passed straight to the activity. The single callback result is emitted and
        // the stream then completes.
        FdSwipingCardActivity.saleTrade(context, tradeAmt, tipAmt, needSign, new SwipingCardInteractor.TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity trade) {
                subscriber.onNext(trade);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String cause) {
                subscriber.onError(new SwipeCardException(cause));
            }
        });
    }

    private void settleBatch(Context context, List<GetTotalMsg.Response> settleList, Subscriber subscriber) {
        // onSuccess does not complete the stream. Each batch delivered before onComplete is stored
        // and also emitted, and completion waits for the separate onComplete callback.
        FdSwipingCardActivity.settle(context, new FdSwipingCardActivity.FdSettleCallback() {
            @Override
            public void onSuccess(List<GetTotalMsg.Response> response) {
                // The batch is appended before it is emitted, so settleList already holds it when
                // the downstream steps handle it.
                settleList.addAll(response);
                subscriber.onNext(response);
            }

            @Override
            public void onComplete() {
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String cause) {
                subscriber.onError(new SwipeCardException(cause));
            }
        });
    }

    private Observable<Boolean> deleteAcquirerRecords(GetTotalMsg.Response acquire) {
        // Local records are deleted by acquirer name, once for each settled response. The Boolean
        // result is collected by toList in settle.
        return repository.delCardTradeRecords(acquire.getAcquirerName());
    }

    /**
     * Builds one AcquireDataEntity per response, in input order. The merchant name, merchant id,
     * terminal id and time are set at the top level on every pass, so the last response wins. For
     * example, responses from merchants A and then B leave merchantName as B. An empty list gives
     * an empty acquirer list and leaves those top-level fields unset.
     */
    public static SettleDataListEntity buildSettleData(List<GetTotalMsg.Response> rawSettleList, List<Boolean> delCount) {
        SettleDataListEntity data = new SettleDataListEntity();
        List<SettleDataListEntity.AcquireDataEntity> entityList = new ArrayList<>(rawSettleList.size());

        for (GetTotalResponse settle : rawSettleList) {
            SettleDataListEntity.AcquireDataEntity entity = new SettleDataListEntity.AcquireDataEntity();
            data.setMerchantName(settle.getMerchantName());
            data.setMerchantId(settle.getMerchantId());
            data.setTerminalId(settle.getTerminalId());
            // The response time is reformatted from the compact yyyyMMddHHmmss form to yyyy-MM-dd
            // HH:mm:ss for display.
            data.setTransTime(DateUtil.transferFormat(settle.getDateTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            entity.setBatchNo(String.valueOf(settle.getBatchNo()));
            entity.setAcquirer(settle.getAcquirerName());
            // Amounts are turned into plain strings with String.valueOf, with no decimal point or
            // currency formatting added.
            entity.setSaleMoney(String.valueOf(settle.getSaleTotalAmt()));
            // Counts are narrowed to int, so any value above Integer.MAX_VALUE would wrap.
            entity.setSaleCount((int) settle.getSaleTotalNum());
            entity.setVoidedSaleMoney(String.valueOf(settle.getSaleVoidTotalAmt()));
            entity.setVoidedSaleCount((int) settle.getSaleVoidTotalNum());
            entity.setRefundMoney(String.valueOf(settle.getRefundTotalAmt()));
            entity.setRefundCount((int) settle.getRefundTotalNum());
            entity.setVoidedRefundMoney(String.valueOf(settle.getRefundVoidTotalAmt()));
            entity.setVoidedRefundCount((int) settle.getRefundVoidTotalNum());
            entityList.add(entity);
        }
        data.setAcquireDataList(entityList);
        return data;
    }

}
