/*
 * Declares bank-card sale and reversal calls whose results arrive through rx Observables.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;

import rx.Observable;

/**
 * A reversal yields RefundEntity, the same type payment refunds use, while a sale yields its own
 * response entity.
 */
public interface SwipeCardTradeRepository {

    /**
     * allinpay sale
     * @return
     */
    Observable<AllinPayCardTradeResponseEntity> bankCardTrade(String allinpaySN, String charset, String version, String tradeAmount);

    /**
     * allinpay reversal
     * @return
     */
    Observable<RefundEntity> bankCardReversal(String allinpaySN, String transactionNO, String tradeTraceCode, String amount);
}
