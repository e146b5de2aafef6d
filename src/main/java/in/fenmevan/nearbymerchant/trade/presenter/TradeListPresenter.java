/*
 * Loads and shows the merchant's paged trade list. initParams first reads trade configs from the
 * app config cache and maps them to trade types. When they arrive, it builds a default filter for
 * the current month, the first trade type and a shop chosen by the user's role, then starts
 * loading. generateRequestObservable builds each page request from filterCondition, and rows
 * arriving through onRefreshLoad or onLoadMore are gathered in listData and rendered. Filter
 * results, refund results and trade pushes replace or reuse filterCondition and reload, while
 * showNotify decides whether a notice bar appears.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.PayDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.SearchTradeActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeFilterActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeDetailActivity;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterShopModel;
import in.fenmevan.nearbymerchant.trade.model.FilterStatusModel;
import in.fenmevan.nearbymerchant.trade.model.FilterTimeModel;
import in.fenmevan.nearbymerchant.trade.model.NotifyMsgModel;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeTypeModel;
import in.fenmevan.nearbymerchant.trade.view.TradeListView;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.RetryWithDelay;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class TradeListPresenter extends BaseListPresenter<TradeListView<TradeListModel>, List<TradeListModel>> {
    public Context context;
    /**
     * Set through setView. It must be set before initParams, which starts the refresh indicator on
     * it immediately.
     */
    public TradeListView<TradeListModel> view;
    public PayDataRepository payDataRepository;
    public TradeListModelMapper tradeListModelMapper;

    public NotifyMsgModel notifyMsgModel;
    public AppConfigModelCache appConfigCache;

    public SpManager spManager;
    public ExecutorTransformer executorTransformer;
    /**
     * Holds the rows of every page loaded since the last refresh. It is cleared only when a
     * refresh result arrives.
     */
    public List<TradeListModel> listData = new ArrayList<>();
    /**
     * Passed to the view with each render. It is true only after receivedTradePush triggers a
     * reload, and every other load path and onLoadMore reset it to false.
     */
    public boolean fromRefresh = false;
    public List<TradeConfigEntity> tradeConfigEntities;
    public FilterModelMapper filterModelMapper;
    public UserCache userCache;
    /**
     * Trade types mapped from the configs. The first one becomes the default filter's trade type.
     */
    public List<TradeTypeModel> tradeTypeModels;
    /**
     * The current filter. It stays null until the trade types load and the month range resolves,
     * and a filter screen result replaces it as a whole.
     */
    public TradeFilterCondition filterCondition;
    public String statisticUrl;
    /**
     * Order id of the first row after the latest render. clearPreOrderId resets it to an empty
     * string, not null.
     */
    public String preListOrderId;

    @Inject
    public TradeListPresenter(Context context,
                              PayDataRepository payDataRepo,
                              TradeListModelMapper tradeListModelMapper,
                              FilterModelMapper filterModelMapper,
                              ExecutorTransformer executorTransformer,
                              AppConfigModelCache appConfigCache,
                              SpManager spManager) {
        super(context);
        this.context = context;
        this.payDataRepository = payDataRepo;
        this.tradeListModelMapper = tradeListModelMapper;
        this.appConfigCache = appConfigCache;
        this.spManager = spManager;
        this.executorTransformer = executorTransformer;
        this.filterModelMapper = filterModelMapper;
        // UserCache is fetched through its static accessor, not injected. It supplies the role,
        // shop and operator used for the default shop filter.
        this.userCache = UserCache.getInstance(context);
        setLoadType(1);
        // Configures paging on the base presenter before any load starts, with a page size of 20
        // rows.
        setPageSize(20);
    }

    public void intData(Bundle param) {
        initParams();
    }

    @Override
    public void setView(TradeListView<TradeListModel> view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // A refresh reloads from the start with fromRefresh false and keeps the current filter.
        setRefreshFlag(false);
        restartLoading();
    }

    @Override
    public boolean clickErrorView() {
        // Restarts the whole chain from the config read, so a fresh default filter is built and
        // then loaded.
        initParams();
        return true;
    }

    public final void initParams() {
        this.view.startRefresh();
        // Reading the configs inside unsafeCreate lets a ParseDomainDataException reach retryWhen.
        // RetryWithDelay then decides whether to resubscribe and read the cache again before the
        // error reaches onError.
        addSubscription(Observable.<List<TradeConfigEntity>>unsafeCreate(this::loadTradeConfigs)
                .retryWhen(new RetryWithDelay(100, 200))
                .map(this::mapTradeTypes)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<TradeTypeModel>>(context){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Stops the indicator started at the top of initParams and shows the error
                        // page with the failure's message.
                        TradeListPresenter.this.view.stopRefresh();
                        TradeListPresenter.this.view.setErrorPageVisible(true, t.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onNext(List<TradeTypeModel> result) {
                        super.onNext(result);
                        TradeListPresenter.this.view.setErrorPageVisible(false);
                        // The types are stored before initTradeFilterCondition runs, because that
                        // method picks the default trade type from this field.
                        tradeTypeModels = result;
                        initTradeFilterCondition();
                    }
                }));
    }

    /**
     * Emits the cached config list once and then completes. Only ParseDomainDataException is
     * caught and passed to onError.
     */
    private void loadTradeConfigs(Subscriber<? super List<TradeConfigEntity>> subscriber) {
        try {
            tradeConfigEntities = appConfigCache.getTradeConfigModels();
            subscriber.onNext(tradeConfigEntities);
            subscriber.onCompleted();
        } catch (ParseDomainDataException e) {
            subscriber.onError(e);
        }
    }

    private List<TradeTypeModel> mapTradeTypes(List<TradeConfigEntity> tradeTypes) {
        return filterModelMapper.getTradeTypeModels(tradeTypes);
    }

    public void initTradeFilterCondition() {
        // The helper receives the current-month label, and index 2 of its result is used as the
        // trade month. A null result means no filter is built and no load is started.
        String[] time = TradeUtil.getStartAndEndTimeOfMonth(context, context.getString(R.string.curr_month));
        if (time != null) {
            filterCondition = new TradeFilterCondition();
            FilterTimeModel timeModel = new FilterTimeModel();
            // Request type 1 selects the single-month request in generateRequestObservable, which
            // switches to a start/end range only for type 2.
            timeModel.setRequestType(1);
            timeModel.setTradeMonth(time[2]);
            timeModel.setTimeUiShow(context.getString(R.string.curr_month));
            filterCondition.setFilterTimeModel(timeModel);
            // With an empty or missing type list, the filter is left without a trade type.
            if (tradeTypeModels != null && tradeTypeModels.size() > 0) {
                filterCondition.setTradeTypeModel(tradeTypeModels.get(0));
            }
            FilterStatusModel statusModel = new FilterStatusModel();
            // A null status type is passed through to the repository as the status argument.
            statusModel.setStatusType(null);
            filterCondition.setStatusModel(statusModel);
            String curRole = userCache.getMerchantRole();
            FilterShopModel model = new FilterShopModel();
            // Example: a bigmerchant gets whatever filterModelMapper builds from a null shop. A
            // merchant or submerchant gets its own shop name, with the user id as shop id, plus
            // the operator fields when an operator id is cached. Any other role keeps an empty
            // FilterShopModel.
            switch (curRole) {
                case "bigmerchant":
                    model = filterModelMapper.setShop(null);
                    break;
                case "merchant":
                case "submerchant":
                    model.setShopName(userCache.getShopName());
                    model.setShopId(userCache.getUserId());
                    if (!TextUtils.isEmpty(userCache.getOpId())) {
                        model.setOpUid(userCache.getOpId());
                        model.setOpName(userCache.getOpName());
                    }
                    break;
            }
            filterCondition.setShopModel(model);
            // The default filter always loads with fromRefresh false and, through loadData, also
            // checks the notice bar.
            setRefreshFlag(false);
            loadData();
        }
    }

    @Override
    public Observable<List<TradeListModel>> generateRequestObservable(int pager, int pageSize) {
        // A null filter yields an error stream instead of a request, so a page load before the
        // default filter exists fails through the normal error path.
        if (null == filterCondition) {
            return Observable.error(new Throwable("The trade filter condition is null."));
        }
        Observable<TradeListEntity> tradeData;
        // Type 2 sends the filter's start and end times, and every other type sends its trade
        // month. Both requests pass pageSize before the page number.
        if (filterCondition.getFilterTimeModel().getRequestType() == 2) {
            tradeData = payDataRepository.getTradeList(
                    filterCondition.getFilterTimeModel().getStartTime(),
                    filterCondition.getFilterTimeModel().getEndTime(),
                    pageSize,
                    pager,
                    filterCondition.getTradeTypeModel().getTradeCode(),
                    filterCondition.getShopModel().getShopId(),
                    filterCondition.getShopModel().getOpUid(),
                    filterCondition.getStatusModel().getStatusType());
        } else {
            tradeData = payDataRepository.getTradeList(
                    filterCondition.getFilterTimeModel().getTradeMonth(),
                    pageSize,
                    pager,
                    filterCondition.getTradeTypeModel().getTradeCode(),
                    filterCondition.getShopModel().getShopId(),
                    filterCondition.getShopModel().getOpUid(),
                    filterCondition.getStatusModel().getStatusType());
        }

        return tradeData
                .map(this::toTradeModels)
                .compose(executorTransformer.transformer());
    }

    @Override
    public TradeListView<TradeListModel> onGetLogicView() {
        return view;
    }

    public final void renderTradeList(List<TradeListModel> model, boolean isRefresh) {
        // Example: a refresh returning 20 rows leaves 20 in listData. A following load-more of 20
        // grows it to 40, and the whole list is handed to the view.
        if (isRefresh) {
            listData.clear();
        }
        listData.addAll(model);
        if (listData != null && listData.size() > 0) {
            // Set only when rows exist, so an empty result keeps the previous id.
            preListOrderId = listData.get(0).getOrderId();
        }
        view.initialRenderList(listData, fromRefresh);
    }

    private List<TradeListModel> toTradeModels(TradeListEntity entities) {
        return tradeListModelMapper.transferTradeList(context, entities, false);
    }

    @Override
    public void onRefreshLoad(List<TradeListModel> model) {
        renderTradeList(model, true);
    }

    @Override
    public void onLoadMore(List<TradeListModel> model) {
        // fromRefresh is reset before appending, so the view never receives a push-triggered flag
        // for a load-more.
        setRefreshFlag(false);
        renderTradeList(model, false);
    }

    @Override
    public int provideListDataSize() {
        // Counts every accumulated row, not only the last page.
        return listData.size();
    }

    /**
     * restart and start load trade list data
     */
    public final void restartLoading() {
        // Calls the base refresh with 1 and then shows the refresh indicator. Callers set
        // fromRefresh before calling this.
        refresh(1);
        view.startRefresh();
    }

    public void search() {
        interaction.startNearActivity(SearchTradeActivity.getIntent(context));
    }

    public void onChildClick(int position) {
        // A position past the end of listData shows a retry toast instead of opening a detail
        // page.
        if (listData == null || listData.size() <= position) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        NearStatistic.onSdkEvent(context, "ORDERLIST_LIST_COUNT");
        TradeListModel tradeListModel = listData.get(position);

        // Crypto trades open their own detail page
        BusinessType businessType = tradeListModel.getPayTypeCode();
        // Both branches pass whether the order type is refund and use the same pay-detail request
        // code, so either screen's result reaches the same branch of handleActivityResult.
        if (BusinessType.ALCHEMY == businessType) {
            interaction.startNearActivityForResult(CryptoTradeDetailActivity.getCallingIntent(context, tradeListModel.getOrderId(),
                    "refund".equals(tradeListModel.getOrderType())), IntentRequestCode.REQUEST_PAY_DETAIL);
        } else {
            boolean bIsRefund = "refund".equals(tradeListModel.getOrderType());
            interaction.startNearActivityForResult(PayDetailActivity.getIntent(context, tradeListModel.getOrderId(), bIsRefund), IntentRequestCode.REQUEST_PAY_DETAIL);
        }
    }

    public void clickBack() {
        interaction.finishActivity();
    }

    public void clickFilter() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_COUNT");
        interaction.startNearActivityForResult(TradeFilterActivity.getCallingIntent(context), IntentRequestCode.REQUEST_CODE_FILTER);
    }

    public void closeNotify() {
        // Stores the current notice id so that showNotify stops showing that notice.
        // notifyMsgModel must already have been set by showNotify.
        spManager.save("trade_list_notify_id", notifyMsgModel.getId());
    }

    public void clickNotify() {
        // Opens the notice link only when a notice with a non-empty click URL was loaded.
        if (notifyMsgModel != null && !TextUtils.isEmpty(notifyMsgModel.getClickUrl())) {
            interaction.startNearActivity(HybridUtil.getIntent(context, notifyMsgModel.getClickUrl(), "", true));
        }
    }

    public void clickStatistic() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_STATISTICS_COUNT");
        interaction.startNearActivity(WebActivity.getIntent(context, statisticUrl, "", true));
    }

    public String getPreListOrderId() {
        return preListOrderId;
    }

    public void clearPreOrderId() {
        // Clears to an empty string, so getPreListOrderId returns an empty value rather than null
        // afterwards.
        this.preListOrderId = "";
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IntentRequestCode.REQUEST_PAY_DETAIL:
                // Only a refund-success result reloads the list. Other results from a detail
                // screen leave it as it is.
                if (resultCode == IntentResultCode.REFUND_RESULT_SUCCESS) {
                    setRefreshFlag(false);
                    loadData();
                }
                break;
            case IntentRequestCode.REQUEST_CODE_FILTER:
                // Any non-null intent replaces the filter, whatever the result code, and the list
                // reloads from the start.
                if (data != null) {
                    filterCondition = data.getParcelableExtra("filter_condition");
                    setRefreshFlag(false);
                    restartLoading();
                }
                break;
        }
    }

    public final void setRefreshFlag(boolean isRefresh) {
        fromRefresh = isRefresh;
    }

    public final void loadData() {
        // Reloads the list and then checks the notice bar again, so each reload can show the
        // notice unless it was dismissed.
        restartLoading();
        showNotify();
    }

    /**
     * Show notify bar if it has been set in notify management.
     */
    public final void showNotify() {
        // Reads the app config through a new cache instance built from the context, not through
        // the injected appConfigCache.
        AppConfigModelCache cache = new AppConfigModelCache(context);
        AppConfigModel appConfigModel = cache.get();
        if (appConfigModel != null && appConfigModel.getHomeAppConfigModel() != null) {
            // The notice model is stored even when it ends up hidden, so clickNotify and
            // closeNotify can still act on it.
            notifyMsgModel = appConfigModel.getHomeAppConfigModel().getPageNotify();

            if (notifyMsgModel != null && notifyMsgModel.isDisplayable() &&
                    !TextUtils.isEmpty(notifyMsgModel.getContent())) {
                String msgId = notifyMsgModel.getId();
                String id = spManager.getString("trade_list_notify_id", "");
                // Example: if the notice id is n1 and closeNotify saved n1, the bar stays hidden.
                // A notice with an empty id is never suppressed this way.
                if (!TextUtils.isEmpty(msgId) && msgId.equals(id)) {
                    return;
                }
                String notifyStr = notifyMsgModel.getContent();
                if (!TextUtils.isEmpty(notifyMsgModel.getClickUrl())) {
                    // When the notice has a link, a localized click prompt is appended after a
                    // space.
                    notifyStr = notifyStr + " " + context.getString(R.string.common_click_check);
                }
                view.setNotify(notifyStr);
            }
        }
    }

    public void receivedTradePush() {
        // A push reloads the list only when the active filter's label equals the current-month
        // label and the list is not scrolling. The check compares the displayed text, not the
        // month value.
        if (filterCondition != null
                && context.getString(R.string.curr_month).equals(filterCondition.getFilterTimeModel().getTimeUiShow())
                && view.isRecycleViewNotRolling()) {
            // Setting fromRefresh to true tells the view that this render came from a push.
            setRefreshFlag(true);
            loadData();
        } else {
            // Otherwise the view only marks that a new trade arrived, without reloading.
            view.showNewTradePoint();
        }
    }
}
