/*
 * Confirms an adjustment of a stored card trade, found by its trace number. `confirmAdjust` looks
 * up the transaction, hands the record to the interactor's `adjust` call through `flatMap`, and
 * reports the outcome to the view. `setView` must be called before `confirmAdjust`, because every
 * branch, including the empty-input check, uses `view`. On success a local broadcast announces a
 * new card trade, so other screens can refresh.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.exception.BaseException;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.view.CardTradeAdjustView;

import javax.inject.Inject;

import rx.Observable;

public class CardTradeAdjustPresenter extends BasePresenter {

    public CardTradeAdjustView view;
    public Context context;
    public SwipingCardInteractor swipingCardInteractor;
    public ExecutorTransformer executorTransformer;

    @Inject
    public CardTradeAdjustPresenter(Context context, SwipingCardInteractorFactory swipingCardInteractor, ExecutorTransformer executorTransformer) {
        this.context = context;
        // Keeps the implementation the factory hands back rather than the factory, so every later
        // call in this presenter goes to that one interactor.
        this.swipingCardInteractor = swipingCardInteractor.getSwipeCardImpl();
        this.executorTransformer = executorTransformer;
    }

    public void setView(CardTradeAdjustView view) {
        this.view = view;
    }

    public void confirmAdjust(String tradeTraceNo) {
        // Android `TextUtils.isEmpty` is true for null or a zero-length string; returning here,
        // before `showLoading`, means no `hideLoading` is needed.
        if(TextUtils.isEmpty(tradeTraceNo)) {
            view.showToast("The trace no cannot be empty.");
            return;
        }

        view.showLoading();
        // `getTransaction` emits the stored record, and `flatMap` swaps it for the observable that
        // `adjustTradeRecord` returns, so `onNext` below receives the adjust result, not the
        // lookup result. `compose` applies the executor transformer's scheduling before
        // subscribing.
        addSubscription(swipingCardInteractor.getTransaction(context, tradeTraceNo).flatMap(cardTradeRecordEntity -> adjustTradeRecord(cardTradeRecordEntity)).compose(executorTransformer.transformer()).subscribe(
                new DefaultSubscriber<CardTradeRecordEntity>(context) {
                    @Override
                    public void onNext(CardTradeRecordEntity cardTradeRecordEntity) {
                        super.onNext(cardTradeRecordEntity);

                        view.sendLocalBroadcast("in.fenmevan.action.new_card_trade");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Errors from the lookup, from the adjust call or from the `BaseException`
                        // that `adjustTradeRecord` builds all end up here as a toast.
                        view.showToast(t.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }
                }));
    }

    /**
     * Turns a null record or a record without a trace number into an error observable, so `adjust`
     * is only called for a record that has one.
     */
    private Observable adjustTradeRecord(CardTradeRecordEntity cardTradeRecordEntity) {
        if(cardTradeRecordEntity != null && cardTradeRecordEntity.getTrace_no() != null) {
            return swipingCardInteractor.adjust(context, cardTradeRecordEntity);
        }

        return Observable.error(new BaseException("The trace no does not exist."));
    }
}
