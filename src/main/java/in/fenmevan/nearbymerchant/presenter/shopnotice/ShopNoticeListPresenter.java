/*
 * Drives the list of shop notices and its summary. Each reload zips one page request with a
 * summary request into a ModelPair, and handleData passes the list to BaseListPresenter via
 * loadFinish, which fills items. refreshType records why a reload started (0 init, 1 create, 2
 * delete, 3 otherwise) and is set back to 3 when the request ends. It decides whether an empty
 * list opens the create screen, and whether the first item is added on its own. Deleting asks for
 * confirmation, sends "del" to the repo, reloads and notifies stateManager. allowCreate from the
 * last list decides whether the create button opens the form or shows a tip.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeListModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShopNoticeListPresenter extends BaseListPresenter<ShopNoticeListView, ShopNoticeListModel> {
    /**
     * Holds every row currently shown; positions passed to deleteNotifyMarket index into it.
     */
    ArrayList<ShopNoticeItemModel> items = new ArrayList<>();
    MemberNotifyRepo repo;
    StateChangeListenerManager stateManager;
    Interaction listener;
    Context context;
    ShopNoticeListView view;
    ShopNoticeModelMapper mapper;
    /**
     * Stays false until the first list arrives, so the create button shows the tip before then.
     */
    boolean allowCreate = false;
    private final int REFRESH_INIT = 0;
    private final int REFRESH_CREATE = 1;
    private final int REFRESH_DELETE = 2;
    /**
     * 3 matches none of the named types, so neither the auto-create nor the single-item insert
     * happens.
     */
    private int refreshType = 3;

    @Inject
    public ShopNoticeListPresenter(Context context, MemberNotifyRepo repo, ShopNoticeModelMapper mapper, StateChangeListenerManager stateListenerManager) {
        super(context);
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.stateManager = stateListenerManager;
    }

    @Override
    public ShopNoticeListView onGetLogicView() {
        return view;
    }

    @Override
    public void refresh() {
        // Passes 3, so a user refresh never opens the create screen or inserts an item on its own.
        reloadListData(3);
    }

    @Override
    public void setView(ShopNoticeListView view) {
        this.view = view;
    }

    public void reloadListData(int refreshType) {
        this.refreshType = refreshType;
        view.startRefresh();
        view.setErrorPageVisible(false);

        loadBefore(0);
        // zip emits only when both the list and summary requests succeed; an error in either one
        // goes to onError and nothing is rendered.
        addSubscription(Observable.zip(generateRequestObservable(getPageSize(), getPageNum()),
                buildSummaryObservable(),
                (listModel, summaryModel) -> combineModels(listModel, summaryModel))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<ModelPair>(context) {
                    @Override
                    public void onNext(ModelPair pair) {
                        super.onNext(pair);
                        handleData(pair);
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
                        // Reset after success or error, so the type applies only to the request
                        // that set it.
                        ShopNoticeListPresenter.this.refreshType = 3;
                    }
                }));
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
    }

    private void handleData(ModelPair data) {
        ShopNoticeListModel list = data.listModel;
        allowCreate = list.isAllowCreate();
        // Empty state is set from the page itself, before loadFinish hands it on.
        view.setEmptyPageVisible(list.getMarketItemModels().size() == 0);
        loadFinish(list, 1);
        // An empty list that allows creation opens the create screen for result 10 only on the
        // initial load; onActivityResult closes this screen if that is canceled.
        if (list.isAllowCreate() && list.getMarketItemModels().size() == 0) {
            if (refreshType == REFRESH_INIT) {
                listener.startNearActivityForResult(ShopNoticeCreateActivity.getCallingIntent(context), 10);
            }
        }
        view.renderSummary(data.summaryModel);
    }

    public void showDelConfirmDialog(final int position) {
        String msg = context.getString(R.string.outreach_delete_confirm_tip);
        interaction.showNormalDialog(msg, new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                NearStatistic.onSdkEvent(context, "MEMBER_DELETE_COUNT");
                deleteNotifyMarket(position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void deleteNotifyMarket(int position) {
        // A position past the end of items is ignored without a request, such as one left over
        // from a reload that shrank the list.
        if (items.size() > position) {
            ShopNoticeItemModel model = items.get(position);
            view.showLoading();
            addSubscription(repo.notifyMarketChange(model.getId(), "del")
                    .compose(ReactiveExecutor.asycTransformer())
                    .subscribe(new DeleteSubscriber(context)));
        }
    }

    public void createNotifyMarket() {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (!allowCreate) {
            view.showTipDialog(context.getString(R.string.shop_notice_underway));
        } else {
            enterShopNoticeCreate();
        }
    }

    public void handleBack() {
        listener.finishActivity();
    }

    @Override
    public void onLoadMore(ShopNoticeListModel model) {
        items.addAll(model.getMarketItemModels());
        view.renderList(items);
    }

    @Override
    public void onRefreshLoad(ShopNoticeListModel model) {
        // items keeps the full list; with REFRESH_CREATE the first entry is removed from the
        // model's own list and added separately through addSingleMarketModel.
        items.clear();
        List<ShopNoticeItemModel> list = model.getMarketItemModels();
        items.addAll(list);
        if (refreshType == REFRESH_CREATE) {
            ShopNoticeItemModel model1 = list.remove(0);
            view.renderList(list);
            view.addSingleMarketModel(model1);
        } else {
            view.renderList(items);
        }

    }

    @Override
    public int provideListDataSize() {
        return items.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pairs with request 10 from handleData: canceling the auto-opened create screen also
        // closes the list.
        if (requestCode == 10 && resultCode == Activity.RESULT_CANCELED) {
            listener.finishActivity();
        }
    }

    @NonNull
    private Observable<ShopNoticeSummaryModel> buildSummaryObservable() {
        return repo.notifyMarketSummary().map(modelTemp -> transferSummary(modelTemp));
    }

    @Override
    public Observable<ShopNoticeListModel> generateRequestObservable(int pageSize, int pageNum) {
        return repo.notifyMarketList(pageSize, pageNum).map((list) -> transferList(list));
    }

    private ShopNoticeListModel transferList(ShopNoticeList list) {
        return mapper.transfer(list);
    }

    public void enterShopNoticeCreate() {
        listener.startNearActivity(ShopNoticeCreateActivity.getCallingIntent(context));
    }

    /**
     * The parameter becomes the dialog body; confirm opens the create screen and cancel does
     * nothing.
     */
    public void showTipDialog(String x) {
        String msg = x;
        interaction.showNormalDialog("", msg, context.getString(R.string.shop_notice_create), context.getString(R.string.common_think_agin), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                enterShopNoticeCreate();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private ShopNoticeSummaryModel transferSummary(ShopNoticeSummary summary) {
        return mapper.transfer(summary);
    }

    private ModelPair combineModels(ShopNoticeListModel listModel, ShopNoticeSummaryModel summaryModel) {
        return new ModelPair(listModel, summaryModel);
    }

    /**
     * Carries one zipped result, so handleData gets the list and summary from the same reload.
     */
    class ModelPair {
        ShopNoticeListModel listModel;
        ShopNoticeSummaryModel summaryModel;

        public ModelPair(ShopNoticeListModel listModel, ShopNoticeSummaryModel summaryModel) {
            this.listModel = listModel;
            this.summaryModel = summaryModel;
        }
    }

    class DeleteSubscriber extends DefaultSubscriber<Boolean> {

        public DeleteSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            view.hideLoading();
            view.showToast(context.getString(R.string.outreach_delete_success));
            // Reloads with type 3 before telling other listeners that a notice was deleted.
            reloadListData(3);
            stateManager.notifyActDeleted();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideLoading();
            // A missing error message means no toast, only the hidden loading indicator.
            if (throwable == null || throwable.getMessage() == null) {
                return;
            } else {
                view.showToast(throwable.getMessage());
            }

        }
    }


}
