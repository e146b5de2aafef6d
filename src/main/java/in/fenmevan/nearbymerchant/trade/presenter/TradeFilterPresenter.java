/*
 * Drives a trade filter screen: it builds filter rows (time, optional shop, operators, trade
 * types) according to the cached merchant role, tracks the selected operator, trade type and
 * status, and turns the rows into a TradeFilterCondition on confirm. init stores server time in
 * endTime, then initData zips one-shot observables into rows that assembleFilters builds into
 * filterItems. Clicks, shop choices and activity results later replace rows and re-render them.
 * setView and setInteraction must be called first, since almost every method uses view or
 * interaction. Request code 1 opens the statistics screen, code 2 the time picker.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.ChooseTimeActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeStatisticActivity;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterShopModel;
import in.fenmevan.nearbymerchant.trade.model.FilterStatusModel;
import in.fenmevan.nearbymerchant.trade.model.FilterTimeModel;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeTypeModel;
import in.fenmevan.nearbymerchant.trade.view.TradeFilterView;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class TradeFilterPresenter extends BasePresenter {

    /**
     * A click position equal to this value makes clickItem skip selection for trade type, operator
     * and status rows.
     */
    public static final int BANK_MODEL_POSITION = -1;
    public Context context;

    public ExecutorTransformer transformer;
    public OperatorDataRepo operatorRepo;
    public OperatorModelMapper operatorMapper;
    public FilterModelMapper filterMapper;
    public TradeFilterView view;
    /**
     * Rows rendered by the view, in order; after assembleFilters, index 0 is always the time row,
     * which chooseShop and buildWithShop rely on when they cast filterItems.get(0).
     */
    public List<BaseViewHolderModel> filterItems;
    /**
     * Set only when the loadServerTime response arrives, so it is null until then; it is passed as
     * the end bound to the date dialog and the custom time picker.
     */
    public String endTime;
    /**
     * Set to getDefaultStartTime() the first time the date dialog or the custom picker opens while
     * it is empty, and kept from then on.
     */
    public String startTime;
    public TradeFilterView.TradeFilterInteraction interaction;
    /**
     * Backing lists for the select methods; assembleFilters replaces each one whenever it receives
     * a non-empty list of that kind.
     */
    public List<BaseViewHolderModel> operatorModels;
    public List<BaseViewHolderModel> tradeTypeModels;
    public List<BaseViewHolderModel> statusModels;
    public EnvironmentDataRepo environmentRepo;
    public UserCache userCache;
    /**
     * Selected indexes start at 1. assembleFilters auto-selects index 1 only while a position is
     * still 1, so a user's choice survives when the rows are rebuilt from the same list; a new
     * operator list starts again at 1.
     */
    public int operatorPos = 1, tradeTypePos = 1;
    public int statusPos = 1;
    public AppConfigModelCache appConfigCache;

    @Inject
    public TradeFilterPresenter(Context context, ExecutorTransformer transformer,
            OperatorDataRepo operatorRepo, EnvironmentDataRepo environmentRepo,
            OperatorModelMapper operatorMapper, FilterModelMapper filterMapper,
            AppConfigModelCache appConfigCache) {
        this.context = context;
        this.transformer = transformer;
        this.operatorRepo = operatorRepo;
        this.operatorMapper = operatorMapper;
        this.filterMapper = filterMapper;
        this.environmentRepo = environmentRepo;
        this.userCache = UserCache.getInstance(context);
        this.appConfigCache = appConfigCache;
        filterItems = new ArrayList<>();
    }

    /**
     * Request code 1 makes handleActivityResult forward the statistics screen's result and close
     * this screen.
     */
    public void clickConfirmBtn() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_SURE");
        interaction.startNearActivityForResult(
                TradeStatisticActivity.getCallingIntent(context, buildCondition()),
                1);
    }

    public void chooseQueryDate(String startTime, String endTime, boolean isOfMonth) {
        updateFilterItem(filterMapper.getTimeModel(startTime, endTime, isOfMonth));
    }

    /**
     * A null shop keeps the current time row, adds the default shop row from setShop(null) and
     * drops the operator rows by passing null operators; a real shop first loads its valid
     * operators and rebuilds all rows when they arrive.
     */
    public void chooseShop(final ShopModel shopModel) {
        if (shopModel == null) {
            this.filterItems =
                    assembleFilters((FilterTimeModel)this.filterItems.get(0), filterMapper.setShop(null),
                            null,
                            tradeTypeModels, statusModels);
            view.renderFilterView(filterItems);
            return;
        }
        // The mapping runs after the transformer, so filterItems.get(0) is read when the operator
        // list is delivered, not when the shop was chosen.
        addSubscription(observeOperators(shopModel.getShopId()).compose(transformer.transformer())
                .map(list -> buildWithShop(shopModel, list)).subscribe(
                new DefaultSubscriber<List<BaseViewHolderModel>>(context) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<BaseViewHolderModel> baseViewHolderModels) {
                        super.onNext(baseViewHolderModels);
                        filterItems = baseViewHolderModels;
                        view.renderFilterView(filterItems);
                    }
                }));
    }

    private List<BaseViewHolderModel> buildWithShop(ShopModel shopModel, List<BaseViewHolderModel> list) {
        return assembleFilters((FilterTimeModel) filterItems.get(0),
                filterMapper.setShop(shopModel), list, tradeTypeModels, statusModels);
    }

    public void clickBackBtn() {
        interaction.finishActivity();
    }

    /**
     * Opens the picker with request code 2; both bounds go in the bundle, and end_time is null if
     * the server time has not loaded yet.
     */
    public void clickCustomTimeQuery() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DATE_CUSTOM_COUNT");
        if (TextUtils.isEmpty(startTime)) {
            startTime = getDefaultStartTime();
        }
        Bundle bundle = new Bundle();
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        interaction.startNearActivityForResult(
                ChooseTimeActivity.getCallingIntent(context, bundle),
                2);
    }

    /**
     * Retrying from the error page repeats only the row loading, not loadServerTime; returning
     * true reports the click as handled.
     */
    @Override
    public boolean clickErrorView() {
        initData();
        return true;
    }

    /**
     * type is used as an index into filterItems, and that row's own type() picks the action: 1
     * opens the date dialog, 3 the shop chooser, and 4 to 6 select a trade type, operator or
     * status. pos is shifted by one, so pos 0 selects list index 1, the index that assembleFilters
     * selects by default.
     */
    public void clickItem(int type, int pos) {
        switch (filterItems.get(type).type()) {
            case 1:
                showDateDialog();
                break;
            case 3:
                // 调起门店选择
                interaction.openChooseShopFragment();
                break;
            case 4:
                if (pos != BANK_MODEL_POSITION) {
                    selectTradeType(pos + 1, false);
                }
                break;
            case 5:
                if (pos != BANK_MODEL_POSITION) {
                    selectOperator(pos + 1, false);
                }
                break;
            case 6:
                if (pos != BANK_MODEL_POSITION) {
                    selectStatus(pos + 1, false);
                }
                break;
            default:
                break;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // A missing extra reads as 0 and is formatted like any other millisecond value.
                long start = data.getLongExtra("start_time", 0);
                long end = data.getLongExtra("end_time", 0);
                String timeStr =
                        DateUtil.longToStr(start, context.getString(R.string.date_template18))
                                + " - " +
                                DateUtil.longToStr(end, context.getString(R.string.date_template17));
                // 如果自定义日期跨月，则时间字段仅显示开始日期所在月份
                String monthStr = formatMonth(start);
                // The model stores full timestamps, while the UI text uses two resource templates;
                // request type 2 is what this custom-range path sets, and updateFilterItem
                // replaces the existing time row with it.
                String startTimeStr = DateUtil.longToStr(start, "yyyy-MM-dd HH:mm:ss");
                String endTimeStr = DateUtil.longToStr(end, "yyyy-MM-dd HH:mm:ss");
                FilterTimeModel filterTimeModel = new FilterTimeModel();
                filterTimeModel.setRequestType(2);
                filterTimeModel.setStartTime(startTimeStr);
                filterTimeModel.setEndTime(endTimeStr);
                filterTimeModel.setTimeUiShow(timeStr);
                filterTimeModel.setTradeMonth(monthStr);
                updateFilterItem(filterTimeModel);
            } else if (requestCode == 1) {
                interaction.setActivityResult(resultCode, data);
                interaction.finishActivity();
            }
        }
    }

    @NonNull
    public final String formatMonth(long start) {
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.getYearOfTime(start));
        int monthOfTime = DateUtil.getMonthOfTime(start);
        if (monthOfTime < 10) {
            builder.append(context.getString(R.string.num_zero));
        }
        builder.append(monthOfTime);
        return builder.toString();
    }

    public void init() {
        // The two requests run independently; rows can render before endTime is set.
        loadServerTime();
        initData();
    }

    /**
     * Picks the row source by role. Merchants and submerchants with an operator id get time, trade
     * types and status with no operator rows; without one they also get the operator list for a
     * null shop; bigmerchant gets a default shop row instead of operators; any other role closes
     * the screen without loading. Success hides the error page and renders the rows; failure shows
     * the message and the retry page, whose click calls this method again.
     */
    public void initData() {
        Observable<List<BaseViewHolderModel>> observable;
        // 获取商户角色
        String merchantRole = userCache.getMerchantRole();
        view.showLoading();
        switch (merchantRole) {
            case "merchant":
            case "submerchant":
                // 是否为操作员
                if (hasOperator()) {
                    observable = observeOperatorFilters();
                } else {
                    observable = observeMerchantFilters();
                }
                break;
            case "bigmerchant":
                observable = observeBigMerchantFilters();
                break;
            default:
                // 暂不会进行处理
                interaction.finishActivity();
                return;
        }

        addSubscription(observable.compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<List<BaseViewHolderModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true,
                                context.getString(R.string.common_net_error_retry));
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<BaseViewHolderModel> baseViewHolderModels) {
                        super.onNext(baseViewHolderModels);
                        view.setErrorPageVisible(false);
                        filterItems = baseViewHolderModels;
                        view.renderFilterView(filterItems);
                    }
                }));
    }

    public void setView(TradeFilterView view) {
        this.view = view;
    }

    public void setInteraction(TradeFilterView.TradeFilterInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Emits one item and completes synchronously; observeShop wraps it for the bigmerchant zip.
     */
    private void emitShop(Subscriber subscriber) {
        // 交易时默认交易中心
        subscriber.onNext(filterMapper.setShop(null));
        subscriber.onCompleted();
    }

    /**
     * 显示时间选择对话框
     */
    public final void showDateDialog() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_ DATE_COUNT");
        if (TextUtils.isEmpty(startTime)) {
            startTime = getDefaultStartTime();
        }
        this.view.showDateChooseDialog(startTime, endTime);
    }

    /**
     * Clears the flag at the previous index, sets it at the new one and stores the new index; with
     * isInit true, rendering is skipped because the caller renders the whole list itself. Both
     * indexes must be valid in statusModels, and the instanceof checks leave items of other kinds
     * untouched.
     */
    public final void selectStatus(int position, boolean isInit) {
        if (statusModels.get(statusPos) instanceof FilterStatusModel) {
            ((FilterStatusModel) statusModels.get(statusPos)).setSelected(false);
        }
        if (statusModels.get(position) instanceof FilterStatusModel) {
            ((FilterStatusModel) statusModels.get(position)).setSelected(true);
        }
        statusPos = position;
        if (!isInit) {
            view.renderFilterView(filterItems);
        }
    }

    /**
     * Same pattern over operatorModels; operator rows are added to filterItems by reference, so
     * changing a flag here changes what the next render shows.
     */
    public final void selectOperator(int position, boolean isInit) {
        if (operatorModels.get(operatorPos) instanceof OperatorModel) {
            ((OperatorModel) operatorModels.get(operatorPos)).setSelected(false);
        }
        if (operatorModels.get(position) instanceof OperatorModel) {
            ((OperatorModel) operatorModels.get(position)).setSelected(true);
        }
        operatorPos = position;
        if (!isInit) {
            view.renderFilterView(filterItems);
        }
    }

    /**
     * Same pattern over tradeTypeModels; when there are four or fewer types their rows are not
     * shown, but index 1 is still marked selected, so buildCondition's fallback uses it.
     */
    public final void selectTradeType(int position, boolean isInit) {
        if (tradeTypeModels.get(tradeTypePos) instanceof TradeTypeModel) {
            ((TradeTypeModel) tradeTypeModels.get(tradeTypePos)).setSelected(false);
        }
        if (tradeTypeModels.get(position) instanceof TradeTypeModel) {
            ((TradeTypeModel) tradeTypeModels.get(position)).setSelected(true);
        }
        tradeTypePos = position;
        if (!isInit) {
            view.renderFilterView(filterItems);
        }
    }

    private void emitTimeModel(Subscriber subscriber) {
        // 默认按照月份进行查询
        String title = DateUtil.dateToStr(Calendar.getInstance().getTime(),
                context.getString(R.string.trade_title_month));
        String date = DateUtil.dateToStr(Calendar.getInstance().getTime(), "yyyyMM");
        subscriber.onNext(filterMapper.getTimeModel(title, date, false));
        subscriber.onCompleted();
    }

    private void emitStatusModel(Subscriber subscriber) {
        List<BaseViewHolderModel> statusModels = filterMapper.getFilterStatusModel(context);
        subscriber.onNext(statusModels);
        subscriber.onCompleted();
    }

    private void emitTradeConfig(Subscriber subscriber) {
        subscriber.onNext(appConfigCache.getTradeConfigModels());
        subscriber.onCompleted();
    }

    private List<BaseViewHolderModel> transferConfigs(List<TradeConfigEntity> list) {
        return filterMapper.transfer(list);
    }

    /**
     * Replaces the first row whose type() matches, or appends when none matches, then re-renders;
     * a new time row therefore takes the old time row's place at index 0 and does not add a second
     * one.
     */
    public final void updateFilterItem(BaseViewHolderModel baseViewHolderModel) {
        boolean has = false;
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).type() == baseViewHolderModel.type()) {
                has = true;
                filterItems.set(i, baseViewHolderModel);
                break;
            }
        }
        if (!has) {
            filterItems.add(baseViewHolderModel);
        }
        this.view.renderFilterView(filterItems);
    }

    @NonNull
    public final Observable<List<BaseViewHolderModel>> observeOperators(String shopId) {
        return operatorRepo.getAllValidOp(shopId).map(operatorList -> transferOperators(operatorList));
    }

    private List buildWithTimeOperators(FilterTimeModel timeModel, List list, List list1,
            List list2) {
        return assembleFilters(timeModel, null, list, list1, list2);
    }

    private List buildWithTime(FilterTimeModel timeModel, List list, List list1) {
        return assembleFilters(timeModel, null, null, list, list1);
    }

    @NonNull
    public final Observable<FilterShopModel> observeShop() {
        return Observable.unsafeCreate(subscriber -> emitShop(subscriber));
    }

    /**
     * Seeds the condition's shop from cached user data. For merchants and submerchants the shop id
     * is the user id, and operator id and name are added when hasOperator is true; for bigmerchant
     * it is null so the shop row in filterItems supplies it; other roles leave it unset.
     */
    public final void fillShopCondition(TradeFilterCondition condition) {
        switch (userCache.getMerchantRole()) {
            case "merchant":
            case "submerchant":
                FilterShopModel filterShopModel = new FilterShopModel();
                filterShopModel.setShopName(userCache.getShopName());
                filterShopModel.setShopId(userCache.getUserId());
                if (hasOperator()) {
                    filterShopModel.setOpUid(userCache.getOpId());
                    filterShopModel.setOpName(userCache.getOpName());
                }
                condition.setShopModel(filterShopModel);
                break;
            case "bigmerchant":
                // 获取渲染后的shopModel
                condition.setShopModel(null);
                break;
            default:
                break;
        }
    }

    /**
     * Only the presence of a cached operator id counts; null and empty both mean no operator.
     */
    public final boolean hasOperator() {
        String opId = userCache.getOpId();
        return !TextUtils.isEmpty(opId);
    }

    /**
     * Starts from fillShopCondition, then walks the rows in order so later rows override earlier
     * values: a shop row replaces the cached shop, each operator row makes sure a shop model
     * exists but only the selected one writes opUid and opName, and trade type and status rows
     * count only when selected.
     */
    public final TradeFilterCondition buildCondition() {
        TradeFilterCondition filterCondition = new TradeFilterCondition();
        fillShopCondition(filterCondition);
        for (int i = 0; i < filterItems.size(); i++) {
            BaseViewHolderModel item = filterItems.get(i);
            switch (item.type()) {
                // 设置时间
                case 1:
                    filterCondition.setFilterTimeModel((FilterTimeModel)item);
                    break;
                case 3:
                    filterCondition.setShopModel((FilterShopModel)item);
                    break;
                case 4:
                    TradeTypeModel tradeTypeModel = (TradeTypeModel)item;
                    if (tradeTypeModel.isSelected()) {
                        filterCondition.setTradeTypeModel(tradeTypeModel);
                        trackTradeTypeEvent(tradeTypeModel);
                    }
                    break;
                case 5:
                    //获取新的shopModel,设置，如果之前是没有的，那现在要设置进去
                    FilterShopModel shopModel = filterCondition.getShopModel();
                    if(shopModel == null) {
                        shopModel = new FilterShopModel();
                    }
                    OperatorModel operatorModel = (OperatorModel) item;
                    if (operatorModel.isSelected()) {
                        shopModel.setOpUid(operatorModel.getId());
                        shopModel.setOpName(operatorModel.getName());
                    }
                    filterCondition.setShopModel(shopModel);
                    break;
                case 6:
                    FilterStatusModel statusModel = (FilterStatusModel)item;
                    if (statusModel.isSelected()) {
                        filterCondition.setStatusModel(statusModel);
                    }
                default:
                    break;
            }
        }
        // Trade type rows are missing when there are four or fewer types, so with no selected row
        // the model at index 1, which assembleFilters auto-selects, is used.
        if (filterCondition.getTradeTypeModel() == null) {
            filterCondition.setTradeTypeModel((TradeTypeModel) tradeTypeModels.get(1));
        }

        //强行将状态类型类型对象传递出去
        FilterStatusModel statusModel = new FilterStatusModel();
        statusModel.setStatusName(context.getString(R.string.filter_trade_status_success));
        statusModel.setOriginPos(1);
        statusModel.setStatusType(null);
        filterCondition.setStatusModel(statusModel);

        return filterCondition;

    }

    /**
     * A null model becomes an empty code that matches no case, so no event is sent; a null trade
     * code sends the all-types event; codes not listed also send nothing.
     */
    public final void trackTradeTypeEvent(TradeTypeModel tradeTypeModel) {
        String tradeCode = tradeTypeModel == null ? "" : tradeTypeModel.getTradeCode();
        if(tradeCode == null) {
            NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_ALL");
            return;
        }
        switch (tradeCode) {
            case "alipay":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_ALIPAY");
                break;
            case "prepaid":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_RECHARGE");
                break;
            case "wx":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_WX");
                break;
            case "card":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_SWIPE");
                break;
            case "jdpay":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_JD");
                break;
            case "qqpay":
                NearStatistic.onSdkEvent(context,"ORDERLIST_FILTER_QQ");
                break;
        }
    }

    /**
     * zip combines one item from each source; every source here emits exactly one item, so the
     * result is a single row list with no operator rows.
     */
    public final Observable<List<BaseViewHolderModel>> observeOperatorFilters() {
        return Observable
                .zip(observeTimeModel(), observeTradeConfigs(),observeStatusModel(),
                        (filterTimeModel, tradeTypeModelsList,statusModels) -> buildWithTime(
                                filterTimeModel, tradeTypeModelsList,statusModels));
    }

    /**
     * Adds the operator list for a null shop, so this zip waits for the network request in
     * observeOperators before it emits.
     */
    public final Observable<List<BaseViewHolderModel>> observeMerchantFilters() {
        return Observable
                .zip(observeTimeModel(), observeOperators(null), observeTradeConfigs(),
                        observeStatusModel(),
                        (filterTimeModel, operatorEntities, tradeTypeModelsList,staTusModels) -> buildWithTimeOperators(
                                filterTimeModel, operatorEntities, tradeTypeModelsList,staTusModels));
    }

    /**
     * Adds the default shop row from observeShop in place of operators; no network request is
     * involved.
     */
    public final Observable<List<BaseViewHolderModel>> observeBigMerchantFilters() {
        return Observable
                .zip(observeTimeModel(), observeShop(), observeTradeConfigs(),
                        observeStatusModel(),
                        (filterTimeModel, filterShopModel, tradeTypeModelsList,statusModels) -> buildWithTimeShop(
                                filterTimeModel, filterShopModel, tradeTypeModelsList,statusModels));
    }

    private List buildWithTimeShop(FilterTimeModel filterTimeModel, FilterShopModel filterShopModel, List<BaseViewHolderModel> tradeTypeModelsList,List<BaseViewHolderModel> statusModels) {
        return assembleFilters(filterTimeModel, filterShopModel, null, tradeTypeModelsList,statusModels);

    }

    /**
     * Returns a new list each call: time row first, then the shop row if given, then operator
     * rows. A different operator list object resets operatorPos, while passing the same list keeps
     * the user's choice.
     */
    @NonNull
    public final List<BaseViewHolderModel> assembleFilters(FilterTimeModel filterTimeModel,
            FilterShopModel filterShopModel, List<BaseViewHolderModel> operatorEntities,
            List<BaseViewHolderModel> tradeTypeModelsList,List<BaseViewHolderModel> statusModels) {
        List<BaseViewHolderModel> list = new ArrayList<>();
        list.add(filterTimeModel);
        if (filterShopModel != null) {
            list.add(filterShopModel);
        }
        // A null or empty operator list leaves operatorModels and operatorPos as they were and
        // adds no operator rows.
        if (operatorEntities != null && operatorEntities.size() > 0) {
            if (operatorModels != operatorEntities) {
                operatorPos = 1;
            }
            operatorModels = operatorEntities;
            if (operatorPos == 1) {
                selectOperator(1, true);
            }
            list.addAll(operatorModels);
        }
        if (tradeTypeModelsList != null && tradeTypeModelsList.size() > 0) {
            // The models are stored even when they are not added to the list, because the select
            // methods and buildCondition's fallback read tradeTypeModels.
            tradeTypeModels = tradeTypeModelsList;
            if (tradeTypePos == 1) {
                selectTradeType(1, true);
            }
            // 交易类型不超过4个就不显示
            if (tradeTypeModels.size() > 4) {
                list.addAll(tradeTypeModels);
            }
        }
        //设置状态Model
        if (null != statusModels && statusModels.size() > 0) {
            this.statusModels = statusModels;
            if (this.statusPos == 1) {
                selectStatus(1, true);
            }
        }

        return list;
    }

    private List transferOperators(OperatorList operatorList) {
        // The mapper also receives hasOperator(), so the operator rows can differ between operator
        // and non-operator logins.
        return operatorMapper.transfer(operatorList.getOpusers(), hasOperator());
    }

    @NonNull
    public final Observable<FilterTimeModel> observeTimeModel() {
        // A synchronous single-item source; each subscription runs emitTimeModel again, so the
        // current month is read when the zip subscribes.
        return Observable.unsafeCreate(timeModel -> emitTimeModel(timeModel));
    }

    @NonNull
    public final Observable<List<BaseViewHolderModel>> observeStatusModel() {
        return Observable.unsafeCreate(statusModel -> emitStatusModel(statusModel));
    }

    @NonNull
    public final Observable<List<BaseViewHolderModel>> observeTradeConfigs() {
        // Reads the cached trade config entities and maps them to rows with filterMapper.transfer,
        // emitting one list and then completing.
        return Observable.<List<TradeConfigEntity>>unsafeCreate(emiter->emitTradeConfig(emiter)).map(list->transferConfigs(list));
    }

    public final String getDefaultStartTime() {
        UserCache userCache = UserCache.getInstance(context);
        String joinTime = userCache.getJoinTime();
        // With no cached join time, a fixed timestamp in yyyy-MM-dd HH:mm:ss form becomes the
        // start bound.
        return TextUtils.isEmpty(joinTime) ? "2015-03-11 12:12:12" : joinTime;
    }

    public final void loadServerTime() {
        // Only onNext is overridden, so a failed request leaves endTime at its previous value,
        // null on first load.
        addSubscription(
                environmentRepo.getCurrentServerTime().compose(transformer.transformer())
                        .subscribe(new DefaultSubscriber<TimeEntity>(context) {
                            @Override
                            public void onNext(TimeEntity timeEntity) {
                                super.onNext(timeEntity);
                                endTime = timeEntity.getSysdt();
                            }
                        }));
    }
}
