/*
 * Drives a member-service screen through three repository calls: loading the service list, opening
 * a service, and querying an order's outcome. Each call runs through ReactiveExecutor's async
 * transformer and is registered with addSubscription, and an inner subscriber sends its result to
 * the view. setView must be called before any of them, because getData and every subscriber
 * callback write to the view. Only getData shows the loading indicator, but every subscriber's
 * onFinally hides it.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.QueryMemberEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.model.MemberServiceListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

import javax.inject.Inject;

public class MemberServicePresenter extends BasePresenter {

    public Context            context;
    public MemberServiceView  view;
    public PayDataRepository  repository;
    public UserCache          userCache;

    @Inject
    public MemberServicePresenter(Context context, PayDataRepository repository) {
        this.context = context;
        this.repository = repository;
        // The user cache is resolved once here; PayServiceSubscriber later reads the user id from
        // it to go with the payment data.
        userCache = UserCache.getInstance(context);
    }

    public void setView(MemberServiceView view) {
        this.view = view;
    }

    public void getData() {
        view.showLoading();
        // The map step follows the transformer, so ServiceListSubscriber receives the converted
        // MemberServiceListModel rather than the repository entity.
        addSubscription(repository.getMemberServiceList()
                .compose(ReactiveExecutor.asycTransformer())
                .map(MemberServiceListModelMapper::transfer).subscribe(new ServiceListSubscriber(context)));
    }

    public void openService(String goodsCode, String shopCode){
        // No loading indicator is shown for this call, yet PayServiceSubscriber still calls
        // hideLoading when it finishes.
        addSubscription(repository.openMemberService(goodsCode, shopCode)
                .compose(ReactiveExecutor.<String>asycTransformer()).subscribe(new PayServiceSubscriber(context)));
    }

    public void queryService(String orderId){
        addSubscription(repository.queryMemberService(orderId)
                .compose(ReactiveExecutor.<QueryMemberEntity>asycTransformer())
                .subscribe(new QueryServiceSubscriber(context)));
    }

    public class PayServiceSubscriber extends DefaultSubscriber<String> {

        public PayServiceSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // The string emitted by openMemberService is passed to the view unchanged, together
            // with the cached user id, so the view can start payment.
            view.payService(s, userCache.getUserId());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A null error or an empty message produces no toast; DefaultSubscriber's own error
            // handling has already run by this point.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    public class QueryServiceSubscriber extends DefaultSubscriber<QueryMemberEntity> {

        public QueryServiceSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(QueryMemberEntity queryMemberEntity) {
            super.onNext(queryMemberEntity);
            // Only status 2 shows the success toast and only 1 shows the failure toast; any other
            // value, for example 0 or 3, shows the unknown-result text.
            if(queryMemberEntity.getStatus() == 2){
                view.showToast(context.getString(R.string.member_pay_success));
            } else if(queryMemberEntity.getStatus() == 1){
                view.showToast(context.getString(R.string.member_pay_failed));
            } else {
                view.showToast(context.getString(R.string.unknown_result));
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    /**
     * There is no onError override, so a failed list load gets only DefaultSubscriber's handling
     * and no toast from this class.
     */
    public class ServiceListSubscriber extends DefaultSubscriber<MemberServiceListModel> {

        public ServiceListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberServiceListModel memberServiceListEntity) {
            super.onNext(memberServiceListEntity);
            view.renderData(memberServiceListEntity);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }
}
