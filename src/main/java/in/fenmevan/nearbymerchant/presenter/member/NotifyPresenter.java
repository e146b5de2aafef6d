/*
 * Presents the member-notification screen. initData zips three streams, the summary, the
 * notification types and the account pay state from a nested ServiceExpireTipPresenter, into one
 * LoadResult, so nothing renders until all three emit and one failure fails the whole load.
 * renderLoadedData stores the three parts in fields that clickItem and clickBuyBtn read later. The
 * nested presenter follows this one's create and destroy, and methods that use it must not be
 * called after destroy, because the field is set to null there.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.NotifyView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotifyPresenter extends BasePresenter{

    public Context                   context;
    public MemberNotifyRepo          repo;
    public NotifyModelMapper         mapper;
    public ServiceExpireTipPresenter expireTipPresenter;

    public NotifyView                view;

    public Interaction               listener;

    /**
     * Set by each initData call and read by LoadSubscriber.onError, so a failed refresh keeps the
     * current content instead of showing the error page.
     */
    public boolean                   isRefresh = false;

    public List<NotifyTypeModel>     typeList;
    public NotifySummaryModel        summary;
    public AccountPayStateModel      payState;

    @Inject public NotifyPresenter(Context context, MemberNotifyRepo repo, NotifyModelMapper mapper,
                                   ServiceExpireTipPresenter expireTipPresenter){
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.expireTipPresenter = expireTipPresenter;
    }

    @Override
    public void create(){
        super.create();
        // The nested presenter is created after this one, sharing its lifecycle.
        expireTipPresenter.create();
    }

    @Override
    public void destroy(){
        super.destroy();
        expireTipPresenter.destroy();
        // After this line, clickBuyBtn, initData, renderLoadedData and setServiceExpireView would
        // each dereference null.
        expireTipPresenter = null;
    }

    public void handleBack(){
        listener.finishActivity();
    }

    public void clickItem(int position){
        // A null list or a position at or past the end is ignored, so clicks made before the first
        // successful load do nothing.
        if(typeList != null && typeList.size() > position){
            NotifyTypeModel notifyTypeModel = typeList.get(position);

            // The statistic event is logged before the zero-member check, so a click is counted
            // even when the dialog blocks navigation; ids other than 1, 2 and 3 log nothing and
            // open nothing.
            if (notifyTypeModel.getId() == 1) {
                NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_SEND_CLICK");
            } else if (notifyTypeModel.getId() == 2) {
                NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_SEND_CLICK");
            } else if (notifyTypeModel.getId() == 3) {
                NearStatistic.onSdkEvent(context, "NOTIFY_SALE_SEND_CLICK");
            }

            // With a total member count of 0, tapping id 1 shows only the dialog and no screen
            // opens.
            if (summary.getTotalCountL() == 0) {
                view.showDialog(context.getString(R.string.notify_member_num0));
                return;
            }

            if (notifyTypeModel.getId() == 1) {
                // Only the coupon list receives the total member count; the other two screens get
                // only the context.
                listener.startNearActivity(NotifyCouponListActivity.getCallingIntent(context, summary.getTotalCountL()));
            } else if (notifyTypeModel.getId() == 2) {
                listener.startNearActivity(ShopNoticeListActivity.getCallingIntent(context));
            } else if (notifyTypeModel.getId() == 3) {
                listener.startNearActivity(SpecialSaleListActivity.getCallingIntent(context));
            }
        }
    }

    public void clickBuyBtn(){
        // Uses the pay state from the last successful load, tagged with the "notify" source
        // string.
        Intent intent = expireTipPresenter.startToPay(payState, "notify");
        listener.startNearActivity(intent);
    }

    public void initData(boolean isRefresh){
        this.isRefresh = isRefresh;
        view.showProgress();
        // zip emits once the summary, type list and account observables have each produced an
        // item; the combiner builds a LoadResult, and the async transformer is applied to the
        // combined stream.
        addSubscription(Observable.zip(loadSummary(), loadTypeList(), expireTipPresenter.getAccountObservable("member_manage"), (notifySummaryEntity, notifyTypeEntity, accountPayStateEntity) ->
        createLoadResult(notifySummaryEntity, notifyTypeEntity, accountPayStateEntity)).compose(ReactiveExecutor.<LoadResult>asycTransformer()).subscribe(new LoadSubscriber(context)));
    }

    public final void renderLoadedData(LoadResult loadResult){
        summary = loadResult.summary;
        view.renderSummary(summary);
        typeList = loadResult.typeList;
        view.renderTypeList(typeList);
        view.setErrorPageVisible(false);
        payState = loadResult.payState;
        // When the nested presenter asks for the open-service page, the guide starts with request
        // code 10; the expire-tip check still runs afterwards either way.
        if(expireTipPresenter.checkIsShowOpenServicePage(payState, 0)){
                listener.startNearActivityForResult(NotifyCreateGuideActivity.getCallIntent(context, payState.getFree()), 10);
        }
        expireTipPresenter.checkIsShowAccountExpireTip(payState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 10, whatever its resultCode, also finishes this screen, so
        // leaving the guide closes the notify screen as well.
        if(requestCode == 10){
            listener.finishActivity();
        }
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
    }

    public void setView(NotifyView view) {
        this.view = view;
    }

    public void setServiceExpireView(ServiceExpireTipView view){
        expireTipPresenter.setView(view);
    }

    public final Observable<NotifySummaryModel> loadSummary(){
        return repo.getSummary().map(notifySummary -> toSummaryModel(notifySummary));
    }

    public final Observable<List<NotifyTypeModel>> loadTypeList(){
        return repo.getTypeList().map(list -> toTypeModels(list));
    }

    private List<NotifyTypeModel> toTypeModels(List entities){
        return mapper.transfer(entities);
    }

    private NotifySummaryModel toSummaryModel(NotifySummary summary){
        return mapper.transfer(summary);
    }


    private LoadResult createLoadResult(NotifySummaryModel summaryModel, List<NotifyTypeModel> typeModels, AccountPayStateModel payStateModel){
        return new LoadResult(payStateModel, typeModels, summaryModel);
    }

    public class LoadSubscriber extends DefaultSubscriber<LoadResult>{

        public LoadSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(LoadResult loadResult) {
            super.onNext(loadResult);
            renderLoadedData(loadResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only a first load shows the error message and the retry page; a refresh failure
            // leaves the rendered data in place.
            if(!isRefresh) {
                view.showError(e.getMessage());
                view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideProgress();
        }
    }

    /**
     * Holds the three zipped results so that a single subscriber can render them together.
     */
    public class LoadResult{
        public AccountPayStateModel payState;
        public List<NotifyTypeModel> typeList;
        public NotifySummaryModel summary;

        public LoadResult(AccountPayStateModel payState, List<NotifyTypeModel> typeList, NotifySummaryModel summary) {
            this.payState = payState;
            this.typeList = typeList;
            this.summary = summary;
        }
    }
}
