/*
 * Drives a card trade detail screen. `initByArguments` checks the interactor and the record id in
 * the `Bundle`, `loadTransaction` fetches the record, and `bindTradeRecord` fills the view and
 * stores the record in `tradeRecord`, which `printReceipt` and `voidTradeRecord` later read.
 * `tradeVoid` either voids at once or first asks for a password in a dialog checked by
 * `checkPassword`. A successful void marks the record void, rebinds it, broadcasts, and for one
 * interactor type prints a receipt. A barcode of the trace number is rendered through a deferred
 * observable when a setting enables it.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.view.CardTradeDetailView;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class CardTradeDetailPresenter extends BasePresenter {
    /**
     * Bundle key under which `initByArguments` expects the record id.
     */
    public static final String ARG_CARD_TRADE_RECORD_ID = "arg_card_trade_record_id";

    public Context context;
    public CardTradeDetailView view;
    /**
     * Set by `bindTradeRecord`, so `printReceipt` and `voidTradeRecord` act on the record from the
     * latest bind.
     */
    public CardTradeRecordEntity tradeRecord;
    public SwipingCardInteractor swipingCardInteractor;
    public ExecutorTransformer executorTransformer;

    @Inject
    public CardTradeDetailPresenter(Context context, SwipingCardInteractorFactory swipingCardInteractor, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.swipingCardInteractor = swipingCardInteractor.getSwipeCardImpl();
    }

    public void setView(CardTradeDetailView view) {
        this.view = view;
    }

    public void initByArguments(Bundle args) {
        // All three failure cases (no interactor, no `Bundle`, empty id) show the same
        // `param_error` toast, finish the activity through the inherited `interaction`, and return
        // before any load starts.
        if(this.swipingCardInteractor == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }

        if(args == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }

        final String tradeRecordId = args.getString(ARG_CARD_TRADE_RECORD_ID);
        if(TextUtils.isEmpty(tradeRecordId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }

        loadTransaction(tradeRecordId);
    }

    private void generateBarcode(String content, Subscriber<? super Bitmap> subscriber) {
        // Width is the screen width minus a 25dp margin on each side. For example, on a
        // 1080px-wide screen where `dip2px` maps 25dp to 75px, the width is 1080 - 150 = 930px,
        // with a 70dp height.
        final int imageWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 25.0F) * 2;
        final int imageHeight = ScreenUtil.dip2px(context, 70.0F);
        // Emits exactly one bitmap and then completes.
        subscriber.onNext(BarcodeUtil.createBarcode(context, content, imageWidth, imageHeight, true, true));
        subscriber.onCompleted();
    }

    private void showBarcode(Bitmap barcode) {
        view.setBarcode(barcode);
    }

    public final Observable<Bitmap> createBarcodeObservable(final String content) {
        // `unsafeCreate` defers `generateBarcode` until subscription, so the bitmap is built
        // wherever the executor transformer schedules the work.
        return Observable.unsafeCreate(subscriber -> generateBarcode(content, subscriber));
    }

    public final void bindTradeRecord(CardTradeRecordEntity tradeRecord) {
        this.tradeRecord = tradeRecord;

        // The sale flag is the inverse of the void flag; it picks the type label and decides
        // whether the void button shows, so rebinding after a void hides that button.
        final boolean isSale = !tradeRecord.isIs_void();

        view.setCollectionMode(tradeRecord.getIssuer());
        view.setTradeSign(MoneyUtil.getCurrencySymbol(context));
        view.setTradeMoney(MoneyUtil.convertFromUnitPrice(context, tradeRecord.getTotal_amount(), 2));
        view.setTradeSysn(tradeRecord.getTrace_no());
        view.setAppCode(tradeRecord.getApp_code());
        view.setTradeTime(DateUtil.longToStr(tradeRecord.getDate_time(), "yyyy-MM-dd HH:mm:ss"));
        view.setTradeType(context.getString(isSale ? R.string.trade_sale : R.string.trade_void));
        view.setTradeStatus(context.getString(R.string.success));
        view.setVoidBtnVisible(isSale);

        // The invoice number is shown only when positive; zero or a negative value leaves that
        // view field as it was.
        if (tradeRecord.getInvoice_no() > 0) {
            view.setInvoiceNo(tradeRecord.getFormatInvoiceNo());
        }
        // A non-empty tenure marks an instalment trade. The monthly and interest amounts get the
        // currency symbol prefixed and are converted from unit price with 2 decimals, like the
        // total.
        if (!TextUtils.isEmpty(tradeRecord.getTenure())) {
            view.setTenure(tradeRecord.getTenure());
            view.setMonthlyAmt(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(context, tradeRecord.getMonthlyAmt(), 2));
            view.setInterestAmt(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(context, tradeRecord.getInterestAmt(), 2));
        }

        // The barcode needs the setting on and `ApkUtil.isPackageMain` false, and it encodes the
        // trace number.
        if(SettingConfigUtils.isBarCodeOpen(context) && !ApkUtil.isPackageMain(context)) {
            createBarcodeObservable(tradeRecord.getTrace_no())
                    .compose(executorTransformer.transformer())
                    .subscribe(barcode -> showBarcode(barcode));
        }
    }

    public final boolean checkPassword(String pass) {
        // Only the fixed string "0000" passes. On any other input the toast is shown and false is
        // returned, which keeps the confirm dialog open.
        if(TextUtils.isEmpty(pass) || !"0000".equalsIgnoreCase(pass)) {
            view.showToast(context.getString(R.string.password_error_retry));
            return false;
        }

        return true;
    }

    public final void loadTransaction(String tradeRecordId) {
        // Paired with `hideLoading` in `onFinally` below.
        view.showLoading();
        addSubscription(swipingCardInteractor.getTransaction(context, tradeRecordId)
                .compose(executorTransformer.transformer()).subscribe(
                new DefaultSubscriber<CardTradeRecordEntity>(context) {
                    @Override
                    public void onNext(CardTradeRecordEntity cardTradeRecordEntity) {
                        super.onNext(cardTradeRecordEntity);

                        bindTradeRecord(cardTradeRecordEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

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
     * The parameter shadows the field. Only a `BeaSwipingCardInteractor` prints here, using the
     * record emitted by the void; any other interactor does nothing.
     */
    public final void printSaleReceipt(SwipingCardInteractor swipingCardInteractor, CardTradeRecordEntity voidTradeRecord) {
        if(swipingCardInteractor instanceof BeaSwipingCardInteractor) {
            view.showLoading(context.getString(R.string.printing_please_wait));
            addSubscription(swipingCardInteractor.salePrint(context, voidTradeRecord)
                    .compose(executorTransformer.transformer()).subscribe(
                            new DefaultSubscriber<Boolean>(context) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);

                                view.showToast(t.getMessage());
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();

                                view.hideLoading();
                            }
                        }));
        }
    }

    public void printReceipt() {
        if(swipingCardInteractor == null) {
            return;
        }

        view.showLoading(context.getString(R.string.printing_please_wait));
        // Reprints the bound `tradeRecord`; the `onNext` override below only defers to the base
        // subscriber.
        addSubscription(swipingCardInteractor.reprint(context, tradeRecord).compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);

                                   view.showToast(t.getMessage());
                               }

                               @Override
                               public void onFinally() {
                                   super.onFinally();

                                   view.hideLoading();
                               }

                               @Override
                               public void onNext(Boolean aBoolean) {
                                   super.onNext(aBoolean);
                               }
                }));
    }

    public final void voidTradeRecord() {
        if(this.swipingCardInteractor == null) {
            return;
        }

        // Voids by the current record's trace number. No loading indicator is shown for this call,
        // and there is no `onFinally` override.
        addSubscription(swipingCardInteractor.voidTrade(context, tradeRecord.getTrace_no())
                .compose(executorTransformer.transformer()).subscribe(
                new DefaultSubscriber<CardTradeRecordEntity>(context) {
                    @Override
                    public void onNext(CardTradeRecordEntity voidTradeRecord) {
                        super.onNext(voidTradeRecord);

                        // The local copy is flagged void and rebound instead of reloaded, so the
                        // screen updates from the emitted result alone.
                        tradeRecord.setIs_void(true);
                        bindTradeRecord(tradeRecord);
                        // The same action string the adjust presenter sends, so listeners treat a
                        // void like a new card trade.
                        view.sendLocalBroadcast("in.fenmevan.action.new_card_trade");

                        Timber.d("card trade void result is %s", voidTradeRecord);

                        printSaleReceipt(swipingCardInteractor, voidTradeRecord);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        view.showToast(t.getMessage());
                    }
                }));
    }

    public void tradeVoid() {
        if(this.swipingCardInteractor == null) {
            return;
        }

        // A `GpSwipingCardInteractor` voids without the password dialog; every other interactor
        // needs the dialog's right button and a passing `checkPassword`.
        if (swipingCardInteractor instanceof GpSwipingCardInteractor) {
            voidTradeRecord();
        } else {
            view.showConfirmDialog(new SimpleEditDialog.Builder.OnBtnClickListener() {
                @Override
                public void onLeftBtnClick(SimpleEditDialog dialog, String password) {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnClick(SimpleEditDialog dialog, String password) {
                    // On a wrong password the dialog stays open for another try.
                    if(!checkPassword(password)) return;

                    dialog.dismiss();
                    voidTradeRecord();
                }
            });
        }
    }
}
