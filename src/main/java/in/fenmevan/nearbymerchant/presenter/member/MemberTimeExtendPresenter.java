/*
 * Presents a membership time-extension screen. It loads the account pay state, maps it to
 * MemberTimeExtendModel, and lets PayStateSubscriber choose which layouts to show from the pay
 * status. Both view and listener must be set before init, because the subscriber and the click
 * handlers use them. Payment is launched with request code 11, and handleActivityResult reloads
 * only when that code comes back with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

import javax.inject.Inject;

public class MemberTimeExtendPresenter extends BasePresenter {

    public Context context;
    public UserDataRepository userRepository;
    public ExecutorTransformer transformer;
    public MemberTimeExtendModelMapper mapper;
    public MemberTimeExtendView.InteractionListener listener;
    public MemberTimeExtendView view;

    @Inject public MemberTimeExtendPresenter(Context context, UserDataRepository userRepository, ExecutorTransformer transformer, MemberTimeExtendModelMapper mapper){
        this.context = context;
        this.userRepository = userRepository;
        this.transformer = transformer;
        this.mapper = mapper;
    }

    private MemberTimeExtendModel toModel(AccountPayStateEntity accountPayStateEntity){
        // Used inside loadPayState's map step, so the conversion happens before the transformer is
        // applied.
        return mapper.transfer(accountPayStateEntity);
    }

    public void init(){
        view.showLoading();
        loadPayState();
    }

    public final void loadPayState(){
        // A new subscription is added on each call, so refresh, init and the activity-result path
        // each start an independent request.
        addSubscription(userRepository.getAccountPayState("")
                    .map(accountPayStateEntity -> toModel(accountPayStateEntity))
                    .compose(transformer.<MemberTimeExtendModel>transformer())
                    .subscribe(new PayStateSubscriber(context)));
    }

    public void refresh(){
        // Unlike init and handleActivityResult, this reload does not show the loading indicator
        // first, but PayStateSubscriber still hides it in onFinally.
        loadPayState();
    }

    public void handleBack(){
        listener.finishActivity();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        // The value 11 must match the request code used in startMemberPay; a cancelled payment or
        // any other request code leaves the screen unchanged.
        if(requestCode == 11 && resultCode == Activity.RESULT_OK){
            view.showLoading();
            loadPayState();
        }

    }

    public void clickAppBarRight(){
        Intent intent = PurchaseHistoryActivity.getCallIntent();
        listener.startNearActivity(intent,  PurchaseHistoryActivity.class);
    }

    public void clickConfirm(){
        // The statistic event is logged before payment starts, so every confirm tap is counted.
        NearStatistic.onEvent(context, "MEMBERSHIP_MYSERVICE_CLICK");
        startMemberPay();
    }

    public final void startMemberPay(){
        Intent intent = IntentHelper.getInstance().getMemberPayIntent(context, false);
        // The request code here is the one that handleActivityResult checks before reloading.
        listener.startNearActivityForResult(intent, 11);
    }

    public void setView(MemberTimeExtendView view) {
        this.view = view;
    }

    public void setListener(MemberTimeExtendView.InteractionListener listener){
        this.listener = listener;
    }

    public class PayStateSubscriber extends DefaultSubscriber<MemberTimeExtendModel>{

        public PayStateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberTimeExtendModel memberTimeExtendModel) {
            super.onNext(memberTimeExtendModel);
            // status "1": service not opened yet, go straight to payment
            if("1".equals(memberTimeExtendModel.getPayStatus())){
                // Payment is launched first and then this screen is finished, so the user lands on
                // the payment screen; the return skips all rendering.
                startMemberPay();
                listener.finishActivity();
                return;
            }
            // Both optional layouts are hidden first so that a reload with a different status
            // cannot leave a stale one visible. For example, status "4" keeps both hidden and only
            // initRender runs, while "5" shows the expire layout.
            view.hideExpireLayout();
            view.hideFreeTrailLayout();
            if("3".equals(memberTimeExtendModel.getPayStatus()) || "5".equals(memberTimeExtendModel.getPayStatus())){
                view.showExpireLayout();
            }
            if("2".equals(memberTimeExtendModel.getPayStatus())){
                view.showFreeTrailLayout();
            }
            view.initRender(memberTimeExtendModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message is forwarded to the view as is, with none of the null or empty checks
            // that MemberServicePresenter applies.
            view.showError(e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }
}
