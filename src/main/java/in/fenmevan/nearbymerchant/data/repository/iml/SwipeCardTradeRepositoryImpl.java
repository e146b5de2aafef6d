/*
 * Sends bank-card sale and reversal requests to a card-payment service and returns the results as
 * Observables. Both public methods call initTradeService before building their Observable, so the
 * lazily created proxy exists when the subscription code runs. A sale builds its request when the
 * method is called and emits the raw response. A reversal builds its request at subscription time
 * and passes the result through the shared NetMsgHandler before emitting it.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.SwipeCardReversalRequest;
import in.fenmevan.nearbymerchant.data.network.request.SwipeCardTradeRequest;
import in.fenmevan.nearbymerchant.data.network.service.SwipeCardTradeService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;

import rx.Observable;
import rx.Subscriber;

public class SwipeCardTradeRepositoryImpl implements SwipeCardTradeRepository {

    /**
     * Null until initTradeService first runs; later calls reuse the same proxy.
     */
    public SwipeCardTradeService tradeService;
    public Context context;

    public final NetMsgHandler msgHandler;

    public SwipeCardTradeRepositoryImpl(Context context) {
        this.context = context;
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<AllinPayCardTradeResponseEntity> bankCardTrade(String cardNo, String accno, String buscid, String track) {
        initTradeService();
        // The request is built once and captured by the lambda, so every subscription sends this
        // same request object.
        final SwipeCardTradeRequest request = new SwipeCardTradeRequest(context, cardNo, accno, track);
        request.setBuscid(buscid);
        return Observable.unsafeCreate((Observable.OnSubscribe<AllinPayCardTradeResponseEntity>) subscriber -> {
            subscriber.onNext(tradeService.bankCardTrade(request));
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<RefundEntity> bankCardReversal(String accno, String cardNo, String track, String buscid) {
        initTradeService();
        return Observable.unsafeCreate(subscriber -> emitBankCardReversal(cardNo, accno, track, buscid, subscriber));
    }

    private void emitBankCardReversal(String cardno, String accno, String track, String buscid, Subscriber subscriber) {
        SwipeCardReversalRequest request = new SwipeCardReversalRequest(context, cardno, accno, track);
        request.setBuscid(buscid);
        RefundEntity refundEntity = tradeService.bankCardReversal(request);
        msgHandler.handleError(subscriber, refundEntity);
        subscriber.onNext(refundEntity);
        subscriber.onCompleted();
    }

    /**
     * Creates the proxy from createQposPayInstance only on the first call; later calls leave the
     * existing one in place.
     */
    public void initTradeService() {
        if (tradeService == null) {
            tradeService = RetrofitCreatorFactory.createQposPayInstance().getService(SwipeCardTradeService.class);
        }
    }
}
