/*
 * Drives the list of coupon notifications, together with its summary totals, the create button and
 * the service-expiry tip. refreshList sets a mode and zips three sources into a LoadResult: the
 * summary, the account pay state from the expire-tip presenter, and a mapped page of coupons.
 * renderResult then applies that result to the view, and onRefreshLoad re-renders the list
 * according to the mode. The pay state and allowCreate flag stored by a load gate
 * clickCreateNewAct and clickBuyBtn. The mode selects the render style: 0 for the first load, 1
 * after a create, 3 for a full refresh. It is reset to -1 once the list has been rendered.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 电子券通告列表控制器
 */
public class NotifyCouponListPresenter extends BaseListPresenter<NotifyCouponListView, List<CouponNotifyItemModel>> {
    /**
     * Holds the full current list, which onRefreshLoad replaces and onLoadMore appends to.
     * clickCoupon looks up positions in it.
     */
    private List<CouponNotifyItemModel> couponItems = new ArrayList<>();
    /**
     * Updated as a side effect of mapping each coupon page, so renderResult sees the value from
     * the same response it is rendering.
     */
    private boolean                     allowCreate = false;
    private int                         refreshMode = 3; //1 refresh_add new Item & reset List  3 refresh whole list 0 init
    private MemberNotifyRepo            memberNotifyRepo;
    private Context                     context;
    private CouponNotifyListModelMapper mapper;
    private ExecutorTransformer         executorTransformer;
    private ServiceExpireTipPresenter expireTipPresenter;
    private NotifyCouponListView.InteractionListener interactionListener;
    private NotifyCouponListView        view;
    /**
     * Null until the first renderResult. Clicks before that pass null into the expire-tip
     * presenter.
     */
    private AccountPayStateModel payState;

    @Inject
    public NotifyCouponListPresenter(Context                     context,
                                     MemberNotifyRepo            memberNotifyRepo,
                                     CouponNotifyListModelMapper mapper,
                                     ExecutorTransformer         executorTransformer,
                                     ServiceExpireTipPresenter expireTipPresenter) {
        super(context);
        this.memberNotifyRepo = memberNotifyRepo;
        this.context = context;
        this.mapper = mapper;
        this.executorTransformer = executorTransformer;
        this.expireTipPresenter = expireTipPresenter;
    }

    /**
     * Raw List because the mapper's return type is passed straight through to the list observable.
     */
    private List mapEntity(NotifyCouponListEntity entity) {
        allowCreate = entity.allow_create;
        return mapper.mapList(entity.coupon_list);
    }

    private LoadResult packResult(NotifyCouponSummary summary, AccountPayStateModel payStateModel, List items) {
        LoadResult result = new LoadResult();
        result.items = items;
        result.payState = payStateModel;
        result.summary = summary;
        return result;
    }

    private class LoadResult {
        List<CouponNotifyItemModel> items;
        AccountPayStateModel payState;
        NotifyCouponSummary summary;
    }

    public void clickBuyBtn() {
        Intent main2AccountIntent = expireTipPresenter.startToPay(payState, "notify_coupon");
        interactionListener.startNearActivity(main2AccountIntent);
    }

    public void clickCoupon(int pos) {
        // Out-of-range positions are ignored, for example a position of 5 when only 5 items (0 to
        // 4) are held.
        if(pos < couponItems.size()) {
            CouponNotifyItemModel model = couponItems.get(pos);
            interactionListener.gotoCouponDetail(model.getCouponId(), pos);
        }
    }

    public void clickCreateNewAct() {
        // The payment check comes first, so an expired account sees the expiry dialog even when
        // creating is otherwise allowed.
        if(expireTipPresenter.needPay(payState)) {
            view.showExpireDialog();
            return;
        }

        if(!allowCreate) {
            view.showRepeatCreateTipDialog();
            return;
        }

        interactionListener.gotoCouponCreate();
    }

