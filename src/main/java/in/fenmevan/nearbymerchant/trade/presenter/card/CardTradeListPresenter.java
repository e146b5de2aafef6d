/*
 * Drives the card-payment trade list screen. It loads every transaction the swiping-card
 * interactor returns, maps them into grouped rows, and hands both collections to the view on each
 * refresh. The same interactor, chosen once at construction, handles adjust and settlement. When
 * it is a BeaSwipingCardInteractor, adjust first asks for a password, and settlement offers a
 * choice between settling now and reprinting the last saved result. Each settlement result is
 * stored as JSON in SpManager before it is printed, which is what the reprint path later reads.
 * setView must run before any method that touches the view.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
import com.cyrabex.essential.widget.dialog.SingleChoiceListDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.card.CardPayAdjustActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.CardPayDetailActivity;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListViewModelWrapper;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.view.CardTradeListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 刷卡交易列表页面 Presenter
 */
public class CardTradeListPresenter extends BaseListPresenter<CardTradeListView, TradeListViewModelWrapper> {
    /**
     * Flat row list shown by the view; clickItem indexes into it and provideListDataSize reports
     * its size. onRefreshLoad empties and refills it in place, so the instance handed to the view
     * stays the same object.
     */
    public List<TradeListItemViewModel> itemViewModels = new ArrayList<>();
    /**
     * Group headers keyed by a Long. They are replaced together with itemViewModels on each
     * refresh and passed to the view alongside them.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Long, TradeGroupModel> groupModels = new HashMap<>();
    /**
     * Assigned only through setView and null until then, so the view must be attached before a
     * refresh, an adjust or a settlement starts.
     */
    public CardTradeListView view;
    public Context context;
    /**
     * Resolved once from the factory in the constructor and never reassigned. It may be null,
     * which generateRequestObservable, executeAdjust and tradeSettlement check. Whether it is a
     * BeaSwipingCardInteractor decides how the adjust and settlement flows run.
     */
    public SwipingCardInteractor swipingCardInteractor;
    public SpManager spManager;
    public ExecutorTransformer executorTransformer;
    public TradeListModelMapper modelMapper;

    /**
     * Built by Dagger through CardTradeListPresenter_Factory. The factory argument is used only to
     * pick the interactor and is not kept.
     */
    @Inject
    public CardTradeListPresenter(Context context,
                                  SwipingCardInteractorFactory interactorFactory,
                                  TradeListModelMapper modelMapper,
                                  SpManager spManager,
                                  ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.spManager = spManager;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
        swipingCardInteractor = interactorFactory.getSwipeCardImpl();
    }

