/*
 * Base for swiping-card interactors: it implements every interface method so a subclass overrides
 * only what its terminal supports. Most defaults return null rather than an Observable, signOn
 * returns an error Observable, and the four-argument saleTrade forwards to a three-argument
 * overload.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.SwipeCardException;

import java.util.List;

import rx.Observable;

/**
 * 提供 {@link SwipingCardInteractor} 的默认实现
 */
public abstract class DefaultSwipingCardInteractor implements SwipingCardInteractor {

    /**
     * Drops tipsFree and forwards to the three-argument overload, so a subclass that overrides
     * only that overload serves both call forms.
     */
    @Override
    public Observable<CardTradeRecordEntity> saleTrade(Context context, long tradeAmount, long tipsAmount, boolean tipsFree) {
        return saleTrade(context, tradeAmount, tipsAmount);
    }

    public Observable<CardTradeRecordEntity> saleTrade(Context context, long tradeAmount, long tipsAmount) {
        return null;
    }

    @Override
    public Observable<Boolean> salePrint(Context context, CardTradeRecordEntity entity) {
        return null;
    }

    /**
     * Emits a SwipeCardException to subscribers instead of returning null, so callers receive the
     * message through onError.
     */
    @Override
    public Observable<Boolean> signOn(Context context) {
        return Observable.error(new SwipeCardException("The current account does not support this function"));
    }

    @Override
    public Observable<Boolean> reprint(Context context, CardTradeRecordEntity entity) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> adjust(Context context, CardTradeRecordEntity entity) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> voidTrade(Context context, String outTradeNo) {
        return null;
    }

    @Override
    public Observable<List<CardTradeRecordEntity>> getAllTransaction(Context context) {
        return null;
    }

    @Override
    public Observable<CardTradeRecordEntity> getTransaction(Context context, String outTradeNo) {
        return null;
    }

    @Override
    public Observable<SettleDataListEntity> settle(Context context) {
        return null;
    }

    @Override
    public Observable<Boolean> settlePrint(Context context, SettleDataListEntity settleData) {
        return null;
    }
}
