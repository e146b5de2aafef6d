/*
 * Card operations for this path, each wrapping one asynchronous static call on
 * BeaSwipingCardActivity in an RxJava 1 Observable. Every subscription starts that call anew and
 * passes a callback. On success the callback emits one value and completes; on failure it errors
 * with a SwipeCardException carrying the message. Sale, void, adjust and lookup emit trade
 * records, settle emits the settlement summary, and sign-on emits true. Printing is delegated to
 * the two print helpers in this package, and a sale prints two receipts in sequence.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.SwipeCardException;
import in.fenmevan.nearbymerchant.trade.activity.card.BeaSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.presenter.card.DefaultSwipingCardInteractor;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class BeaSwipingCardInteractor extends DefaultSwipingCardInteractor {

    @Override
    public Observable<CardTradeRecordEntity> adjust(Context context, final CardTradeRecordEntity mEntity) {
        // unsafeCreate runs the lambda for every subscriber, so each subscribe starts a separate
        // adjust request.
        return Observable.unsafeCreate(subscriber ->
                subscribeAdjust(context, mEntity, subscriber)
        );
    }

    private void subscribeAdjust(Context context, CardTradeRecordEntity mEntity, Subscriber subscriber) {

        // The adjustment is keyed by the record's trace number and acquirer name; only those two
        // values reach the activity.
        BeaSwipingCardActivity.adjustTrade(context,
                mEntity.getTrace_no(),
                mEntity.getAcquirer_name(),
                new TradeResultCallback() {
                    @Override
                    public void onTransaction(CardTradeRecordEntity entity) {
                        // The Observable contract allows no emission after onCompleted, so the
                        // value must go first.
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailed(String msg) {
                        subscriber.onError(new SwipeCardException(msg));
                    }
                });
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> getAllTransaction(Context context) {
        return Observable.unsafeCreate(
                subscriber ->
                        subscribeAllTransactions(context, subscriber)
        );
    }

    /**
     * Emits the whole list as one item rather than one item per record.
     */
    private void subscribeAllTransactions(Context context, Subscriber subscriber) {

        BeaSwipingCardActivity.getAllTransaction(context, new GetAllTransactionCallback() {
            @Override
            public void onTransactionList(List<CardTradeRecordEntity> entity) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });

    }

    @Override
    public Observable<CardTradeRecordEntity> getTransaction(Context context, String traceNo) {
        return Observable.unsafeCreate(subscriber ->
                subscribeTransaction(context, traceNo, subscriber)
        );
    }

    private void subscribeTransaction(Context context, String traceNo, Subscriber subscriber) {
        // Looks up one trade by trace number and emits it as a single record.
        BeaSwipingCardActivity.getTransaction(context, traceNo, new TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity entity) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });
    }

    @Override
    public Observable<Boolean> reprint(Context context, CardTradeRecordEntity receipt) {
        // Reprints pass true, so the copy title line is left out of the receipt.
        return new CardTradePrintHelper(true).printReceipt(context, receipt);
    }

    @Override
    public Observable<Boolean> salePrint(Context context, final CardTradeRecordEntity tradeResult) {
        CardTradePrintHelper printHelper = new CardTradePrintHelper(false);
        // Marked before printing so the first pass prints the merchant copy.
        tradeResult.setMerchantCopy(true);

        // repeat(2) subscribes to the print Observable a second time once the first completes.
        // doOnCompleted clears the merchant flag after each pass, so the flag is already false
        // when the second pass starts and stays false after the whole sequence.
        return printHelper.printReceipt(context, tradeResult).doOnCompleted(
                () -> clearMerchantCopy(tradeResult)
        ).repeat(2);
    }

    /**
     * Resets only the merchant-copy flag; nothing else on the record changes.
     */
    public static void clearMerchantCopy(CardTradeRecordEntity trade) {
        trade.setMerchantCopy(false);
    }

    @Override
    public Observable<CardTradeRecordEntity> saleTrade(Context context, long amount, long tipAmount) {
        return Observable.unsafeCreate(subscriber ->
                subscribeSaleTrade(context, amount, subscriber)
        );
    }

    private void subscribeSaleTrade(Context context, long amount, Subscriber subscriber) {
        BeaSwipingCardActivity.saleTrade(context, amount, new TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity entity) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });
    }

    @Override
    public Observable<SettleDataListEntity> settle(Context context) {
        return Observable.unsafeCreate(subscriber ->
                subscribeSettle(context, subscriber)
        );
    }

    private void subscribeSettle(Context context, Subscriber subscriber) {
        // Settlement uses the activity's own callback type. Its success hands over the whole
        // settlement summary that settlePrint later consumes.
        BeaSwipingCardActivity.settleTrade(context, new BeaSwipingCardActivity.BeaSettleCallback() {
            @Override
            public void onSuccess(SettleDataListEntity entity) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });

    }

    @Override
    public Observable<Boolean> settlePrint(Context context, SettleDataListEntity settleData) {
        // Settlement slips come from SettlePrintHelper, which lays out per-acquirer and per-issuer
        // totals.
        return new SettlePrintHelper().printReceipt(context, settleData);
    }

    @Override
    public Observable<Boolean> signOn(Context context) {
        return Observable.unsafeCreate(subscriber ->
                subscribeSignOn(context, subscriber));
    }

    private void subscribeSignOn(Context context, Subscriber subscriber) {
        BeaSwipingCardActivity.signOn(context, new SignOnCallback() {
            @Override
            public void onSuccess() {
                // Sign-on carries no data on success, so a fixed true is emitted.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });
    }

    @Override
    public Observable<CardTradeRecordEntity> voidTrade(Context context, String traceNo) {
        return Observable.unsafeCreate(subscriber ->
                subscribeVoidTrade(context, traceNo, subscriber));
    }

    private void subscribeVoidTrade(Context context, String traceNo, Subscriber subscriber) {
        // Voids by trace number alone and emits the record the activity returns for the voided
        // trade.
        BeaSwipingCardActivity.voidTrade(context, traceNo, new TradeResultCallback() {
            @Override
            public void onTransaction(CardTradeRecordEntity entity) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }

            @Override
            public void onFailed(String msg) {
                subscriber.onError(new SwipeCardException(msg));
            }
        });
    }
}
