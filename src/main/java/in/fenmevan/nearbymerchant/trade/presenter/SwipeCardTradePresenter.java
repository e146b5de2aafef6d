/*
 * Runs one card payment from start to result. startGetCardInfo stores the order fields, converts
 * the amount and binds a new card service engine. The engine reports back through
 * readCardCallback: a bind result starts the card check, and a magnetic or chip read calls trade.
 * trade sends the minor-unit amount and the card data through the repository, stores the response
 * and moves on to the result screen. handleBack stops the read, and releaseSource unbinds the
 * service; both act on the engine field.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.google.gson.JsonObject;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.AllinPayTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.postrade.callback.onReadCardCallback;
import in.fenmevan.nearbymerchant.postrade.data.CardInfo;
import in.fenmevan.nearbymerchant.postrade.pos.AllinpayServeiceEngineImpl;
import in.fenmevan.nearbymerchant.postrade.pos.IAllInpayServiceEngine;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.AllinPayCardTradeResultActivity;
import in.fenmevan.nearbymerchant.trade.view.SwipeCardTradeView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * Card payment on the terminal: reads the card through its device service (EMV kernel and PIN
 * pad), sends the card data to the payment API, stores the answer as an AllinPay trade record and
 * opens the result page.
 */
public class SwipeCardTradePresenter extends BasePresenter {

    public final Context context;
    public final SwipeCardTradeRepository repository;
    public final ExecutorTransformer executorTransformer;
    public SwipeCardTradeView view;
    /**
     * A new engine is created on each startGetCardInfo. It is null before the first call, which
     * releaseSource checks for.
     */
    public IAllInpayServiceEngine engine;

    /**
     * amount is kept as given; only unitAmount is sent to the kernel and the API.
     */
    public String amount;
    public String unitAmount;
    public String busiCode;
    public String outTradeNo;
    public boolean fromThirdApp;
    /** Set once the card is read, so a second report of the same read starts no second trade. */
    public boolean trading;