    public void create() {
        super.create();
        expireTipPresenter.create();
        // Loads the summary on its own so that the totals appear early. refreshList requests the
        // summary again and overwrites these values.
        addSubscription(memberNotifyRepo.notifyCouponSummary()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<NotifyCouponSummary>(context){
                    @Override
                    public void onNext(NotifyCouponSummary summaryEntity) {
                        super.onNext(summaryEntity);
                        view.setTotalSendCouponCount(String.valueOf(summaryEntity.getCoupon_count()));
                        view.setTotalSimulateConsume(String.valueOf(MoneyUtil.convertFromUnitPrice(summaryEntity.getPayment_count(), context)));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showToast(t.getMessage());
                    }
                }));
    }

    public void createSucRefreshList() {
        refreshList(1);
    }

    /**
     * Triggers a full refresh in mode 3, which re-renders the whole list.
     */
    public void delCouponFromList(final int adapterLayoutPosition) {
        refreshList(3);
    }


    public void destroy() {
        super.destroy();
        expireTipPresenter.destroy();
        // The expire-tip presenter is released after destroy, so later calls that use it would
        // have no presenter to call.
        this.expireTipPresenter = null;
    }

    public Observable<List<CouponNotifyItemModel>> generateRequestObservable(int pageSize, int pageNum) {
        return memberNotifyRepo.notifyCoupons(pageSize, pageNum)
                .map(data -> mapEntity(data));
    }

    public void initData(ServiceExpireTipView expireTipView) {
        expireTipPresenter.setView(expireTipView);
        refreshList(0);
    }

    private void renderResult(LoadResult loadResult) {
        payState = loadResult.payState;
        NotifyCouponSummary couponSummary = loadResult.summary;
        view.setTotalSendCouponCount(String.valueOf(couponSummary.getCoupon_count()));
        view.setTotalSimulateConsume(String.valueOf(MoneyUtil.convertFromUnitPrice(couponSummary.getPayment_count(), context)));
        List<CouponNotifyItemModel> items   = loadResult.items;
        expireTipPresenter.checkIsShowAccountExpireTip(payState);
        // The mode is still 0 here because onRefreshLoad, which resets it to -1, runs below. The
        // screen jumps straight to create only on the very first load, and only when creating is
        // allowed, the list is empty and no payment is required.
        if(refreshMode == 0 && allowCreate && items.isEmpty()) {  //第一次进来在没有过期的情况下才会
            if(!expireTipPresenter.needPay(payState))
                interactionListener.gotoCouponCreate();
        }
        view.setCreateBtnVisible(true);
        // The create button is always shown but disabled when the server disallows creating or the
        // account needs payment. The same two checks gate clickCreateNewAct.
        if(!allowCreate || expireTipPresenter.needPay(payState)) {
            view.setCreateBtnUsable(false);
        } else {
            view.setCreateBtnUsable(true);
        }

        onRefreshLoad(items);
        loadFinish(items, 1);
    }

    public int provideListDataSize() {
        // Returns 0 for a null list. Otherwise it returns the number of items held, including
        // those added by load-more.
        return couponItems == null ? 0 : couponItems.size();
    }

    public void refresh() {
        refreshList(3);
    }

    public void refreshList(int mode) {
        // Set before the request so that renderResult and onRefreshLoad, which run when the zip
        // emits, read the mode for this refresh.
        refreshMode = mode;
        view.startRefresh();
        loadBefore(0);
        // The three sources must all emit for a LoadResult to be built. A failure in any one of
        // them goes to onError, and nothing from the other two is rendered.
        addSubscription(Observable.zip(memberNotifyRepo.notifyCouponSummary(),
                expireTipPresenter.getAccountObservable("member_manage"),
                generateRequestObservable(getPageSize(), getPageNum()),
                (summaryEntity, payState, items) -> packResult(summaryEntity, payState, items))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<LoadResult>(context) {
                    @Override
                    public void onNext(LoadResult loadResult) {
                        super.onNext(loadResult);
                        NotifyCouponListPresenter.this.renderResult(loadResult);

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
                        view.stopRefresh();
                    }
                }));
    }

    public void refreshPayState() {
        expireTipPresenter.requestAccountPayState("member_manage");
    }

    public void setInteractionListener(NotifyCouponListView.InteractionListener listener) {
        interactionListener = listener;
    }

    public NotifyCouponListView onGetLogicView() {
        return view;
    }

    public void onLoadMore(List<CouponNotifyItemModel> data) {
        // Appends the new page and re-renders the whole accumulated list rather than only the new
        // items.
        couponItems.addAll(data);
        view.renderList(couponItems);
    }

    public void onRefreshLoad(List<CouponNotifyItemModel> data) {
        // -1 means the mode has already been consumed, so a second refresh delivery with no new
        // refreshList call is ignored.
        if(refreshMode == -1)
            return;
        // The full data set is copied before case 1 removes an item from data, so couponItems
        // keeps every item, including the first.
        couponItems.clear();
        couponItems.addAll(data);
        switch (refreshMode) {
            case 1:
                // With 4 items, the view renders the last 3 and then inserts the first at position
                // 0. With an empty list the case falls through to default and renders couponItems.
                if (data.size() > 0) {
                    CouponNotifyItemModel model = data.remove(0);
                    view.renderList(data);
                    view.addItem(model, 0);
                    break;
                }
            default: {
                view.renderList(couponItems);
                break;
            }
        }
        refreshMode = -1;
    }

    public void setView(NotifyCouponListView view) {
        this.view = view;
    }
}
