/*
 * Drives the guide screen shown before a member card is created, choosing labels and actions from
 * a user status string read from the launching bundle. init must run first: it stores the server
 * time and day limits that startCreateActivity later forwards to the create screen, and it sets
 * the status that clickConfirm branches on. Status "1" routes the confirm button to a free-trial
 * dialog. clickConfirmFreeTry then calls the repository, and on success FreeTrialSubscriber
 * broadcasts the change, moves status to "2" and opens the create screen. A completed purchase
 * sets status "4" and re-renders the confirm label.
 */
package in.fenmevan.nearbymerchant.presenter.member;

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
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

import javax.inject.Inject;

public class MemberCardCreateGuidePresenter extends BasePresenter {
    public MemberCardCreateGuideView view;
    public MemberManagerDataRepo dataRepo;
    public ExecutorTransformer transformer;
    public Context context;
    /**
     * Server time, start-day limit and maximum activity days come from init; they stay zero until
     * a bundle is read and are forwarded as they are by startCreateActivity.
     */
    public long current;
    public int limitTime;
    public int maxActivityDays;
    /**
     * User status code from the bundle; it is null if absent, which falls through to the "create
     * now" label and a visible pay button.
     */
    public String status;



    @Inject
    public MemberCardCreateGuidePresenter(Context context, MemberManagerDataRepo dataRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    public void clickConfirm() {
        NearStatistic.onEvent(context, "MEMBER_TRYING_CLICK");
        // Only status "1" goes through the free-trial dialog; any other value, null included,
        // opens the create screen directly.
        if ("1".equals(status)) {
            this.view.showFreeTryIntroDialog();
        } else {
            startCreateActivity();
        }
    }

    public void clickPurchase() {
        Intent intent = IntentHelper.getInstance().getMemberPayIntent(context, false);
        // REQUEST_CODE_MEMBER_PAY marks the payment screen; the create screen has its own code.
        interaction.startNearActivityForResult(intent, MemberCardCreateGuideActivity.REQUEST_CODE_MEMBER_PAY);
    }

    public void clickConfirmFreeTry() {
        // The request runs on the threads the injected transformer selects; success and failure
        // are both handled in FreeTrialSubscriber.
        dataRepo.freeTrail("card_actv")
                .compose(transformer.transformer())
                .subscribe(new FreeTrialSubscriber(context));
    }

    public void clickConfirmPurchaseSuccess() {
        startCreateActivity();
    }

    public void handlePurchaseSuccess() {
        // 购买成功后的状态，不再显示购买按钮
        status = "4";
        this.view.initRender(this.context.getString(R.string.start_free_trail));
        this.view.showPaySuccessDialog();
    }

    public void clickOtherCase() {
        this.interaction.startNearActivity(WebActivity.getIntent(this.context, "http://wx.merchant.example/near/jidian-introduction-plus.html#co-spend", "", true));
    }

    public void setView(MemberCardCreateGuideView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        // Without a bundle there are no limits to forward, so the screen reports an error and
        // closes.
        if (bundle == null) {
            this.view.showToast(this.context.getString(R.string.data_error_please_retry));
            this.interaction.finishActivity();
        } else {
            current = bundle.getLong("current_server_time");
            maxActivityDays = bundle.getInt("max_activity_days");
            limitTime = bundle.getInt("start_days_limit");
            int freeTrailInfo = bundle.getInt("free_trail_days"); // 试用期
            status = bundle.getString("user_status");
            if ("1".equalsIgnoreCase(status)) {
                this.view.initRender(this.context.getString(R.string.common_free_use));
            } else if ("2".equalsIgnoreCase(status)
                    || "3".equalsIgnoreCase(status)) {
                this.view.initRender(this.context.getString(R.string.start_free_trail));
            } else {
                this.view.initRender(this.context.getString(R.string.common_create_now));
            }
            // Status "4" gets the "create now" label through the else branch above and hides the
            // pay button; every other status shows it.
            if ("4".equals(status)) {
                this.view.onPayBtnVisible(false);
            } else {
                this.view.onPayBtnVisible(true);
            }
        }
    }

    public final void startCreateActivity() {
        // The intent from getCallIntent gets its target class set explicitly before it is launched
        // for a result.
        Intent intent = MemberCardCreateActivity.getCallIntent(current, limitTime, maxActivityDays);
        intent.setClass(this.context, MemberCardCreateActivity.class);
        this.interaction.startNearActivityForResult(intent, MemberCardCreateGuideActivity.REQUEST_CODE_CREATE_CARD);
    }

    public class FreeTrialSubscriber extends DefaultSubscriber<FreeTrialEntity> {

        public FreeTrialSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(FreeTrialEntity freeTrialEntity) {
            super.onNext(freeTrialEntity);
            // The local broadcast tells receivers in the same process that the free trial began,
            // before this screen moves on.
            LocalBroadcastManager.getInstance(MemberCardCreateGuidePresenter.this.context).sendBroadcast(new Intent("in.fenmevan.action.member_free_trail"));
            status = "2";
            startCreateActivity();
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