    @Inject
    public SwipeCardTradePresenter(Context context, SwipeCardTradeRepository repository,
                                   ExecutorTransformer executorTransformer) {
        this.context = context;
        this.repository = repository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(SwipeCardTradeView view) {
        this.view = view;
    }

    /**
     * amount is in the currency's display unit ("12.5"); the kernel and the API take minor units.
     */
    public void startGetCardInfo(String amount, String busiCode, String outTradeNo,
                                 boolean fromThirdApp, int waitCardTimeout) {
        this.amount = amount;
        // Converted once here so that the card check and the payment request both send the same
        // value.
        this.unitAmount = MoneyUtil.convertToUnitPrice(amount, context);
        this.busiCode = busiCode;
        this.outTradeNo = outTradeNo;
        this.fromThirdApp = fromThirdApp;
        // Cleared so a new payment on the same presenter is not blocked by the previous payment's
        // flag.
        trading = false;

        engine = new AllinpayServeiceEngineImpl();
        // The callback is registered and the timeout set before binding, because the bind result
        // is what starts checkCard.
        engine.init(context, readCardCallback);
        engine.setTimeOut(waitCardTimeout);
        engine.bindAllInPayService();
    }

    /**
     * As a field initializer this runs at construction, so the callback already exists when
     * startGetCardInfo passes it to init.
     */
    public onReadCardCallback readCardCallback = new onReadCardCallback() {
        @Override
        public void bindServiceResult(int code, String message) {
            // Once the bind is answered, the card check starts with the minor-unit amount.
            engine.checkCard(unitAmount);
        }

        @Override
        public void nextStep(int step, String message) {
            ClientLogUtil.log("SwipeCardTradePresenter nextStep " + step);
        }

        @Override
        public void getMagCardInfo(CardInfo cardInfo) {
            trade(cardInfo, "swipe");
        }

        @Override
        public void geICCardInfo(CardInfo cardInfo) {
            // A getCardType() of 2 is sent as entry mode "contactless" and any other value as
            // "chip"; magnetic reads above always send "swipe".
            trade(cardInfo, cardInfo.getCardType() == 2 ? "contactless" : "chip");
        }

        @Override
        public void onError(int errorCode, String message) {
            // Read errors and timeouts go only to the view; trade is not called, so trading stays
            // as it was.
            view.checkCardError(errorCode, message);
        }

        @Override
        public void onTimeout() {
            view.checkCardTimeOut();
        }
    };

    /** The card data sent with the payment as its extend_info. */
    public static String buildExtendInfo(CardInfo card, String entryMode) {
        // Gson's JsonObject keeps insertion order, so the keys come out as entry_mode, cardno,
        // track2, track3, expired_date, service_code, card_sn, then iccdata.
        JsonObject o = new JsonObject();
        o.addProperty("entry_mode", entryMode);
        o.addProperty("cardno", card.getPan());
        o.addProperty("track2", card.getTrack2());
        o.addProperty("track3", card.getTrack3());
        o.addProperty("expired_date", card.getExpired_date());
        o.addProperty("service_code", card.getService_code());
        o.addProperty("card_sn", card.getCardSN());
        o.addProperty("iccdata", card.getIccdata());
        return o.toString();
    }

    public void trade(CardInfo cardInfo, String entryMode) {
        // A second read report for the same payment returns here and sends no second request.
        if (trading) {
            return;
        }
        // The flag is set before the request is sent, and nothing in the request's callbacks
        // resets it; only startGetCardInfo clears it.
        trading = true;
        view.showDataLoading(context.getString(R.string.swipe_card_trading));
        // The card data goes as extend_info, beside the minor-unit amount, business code and
        // merchant order number.
        addSubscription(repository.bankCardTrade(unitAmount, buildExtendInfo(cardInfo, entryMode), busiCode, outTradeNo)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<AllinPayCardTradeResponseEntity>(context) {
                    @Override
                    public void onNext(AllinPayCardTradeResponseEntity entity) {
                        super.onNext(entity);
                        // The record is stored before the result screen opens.
                        saveRecord(entity);
                        view.getCurrentActivity().startActivity(AllinPayCardTradeResultActivity
                                .getCallingIntent(context, entity, busiCode, fromThirdApp));
                        // Finishing takes the card screen off the back stack, so back from the
                        // result screen does not return to it.
                        view.getCurrentActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dataError(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Hides the loading that trade showed before sending.
                        view.hideDataLoading();
                    }
                }));
    }

    /** Keeps the API's answer in the AllinPay trade record table. */
    public void saveRecord(AllinPayCardTradeResponseEntity entity) {
        // Copies the response's top-level fields; the location is stored through getLnglatString.
        AllinPayTradeRecordEntity record = new AllinPayTradeRecordEntity();
        record.setSyssn(entity.getSyssn());
        record.setSysdtm(entity.getSysdtm());
        record.setTxdtm(entity.getTxdtm());
        record.setTxamt(entity.getTxamt());
        record.setTxcurrcd(entity.getTxcurrcd());
        record.setBusicd(entity.getBusicd());
        record.setRespcd(entity.getRespcd());
        record.setRespmsg(entity.getRespmsg());
        record.setResperr(entity.getResperr());
        record.setUserid(entity.getUserid());
        record.setUdid(entity.getUdid());
        record.setMchntnm(entity.getMchntnm());
        record.setClisn(entity.getClisn());
        record.setChnlsn(entity.getChnlsn());
        record.setCardcd(entity.getCardcd());
        record.setLnglat(entity.getLnglatString());
        AllinPayCardTradeResponseEntity.data data = entity.getData();
        // Without a data block, the card number, batch, reference, scheme, shop, store and
        // terminal columns stay unset.
        if (data != null) {
            record.setCardno(data.getCardno());
            record.setBatchno(data.getBatchno());
            record.setRefno(data.refno);
            record.setCardscheme(data.getCardscheme());
            record.setShopname(data.shopname);
            record.setStoreno(data.storeno);
            record.setTermno(data.termno);
        }
        // Each call inserts a new row, one for each response handled in onNext.
        DbProvider.getDaoSession(context).getAllinPayTradeRecordEntityDao().insert(record);
    }

    /** Back (or another app's cancel) stops the card read and closes the screen. */
    public void handleBack() {
        // Only the concrete engine type exposes stopEMV. A null engine or another type fails the
        // instanceof check, and the screen is just finished.
        if (engine instanceof AllinpayServeiceEngineImpl) {
            ((AllinpayServeiceEngineImpl) engine).stopEMV();
        }
        view.getCurrentActivity().finish();
    }

    public void releaseSource() {
        // engine is null until startGetCardInfo has run, so the service is unbound only if it was
        // created.
        if (engine != null) {
            engine.unbindAllInPayService();
        }
    }
}