    /**
     * Starts an adjust. Only the BeaSwipingCardInteractor path asks for a password first. Any
     * other interactor, including a null one, goes straight to executeAdjust, which returns at
     * once for null.
     */
    public void adjustCardTrade() {
        if (!(swipingCardInteractor instanceof BeaSwipingCardInteractor)) {
            executeAdjust();
            return;
        }

        view.showConfirmDialog(context.getString(R.string.adjust_dialog_confirm_adjust_title),
                context.getString(R.string.please_input_adjust_password),
                new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog dialog, String params) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog dialog, String params) {
                        // A wrong password leaves the dialog open after verifyPassword shows its
                        // toast, so the user can type again. Only a correct one dismisses the
                        // dialog and runs the adjust.
                        if (!verifyPassword(params)) {
                            return;
                        }

                        dialog.dismiss();
                        executeAdjust();
                    }
                });
    }

    /**
     * Opens the detail screen for the tapped row's order id, using REQUEST_PAY_DETAIL as the
     * request code. Positions at or past the current list size are ignored, so a tap on a row that
     * a refresh has removed does nothing.
     */
    public void clickItem(int position) {
        if (itemViewModels != null && position < itemViewModels.size()) {
            TradeListItemViewModel itemViewModel = itemViewModels.get(position);
            interaction.startNearActivityForResult(
                    CardPayDetailActivity.getCallingIntent(context, itemViewModel.getOrderId()), IntentRequestCode.REQUEST_PAY_DETAIL);
        }
    }

    /**
     * appStart and appLimit are ignored: every call loads the whole transaction list, which is why
     * the load-more hooks are empty. With no interactor it emits nothing, so no refresh result
     * arrives.
     */
    @Override
    public Observable<TradeListViewModelWrapper> generateRequestObservable(int appStart, int appLimit) {
        if (swipingCardInteractor == null) {
            return Observable.empty();
        }

        return swipingCardInteractor.getAllTransaction(context)
                .map(tradeList -> transferTradeList(tradeList));
    }

    /**
     * The bundle is not read; this only shows the refresh indicator and starts the first load.
     */
    public void intData(Bundle bundle) {
        view.startRefresh();
        refresh();
    }

    /**
     * Paging is not used because generateRequestObservable always returns the full list, so both
     * load-more hooks do nothing.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public void onLoadMore(TradeListViewModelWrapper tradeListViewModelWrapper) {
    }

    @Override
    public void onRefreshLoad(TradeListViewModelWrapper tradeListViewModelWrapper) {
        // Both collections are cleared before refilling so rows and groups from an earlier load
        // cannot mix with the new ones. For example, a load of 3 rows after a load of 5 leaves
        // exactly 3.
        itemViewModels.clear();
        groupModels.clear();
        groupModels.putAll(tradeListViewModelWrapper.getGroupModelMap());
        itemViewModels.addAll(tradeListViewModelWrapper.getItemViewModelList());
        view.refreshCardTradeList(groupModels, itemViewModels);
    }

    @Override
    public int provideListDataSize() {
        return itemViewModels.size();
    }

    private TradeListViewModelWrapper transferTradeList(List<CardTradeRecordEntity> cardTradeRecordEntities) {
        return modelMapper.transferCardTradeList(context, cardTradeRecordEntities);
    }

    /**
     * For a BeaSwipingCardInteractor the adjust happens on CardPayAdjustActivity. Otherwise the
     * interactor's adjust runs here with a null entity: a result reloads the whole list, and an
     * error shows its message as a toast. The subscription is passed to addSubscription.
     */
    public final void executeAdjust() {
        if (swipingCardInteractor == null) {
            return;
        }

        if (swipingCardInteractor instanceof BeaSwipingCardInteractor) {
            interaction.startNearActivity(CardPayAdjustActivity.getCallingIntent(context));
        } else {
            addSubscription(
                    swipingCardInteractor.adjust(context, null)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber<CardTradeRecordEntity>(context) {
                                @Override
                                public void onNext(CardTradeRecordEntity cardTradeRecordEntity) {
                                    super.onNext(cardTradeRecordEntity);

                                    view.startRefresh();
                                    refresh();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);

                                    view.showToast(throwable.getMessage());
                                }
                            }));
        }
    }

    /**
     * Accepts the input only when it is non-empty and equals "0000" ignoring case. Null, empty or
     * any other value shows the retry toast and returns false.
     */
    public final boolean verifyPassword(String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            if ("0000".equalsIgnoreCase(pwd)) {
                return true;
            }
        }

        view.showToast(context.getString(R.string.password_error_retry));

        return false;
    }

    /**
     * A null interactor makes this a no-op, and non-Bea interactors settle at once. For Bea, a
     * list dialog offers two entries: position 0 runs settle, any other confirmed position runs
     * printLastSettle, and cancel does nothing.
     */
    public void tradeSettlement() {
        if (swipingCardInteractor == null) {
            return;
        }

        if (swipingCardInteractor instanceof BeaSwipingCardInteractor) {
            List<String> items = Arrays.asList(context.getString(R.string.settle_now), context.getString(R.string.print_last_settled));
            interaction.showSingleChoiceListDialog(context.getString(R.string.settlement_confirm_dialog_title),
                    items, context.getString(R.string.text_ok), context.getString(R.string.text_cancel),
                    new SingleChoiceListDialog.SingleChoiceListBtnClickListener() {
                        @Override
                        public void onConfirm(int position) {
                            if (position == 0) {
                                settle();
                            } else {
                                printLastSettle();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            return;
        }

        settle();
    }

    /**
     * Reprints the most recent settlement from the JSON that saveLastSettle stored under the same
     * key. Missing or empty data shows a dialog and stops there.
     */
    public final void printLastSettle() {
        String lastSettleData = spManager.getString("string_bea_last_settle", "");
        if (TextUtils.isEmpty(lastSettleData)) {
            // No saved settlement data to print.
            interaction.showSingleBtnDialog(context.getString(R.string.common_dialog_title),
                    "The last settlement data does not exist.", context.getString(R.string.text_ok), null);
            return;
        }

        // Parsing runs inside the observable, so a Gson failure on corrupted text reaches onError
        // and shows the dialog instead of throwing to the caller.
        Observable.just(lastSettleData)
                .map(s -> parseSettleData(s))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SettleDataListEntity>(context) {
                    @Override
                    public void onNext(SettleDataListEntity settleDataListEntity) {
                        super.onNext(settleDataListEntity);

                        printSettle(settleDataListEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        interaction.showSingleBtnDialog(context.getString(R.string.common_dialog_title),
                                "Filed to deserialize the settle data, unable to print.",
                                context.getString(R.string.text_ok), null);
                    }
                });
    }

    /**
     * Assumes a non-null interactor, which tradeSettlement checks before calling. The result is
     * saved in doOnNext before the subscriber sees it, so it stays available to printLastSettle
     * even if the print that follows fails. On success the list is then refreshed and the
     * settlement printed.
     */
    public final void settle() {
        addSubscription(
                swipingCardInteractor.settle(context)
                        .doOnNext(settleDataListEntity -> saveLastSettle(settleDataListEntity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<SettleDataListEntity>(context) {
                            @Override
                            public void onNext(SettleDataListEntity settleDataListEntity) {
                                super.onNext(settleDataListEntity);

                                view.startRefresh();
                                refresh();

                                printSettle(settleDataListEntity);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);

                                view.showToast(throwable.getMessage());
                            }
                        }));
    }

    /**
     * Shows a loading indicator that SettlePrintSubscriber hides in onFinally. Each call,
     * including a retry, subscribes a fresh subscriber for the same entity.
     */
    public final void printSettle(SettleDataListEntity entity) {
        view.showLoading(context.getString(R.string.printing_please_wait));
        addSubscription(
                swipingCardInteractor.settlePrint(context, entity)
                        .compose(executorTransformer.transformer())
                        .subscribe(new SettlePrintSubscriber(this, context, entity)));
    }

    /**
     * Reverses saveLastSettle. Gson maps JSON keys to SettleDataListEntity field names, so after a
     * field is renamed, previously saved text parses with that field left at its default.
     */
    public static SettleDataListEntity parseSettleData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, SettleDataListEntity.class);
    }

    /**
     * Overwrites the previous value under the key, so only the latest settlement can be reprinted.
     */
    private void saveLastSettle(SettleDataListEntity settleDataListEntity) {
        Gson gson = new Gson();
        String result = gson.toJson(settleDataListEntity);
        spManager.save("string_bea_last_settle", result);
    }

    /**
     * 打印失败重试 Listener
     */
    public static class PrintRetryListener implements DoubleBtnConfirmDialog.DoubleBtnClickListener {
        /**
         * Kept to reach the presenter and the settlement entity when the user asks for a reprint.
         */
        public final SettlePrintSubscriber subscriber;

        public PrintRetryListener(SettlePrintSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        /**
         * Retries with the same entity. If that print fails too, a new dialog with a new listener
         * appears, so the user can retry any number of times.
         */
        @Override
        public void onConfirm() {
            subscriber.presenter.printSettle(subscriber.entity);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 结算单打印过程的观察者
     */
    public static class SettlePrintSubscriber extends DefaultSubscriber<Boolean> {
        /**
         * This static class reaches the presenter's interaction, context and view through this
         * reference.
         */
        public final CardTradeListPresenter presenter;
        public final SettleDataListEntity entity;

        public SettlePrintSubscriber(CardTradeListPresenter presenter, Context context, SettleDataListEntity entity) {
            super(context);
            this.presenter = presenter;
            this.entity = entity;
        }

        /**
         * After the base error handling, offers a dialog whose reprint button calls printSettle
         * again through PrintRetryListener.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);

            presenter.interaction.showNormalDialog("", presenter.context.getString(R.string.print_abnormal),
                    presenter.context.getString(R.string.reprint), presenter.context.getString(R.string.text_cancel),
                    new PrintRetryListener(this));
        }

        @Override
        public void onFinally() {
            // Hides the indicator that printSettle showed; a retry shows it again.
            super.onFinally();

            presenter.view.hideLoading();
        }
    }

    @Override
    public void setView(CardTradeListView view) {
        // The only place the view field is assigned.
        this.view = view;
    }

    @Override
    public CardTradeListView onGetLogicView() {
        return this.view;
    }
}
