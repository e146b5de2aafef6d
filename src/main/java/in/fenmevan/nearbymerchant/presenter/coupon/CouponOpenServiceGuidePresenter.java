/*
 * Runs the guide screen for opening the coupon service. It starts a free trial of the "coupon"
 * service through MemberManagerDataRepo, opens a payment screen or an example web page, and
 * reports clicks to NearStatistic. setView must come before iniParams and any click handler,
 * because each one calls the view directly. A trial starts only after the user confirms the dialog
 * shown by clickUseBtn. On completion it broadcasts a local notice and finishes the screen.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

import javax.inject.Inject;

public class CouponOpenServiceGuidePresenter extends BasePresenter {

    public CouponOpenServiceGuideView view;
    public Context mContext;
    public MemberManagerDataRepo memberManagerDataRepo;
    /**
     * Applied to the trial request through compose; its scheduling comes from the
     * ExecutorTransformer binding, not from this class.
     */
    public ExecutorTransformer transformer;

    @Inject
    public CouponOpenServiceGuidePresenter(Context context,
                                           MemberManagerDataRepo memberManagerDataRepo,
                                           ExecutorTransformer executorTransformer){
        mContext = context;
        this.memberManagerDataRepo = memberManagerDataRepo;
        this.transformer = executorTransformer;
    }

    public void setView(CouponOpenServiceGuideView couponOpenServiceGuideView){
        view = couponOpenServiceGuideView;
    }


    public void clickCheckOtherShopExampleBtn(){
        interaction.startNearActivity(WebActivity.getIntent(mContext,
                "http://wx.example/near/coupon-introduction-plus.html#co-share",
                mContext.getString(R.string.coupon_introduction_web_title), true));
    }

    public void clickUseBtn(){
        NearStatistic.onSdkEvent(mContext, "COUPON_TRYING_CLICK");
        // The trial request is deferred into the dialog callback, so nothing is sent unless the
        // user confirms.
        view.showConfirmFreeUseDialog(()->startFreeTrial());
    }

    public void clickPayBtn(){
        NearStatistic.onSdkEvent(mContext, "COUPON_OPEN_REMIND_CLICK");
        NearStatistic.onSdkEvent(mContext, "COUPON_OPEN_REMIND_GUIDE_CLICK");
        Intent intent = IntentHelper.getInstance().getMemberPayIntent(mContext, false);
        interaction.startNearActivity(intent);
    }

    /**
     * A null bundle counts as a data error: the screen toasts, sets RESULT_OK with no data and
     * finishes, returning before the button text is set. The contents of a non-null bundle are not
     * read.
     */
    public void iniParams(Bundle args){
        if (args == null){
            view.showToast(mContext.getString(R.string.data_error_please_retry));
            interaction.setActivityResult(Activity.RESULT_OK, null);
            interaction.finishActivity();
            return;
        }

        view.setUseBtnText(mContext.getString(R.string.common_free_use));
    }

    private void startFreeTrial(){
        openFreeService();
    }

    public void openFreeService(){
        view.showLoading();
        // Loading is hidden in onFinally rather than in onCompleted or onError. The error path
        // toasts the exception message without a null check.
        addSubscription(memberManagerDataRepo.freeTrail("coupon")
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<FreeTrialEntity>(mContext){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        //send broadcast and finish page.
                        Intent intent = new Intent();
                        // Receivers registered for this action are told that the trial started
                        // before this screen finishes.
                        intent.setAction("in.fenmevan.action.member_free_trail");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

}
