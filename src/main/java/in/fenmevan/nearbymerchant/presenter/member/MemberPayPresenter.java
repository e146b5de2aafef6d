/*
 * Runs the membership service screen. It loads the merchant's current service, renders the layout
 * for the status card, v1 or v2, and opens the payment-detail screen with a goods code and title
 * chosen by which button was tapped. The click methods set the title field before startDetail
 * reads it. Results from the detail screen arrive in handleActivityResult, which closes the screen
 * or reloads it depending on ARG_IS_MAINTAIN_ACTIVITY.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

import javax.inject.Inject;

public class MemberPayPresenter extends BasePresenter {

    /**
     * When true in the arguments, the screen stays open and reloads after a successful purchase
     * instead of finishing.
     */
    public static final String ARG_IS_MAINTAIN_ACTIVITY = "is_maintain_activity";

    /**
     * Request code used for the detail screen; handleActivityResult does not check it.
     */
    public static final int REQUEST_CODE = 1;

    private MemberPayView view;
    private MemberPayView.InteractionListener interactionListener;

    private boolean maintainActivity = false;
    /**
     * Set by the click methods just before startDetail and passed to the detail screen; init
     * resets it.
     */
    private String title;
    /**
     * Null until the first successful load; clickRenew and clickLevelUpToVip dereference it.
     */
    private MemberServiceModel serviceModel;

    private Context context;
    private UserDataRepository userDataRepository;
    private MemberManagerDataRepo memberDataRepo;
    private MemberServiceMapper serviceMapper;
    private ExecutorTransformer transformer;

    @Inject
    public MemberPayPresenter(Context context, MemberManagerDataRepo mdr, UserDataRepository udr,
                              MemberServiceMapper smr, ExecutorTransformer transformer) {
        this.userDataRepository = udr;
        this.context = context;
        this.memberDataRepo = mdr;
        this.serviceMapper = smr;
        this.transformer = transformer;
    }


    public void setInteractionListener(MemberPayView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }


    public void setView(MemberPayView view) {
        this.view = view;
    }


    public void init(Bundle arguments) {

        // A null bundle leaves maintainActivity unchanged, so the reloads through init(null) keep
        // the flag from the first init.
        if (null != arguments) {
            maintainActivity = arguments.getBoolean(ARG_IS_MAINTAIN_ACTIVITY);
        }
        title = context.getString(R.string.buy_service);
        loadService();
    }

    public void handleBack(){
        interactionListener.finishActivity();
    }

    public void clickRenew(){
        // Renewal reuses the current status as the goods code: v1 renews basic service, and any
        // other status takes the VIP title and events.
        if(serviceModel.getCurrentStatus().equals("v1")){
            title = context.getString(R.string.extend_basic_service);
            NearStatistic.onSdkEvent(context, "BASESERVICE_RENEW");
        }else{
            NearStatistic.onSdkEvent(context, "ADVANCEDSERVICE_RENEW");
            title = context.getString(R.string.extend_vip_service);
        }
        startDetail(serviceModel.getCurrentStatus());
    }

    public void clickLevelUpToBasic(){
        NearStatistic.onSdkEvent(context, "MYSERVICE_UPGRADE_BASE");
        title = context.getString(R.string.open_basic_service);
        // Upgrading to basic always uses goods code v1, whatever the current status.
        startDetail("v1");
    }

    public void clickLevelUpToVip(){
        // From v1 an alert is shown first, and the detail screen opens only if confirmLevelUpToVip
        // is called later; other statuses go straight there.
        if(serviceModel.getCurrentStatus().equals("v1")){
            NearStatistic.onSdkEvent(context, "BASESERVICE_UPGRADE_ADVANCED");
            title = context.getString(R.string.level_to_vip_service);
            view.showLevelUpToVipAlert();
        }else {
            NearStatistic.onSdkEvent(context, "MYSERVICE_UPGRADE_ADVANCED");
            title = context.getString(R.string.open_vip_service);
            confirmLevelUpToVip();
        }
    }

    public void confirmLevelUpToVip(){
        startDetail("v2");
    }

    public void clickPurchaseHistory(){
        Intent intent = PurchaseHistoryActivity.getCallIntent();
        interactionListener.startNearActivity(intent, PurchaseHistoryActivity.class);
    }

    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        // Retry reloads with a null bundle, keeping the current maintainActivity value.
        init(null);
        return true;
    }

    public void handleActivityResult(int resultCode, Intent data){
        // A success is passed up to this screen's caller, and the screen either finishes or
        // reloads to show the new status.
        if(Activity.RESULT_OK == resultCode){
            interactionListener.setActivityResult(Activity.RESULT_OK, data);
            if(!maintainActivity){
                interactionListener.finishActivity();
            }else{
                init(null);
            }
        }else {
            // Any non-OK result is reported upward as RESULT_CANCELED, with the detail screen's
            // data.
            interactionListener.setActivityResult(Activity.RESULT_CANCELED, data);
        }
    }

    public final void startDetail(String statusCode){
        MemberPayDetailPcl detailPcl = new MemberPayDetailPcl();
        // The status code doubles as the goods code the detail screen loads.
        detailPcl.setGoodsCode(statusCode);
        detailPcl.setTitle(title);
        Intent intent = MemberPayDetailActivity.getCallIntent(detailPcl);
        interactionListener.startNearActivityForResult(intent, REQUEST_CODE, MemberPayDetailActivity.class);
    }

    public void loadService(){
        view.showLoading();
        addSubscription(memberDataRepo.memberServiceInfo().map(this::toServiceModel).compose(transformer.transformer())
                .subscribe(new ServiceSubscriber(context)));
    }

    private MemberServiceModel toServiceModel(MemberServiceEntity entity){
        return serviceMapper.transfer(entity);
    }

    public class ServiceSubscriber extends DefaultSubscriber<MemberServiceModel>{

        public ServiceSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberServiceModel value) {
            super.onNext(value);
            view.setErrorPageVisible(false);
            serviceModel = value;
            String status = value.getCurrentStatus();

            // A status outside card, v1 and v2 changes no layout, but the status info and services
            // are still rendered.
            if("card".equals(status)){
                view.hideRenewLayout();
                view.renderFreeLayoutColor();
                view.showDoubleLevelUpBtn();
            }else if("v1".equals(status)){
                view.renderBasicLayoutColor();
                view.showRenewLayout(value.getValidTime());
                view.showSingleLevelUpBtn();
            }else if("v2".equals(status)){
                view.renderVipLayoutColor();
                view.showRenewLayout(value.getValidTime());
                view.hideLevelUpBtn();
            }

            view.renderCurrentStatusInfo(value.getCurrentServiceIconUrl(), value.getCurrentServiceTitle(), value.getShopName());
            view.renderServices(value.getServices());
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.showError(t.getMessage());
            view.setErrorPageVisible(true, t.getMessage());
            // On failure the level-up buttons are hidden, so no upgrade can start without a loaded
            // serviceModel.
            view.hideLevelUpBtn();
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // The loading shown by loadService is hidden here, not in onNext or onError.
            view.hideLoading();
        }
    }

}
