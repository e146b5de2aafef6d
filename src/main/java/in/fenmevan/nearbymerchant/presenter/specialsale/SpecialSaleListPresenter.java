/*
 * Runs the merchant's special-sale list screen. reloadListData requests a page of sales and the
 * sales summary together and combines them into a PageResult; renderPage then pushes the list,
 * empty state, create button and summary text to the view. The items field mirrors what is loaded,
 * and it is what clickItem indexes into. allowCreate, refreshType, guideShowing and marketCreated
 * carry state between a load, later clicks and resume. refreshType is set when a load starts and
 * reset only after its result is handled, which is how the rendering code knows why the load
 * happened.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleListModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleSummaryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleGuideFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SpecialSaleListPresenter extends BaseListPresenter<SpecialSaleListView, SpecialSaleListModel> {

    private Context context;
    private MemberNotifyRepo repo;
    private SpecialSaleListView view;
    private SpecialSaleModelMapper mapper;
    private Interaction interaction;

    /**
     * Local copy of the list items loaded so far; a refresh replaces it and a load-more appends to
     * it.
     */
    private ArrayList<SpecialSaleItemModel> items = new ArrayList<>();

    /**
     * Starts false, so creation is refused until a successful load reports that it is allowed.
     */
    private boolean allowCreate = false;
    /**
     * Reasons for a reload. The chosen value is stored in refreshType for the duration of one
     * request and read while that request's result is rendered.
     */
    public final int REFRESH_INIT = 0;
    public final int REFRESH_CREATE = 1;
    public final int REFRESH_DELETE = 2;
    public final int REFRESH_NORMAL = 3;
    private int refreshType = REFRESH_NORMAL;

    /**
     * Together these decide when resume removes the guide fragment: the guide must have been added
     * from the title bar, and a market must have been created since.
     */
    private boolean marketCreated = false;
    private boolean guideShowing = false;

    @Inject
    public SpecialSaleListPresenter(Context context, MemberNotifyRepo repo,
                                    SpecialSaleModelMapper mapper) {
        super(context);
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
    }

    private SpecialSaleListModel mapList(SpecialSaleList data) {
        return mapper.transfer(data);
    }

    private SpecialSaleSummaryModel mapSummary(SpecialSaleSummary data) {
        return mapper.transfer(data);
    }

    private PageResult combine(SpecialSaleListModel listModel, SpecialSaleSummaryModel summaryModel) {
        return new PageResult(listModel, summaryModel);
    }

    public void clickExchange() {
        interaction.startNearActivity(SpecialSaleRedeemActivity.getCallingIntent(context));
    }

    /**
     * Positions at or beyond the item count are ignored. An item in state 3 opens the create
     * screen with its check error info, its id and a true flag; every other item opens the detail
     * screen by id.
     */
    public void clickItem(int position) {
        if (items.size() > position) {
            SpecialSaleItemModel model = items.get(position);
            if (model.getState() == 3) {
                NearStatistic.onSdkEvent(context, "SALE_AUDIT_REEDIT_COUNT");
                interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context, model.getCheckErrorInfo(), model.getId(), true));
            } else {
                interaction.startNearActivity(SpecialSalePreOrDetailActivity.getCallingIntent(context, model.getId()));
            }
        }
    }

    /**
     * The position is not used; every row opens the same guide page with automatic scrolling.
     */
    public void clickItemSeeStatistic(int position) {
        NearStatistic.onSdkEvent(context, "SALE_EXPOSURE_COUNT");
        enterGuide(false, true);
    }

    /**
     * Repeat taps in quick succession are dropped before any event is logged. The create event is
     * recorded even when creation is refused and only a tip dialog appears.
     */
    public void createNotify() {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_CREATE_COUNT");
        if (!allowCreate) {
            view.showTipDialog(context.getString(R.string.special_sale_create_error));
        } else {
            interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context));
        }
    }

    /**
     * titleBar true adds the in-app guide fragment and marks it as showing. Otherwise the guide
     * web page opens, with the autoscroll query flag added when autoScroll is true.
     */
    public void enterGuide(boolean titleBar, boolean autoScroll) {
        if (titleBar) {
            interaction.addFragment(SpecialSaleGuideFragment.newInstance());
            guideShowing = true;
        } else {
            String url = autoScroll ? "http://wx.merchant.example/near-v2/wx-sale-introduction.html?autoscroll" : "http://wx.merchant.example/near-v2/wx-sale-introduction.html";
            interaction.startNearActivity(WebActivity.getIntent(context, url, "", true));
        }
    }

    @Override
    public Observable<SpecialSaleListModel> generateRequestObservable(int size, int pageNum) {
        return repo.notifySpecialSaleList(size, pageNum)
                .map(list -> mapList(list));
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * Pairs the results of the two zipped requests so that one subscriber can render both.
     */
    public class PageResult {
        public SpecialSaleListModel listModel;
        public SpecialSaleSummaryModel summaryModel;

        public PageResult(SpecialSaleListModel listModel, SpecialSaleSummaryModel summaryModel) {
            this.listModel = listModel;
            this.summaryModel = summaryModel;
        }

    }

    /**
     * allowCreate is refreshed on every successful load. The guide opens automatically only on an
     * initial load of an empty list when creation is allowed; a later empty refresh shows just the
     * empty page.
     */
    private void renderPage(SpecialSaleListPresenter.PageResult result) {
        SpecialSaleListModel listModel = result.listModel;
        allowCreate = listModel.isAllowCreate();
        if (listModel.isAllowCreate() && listModel.getItemModels().size() == 0 && refreshType == REFRESH_INIT) {
            //第一次上售
            enterGuide(true, false);
        }
        view.setEmptyPageVisible(listModel.getItemModels().size() == 0);
        loadFinish(listModel, 1);
        view.renderCreateBtnState(listModel.isAllowCreate());
        enterSummary(result.summaryModel);
    }

    private void enterSummary(SpecialSaleSummaryModel model) {
        String left = model.getLeftText();
        String right = model.getRightText();
        view.renderSummary(left, right);
    }

    @NonNull
    private Observable<SpecialSaleSummaryModel> observeSummary() {
        return repo.notifySpecialSaleSummary()
                .map(data -> mapSummary(data));
    }

    /**
     * Notifies local receivers of the creation through a broadcast, sets marketCreated so the next
     * resume can close the guide, and reloads in create mode so the new entry is rendered
     * separately.
     */
    public void onMarketCreate() {
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.tm_create");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        marketCreated = true;
        reloadListData(REFRESH_CREATE);
    }

    /**
     * zip emits only after both the list request and the summary request have produced a value. If
     * either one fails, onError shows the error page instead of a partial render.
     */
    public void reloadListData(int refreshType) {
        this.refreshType = refreshType;
        view.startRefresh();
        view.setErrorPageVisible(false);
        loadBefore(0);
        addSubscription(
                Observable.zip(generateRequestObservable(getPageSize(), getPageNum()), observeSummary(), (list, summary) -> combine(list, summary))
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new DefaultSubscriber<PageResult>(context) {
                            @Override
                            public void onNext(PageResult result) {
                                super.onNext(result);
                                renderPage(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.setErrorPageVisible(true);
                                loadError(e, 1);
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                                view.stopRefresh();
                                // The reset happens after onNext, so renderPage and onRefreshLoad
                                // still see the requested type. A later load-more or refresh then
                                // starts as normal.
                                SpecialSaleListPresenter.this.refreshType = REFRESH_NORMAL;
                            }
                        })
        );
    }

    @Override
    public int provideListDataSize() {
        return items.size();
    }

    @Override
    public SpecialSaleListView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(SpecialSaleListModel listModel) {
        // items is refilled before the create branch removes the first model, so items keeps every
        // entry and clickItem positions count the first one too. In create mode the first model is
        // shown through addSingleMarketModel and the rest through renderList; for example, three
        // models give renderList two and one single add.
        items.clear();
        List<SpecialSaleItemModel> models = listModel.getItemModels();
        items.addAll(models);
        if (refreshType == REFRESH_CREATE) {
            SpecialSaleItemModel model = models.remove(0);
            view.renderList(models);
            view.addSingleMarketModel(model);
        } else {
            view.renderList(items);
        }
    }

    @Override
    public void onLoadMore(SpecialSaleListModel listModel) {
        // Appends the new page and re-renders the whole accumulated list.
        items.addAll(listModel.getItemModels());
        view.renderList(items);
    }

    @Override
    public void refresh() {
        reloadListData(REFRESH_NORMAL);
    }

    @Override
    public void resume() {
        // Pops the guide only when it was added by enterGuide with titleBar true and a market has
        // been created since. guideShowing is cleared so that a later resume does not pop again.
        if (guideShowing && marketCreated) {
            interaction.popFragment();
            guideShowing = false;
        }
    }

    @Override
    public void setView(SpecialSaleListView view) {
        this.view = view;
    }

    public void setListener(Interaction interaction) {
        this.interaction = interaction;
    }

}
