/*
 * Drives the trade statistics screen: it loads totals for a TradeFilterCondition, shows them in a
 * TradeStatisticsView, prints them and hands the condition back to the trade list. setView must be
 * called before init or loadTradeStat, because both use the view straight away. loadTradeStat
 * stores the condition at once and stores the result when it arrives, in filterCondition and
 * filterResult. printDirect and goToTradeList read these fields, so they act on the most recent
 * load.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.trade.view.TradeStatisticsView;

import javax.inject.Inject;

public class TradeStatisticsPresenter extends BasePresenter {

    /**
     * Injected collaborators, fixed for the presenter's lifetime; the fields below are set later
     * by setView and loadTradeStat.
     */
    public final Context                    context;
    public final ExecutorTransformer        executorTransformer;
    public final PayDataRepository          payDataRepository;
    public final TradeFilterResultModelMapper resultModelMapper;

    public TradeStatisticsView              view;
    public TradeFilterCondition             filterCondition;
    public TradeFilterResultModel           filterResult;
    public TradeStatPrintHelper             printHelper;

    @Inject
    public TradeStatisticsPresenter(Context context,
                                    ExecutorTransformer executorTransformer,
                                    PayDataRepository payDataRepository,
                                    TradeFilterResultModelMapper resultModelMapper,
                                    TradeStatPrintHelper printHelper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.payDataRepository = payDataRepository;
        this.resultModelMapper = resultModelMapper;
        this.printHelper = printHelper;
    }


    public void setView(TradeStatisticsView view) {
        this.view = view;
    }

    /**
     * Sets the title from the given condition and loads it. The no-argument init reloads the
     * stored filterCondition and does nothing if no condition has been loaded yet.
     */
    public void init(TradeFilterCondition tradeFilterCondition) {
       view.setAppBarTitle(getTitleText(tradeFilterCondition));
       loadTradeStat(tradeFilterCondition);
    }

    public void init() {
        if (filterCondition != null) {
            view.setAppBarTitle(getTitleText(filterCondition));
            loadTradeStat(filterCondition);
        }
    }

    public void clickBack() {
        interaction.popFragment();
    }

    /**
     * Prints the stored condition together with the last successful result. The print runs through
     * executorTransformer with a plain DefaultSubscriber, so no view state changes here.
     */
    public void printDirect() {
        TradeStatPrintHelper.TradeStatPrintModel printModel = new TradeStatPrintHelper.TradeStatPrintModel(filterCondition, filterResult);
        printHelper.printReceipt(context, printModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
    }

    public final void loadTradeStat(final TradeFilterCondition tradeFilterCondition) {
        view.showLoading();
        // The condition is stored before the request starts, so goToTradeList and the no-argument
        // init still see it if the request fails.
        this.filterCondition = tradeFilterCondition;
        String strTradeCode = tradeFilterCondition.getTradeTypeModel().getTradeCode();
        // 请求类型为 2 时按起止时间查询，否则按月份查询
        addSubscription((tradeFilterCondition.getFilterTimeModel().getRequestType() == 2
                ? payDataRepository.getTradeStat(tradeFilterCondition.getFilterTimeModel().getStartTime(),
                    tradeFilterCondition.getFilterTimeModel().getEndTime(),
                    strTradeCode,
                    tradeFilterCondition.getShopModel().getOpUid(),
                    tradeFilterCondition.getShopModel().getShopId(),
                    tradeFilterCondition.getStatusModel().getStatusType())
                : payDataRepository.getTradeStat(tradeFilterCondition.getFilterTimeModel().getTradeMonth(),
                    strTradeCode,
                    tradeFilterCondition.getShopModel().getOpUid(),
                    tradeFilterCondition.getShopModel().getShopId(),
                    tradeFilterCondition.getStatusModel().getStatusType()))
                .map(resultModelMapper::transfer)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeFilterResultModel>(context) {
                    @Override
                    public void onNext(TradeFilterResultModel resultEntity) {
                        super.onNext(resultEntity);
                        // The result is stored before rendering, so a later printDirect prints the
                        // same totals the screen shows.
                        filterResult = resultEntity;
                        view.setErrorPageVisible(false);
                        view.renderView(tradeFilterCondition, resultEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the message is shown as a toast and the error page is shown;
                        // a later successful load hides it again.
                        view.showToast(t.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));

    }

    /**
     * Reports which scope the user opened the list from: a shop only, a shop with an operator, or
     * otherwise (an empty shop id, even with an operator uid set). It then returns the condition
     * under "filter_condition" with RESULT_OK and finishes the activity.
     */
    public void goToTradeList() {
        if(!TextUtils.isEmpty(filterCondition.getShopModel().getShopId()) && TextUtils.isEmpty(filterCondition.getShopModel().getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(context,"ORDERLIST_STATISTICS_SHOP_DETAILS");
        }else if(!TextUtils.isEmpty(filterCondition.getShopModel().getShopId()) && !TextUtils.isEmpty(filterCondition.getShopModel().getOpUid())){
            NearStatistic.onSdkEventWithAccountRole(context,"ORDERLIST_STATISTICS_CASHIER_DETAILS");
        }else{
            NearStatistic.onSdkEventWithAccountRole(context,"ORDERLIST_STATISTICS_DETAILS");
        }
        Intent intent = new Intent();
        intent.putExtra("filter_condition", filterCondition);
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /**
     * Picks the title: an empty shop id gives the all-shops string, a shop without an operator uid
     * gives the shop name, and both set give the operator name. TextUtils.isEmpty treats "" as
     * unset, unlike the null checks in TradeStatPrintHelper.
     */
    public final String getTitleText(TradeFilterCondition tradeFilterCondition) {
        String strOpUid = tradeFilterCondition.getShopModel().getOpUid();
        if (TextUtils.isEmpty(tradeFilterCondition.getShopModel().getShopId())) {
            return context.getString(R.string.common_all_shop);
        } else if (TextUtils.isEmpty(strOpUid)) {
            return tradeFilterCondition.getShopModel().getShopName();
        } else {
            return tradeFilterCondition.getShopModel().getOpName();
        }
    }
}
