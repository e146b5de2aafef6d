/*
 * Handles the actions of the notify-creation guide screen: buying membership, starting a free
 * trial, or opening a web page of cases. Purchase and web pages are opened through the interaction
 * object inherited from BasePresenter. A confirmed free trial calls
 * MemberManagerDataRepo.freeTrail and handles the reply in FreeTrialSubscriber. setView must run
 * before init or any method that touches the view.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

import javax.inject.Inject;

public class NotifyCreateGuidePresenter extends BasePresenter {
    public Context context;
    public NotifyCreateGuideView view;
    public MemberManagerDataRepo repo;

    @Inject
    public NotifyCreateGuidePresenter(Context context, MemberManagerDataRepo repo) {
        this.context = context;
        this.repo = repo;
    }

    public void init(Bundle savedState) {
        // Without saved state there is nothing to render, so the screen shows an error and closes
        // with RESULT_OK and no data, the same result handleBack returns.
        if(savedState == null){
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.setActivityResult(Activity.RESULT_OK, null);
            interaction.finishActivity();
        } else {
            view.initRender(context.getString(R.string.common_free_use));
        }
    }

    public void clickPurchase() {
        // Request code 10 must match the check in onActivityResult, which closes this screen when
        // the purchase screen returns.
        interaction.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, false), 10);
    }

    public void clickOtherCase() {
        String url = "http://shortlink.example/case";
        interaction.startNearActivity(WebActivity.getIntent(this.context, url, ""
                , true));
    }

    public void clickFreeTry(){
        NearStatistic.onEvent(context, "MEMBER_TRYING_CLICK");
        view.showFreeTryIntroDialog();
    }

    public void clickConfirmFreeTry() {
        // The trial type "card_actv" is passed as given. The reply arrives asynchronously in
        // FreeTrialSubscriber.
        repo.freeTrail("card_actv").compose(ReactiveExecutor.<FreeTrialEntity>asycTransformer()).subscribe(new FreeTrialSubscriber(context));
    }

    public void handleBack() {
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the purchase screen closes this one,
        // whether it succeeded or was cancelled.
        if (requestCode == 10) {
            interaction.finishActivity();
        }
    }

    public void setView(NotifyCreateGuideView view) {
        this.view = view;
    }

    /**
     * An inner, non-static class, so it can reach the presenter's context, view and interaction.
     */
    public class FreeTrialSubscriber extends DefaultSubscriber<FreeTrialEntity> {
        public FreeTrialSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(FreeTrialEntity freeTrialEntity) {
            super.onNext(freeTrialEntity);
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent();
            // Receivers in this app that are registered for this action are notified of the trial
            // before this screen closes.
            intent.setAction("in.fenmevan.action.member_free_trail");
            broadcastManager.sendBroadcast(intent);
            interaction.finishActivity();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.hideLoading();
        }
    }
}
