/*
 * Shows the guide that leads a merchant into creating a member card, and relays its outcome.
 * onCreate reads the server time, day limits, trial length and pay state from the intent, filling
 * any gaps with defaults. It then attaches the guide fragment itself through initFragment, which
 * is why onCreateFragment returns null. Two child flows report back: a created card ends this
 * screen with OK, and a completed payment tells the fragment's presenter to carry on.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;

import java.util.Date;

public class MemberCardCreateGuideActivity extends BaseActivity implements HasComponent<MemberComponent> {
    //member create card
    public static final int REQUEST_CODE_CREATE_CARD = 2;
    //member pay
    public static final int REQUEST_CODE_MEMBER_PAY = 3;

    /**
     * Preferred overload: it sets the target class and carries every value that onCreate reads,
     * including the pay state.
     */
    public static Intent getCallIntent(Context context, long currentTime, int startDaysLimit, int maxDaysLimit, int freeTrailDays,
                                       @AccountPayState.AccountPayStateDef String userStatus) {
        Intent intent = new Intent(context, MemberCardCreateGuideActivity.class);
        intent.putExtra("current_server_time", currentTime);
        intent.putExtra("max_activity_days", maxDaysLimit);
        intent.putExtra("free_trail_days", freeTrailDays);
        intent.putExtra("user_status", userStatus);
        intent.putExtra("start_days_limit", startDaysLimit);
        return intent;
    }

    /**
     * Leaves out the start limit and the pay state, so onCreate falls back to 30 days and a null
     * status; the intent also has no target class.
     */
    @Deprecated
    public static Intent getCallIntent(long currentTime, int maxDaysLimit, int freeTrailDays) {
        Intent intent = new Intent();
        intent.putExtra("current_server_time", currentTime);
        intent.putExtra("max_activity_days", maxDaysLimit);
        intent.putExtra("free_trail_days", freeTrailDays);
        return intent;
    }

    /**
     * Copied from the intent in onCreate and then passed to the guide fragment.
     */
    public long serverTime;
    public int maxActivityDays, startDaysLimit, freeTrailDays;
    /**
     * Kept so that a payment result can reach the fragment's presenter; null before onCreate.
     */
    public MemberCardCreateGuideFragment guideFragment;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count; a cancelled create or pay flow leaves the guide open as it is.
        if (requestCode == REQUEST_CODE_CREATE_CARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        } else if (requestCode == REQUEST_CODE_MEMBER_PAY && resultCode == RESULT_OK) {
            //返回继续推荐会员业务
            if (guideFragment != null) {
                guideFragment.getPresenter().handlePurchaseSuccess();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }

        // Defaults are the device clock's current time, 60 maximum days, 30 start days and 7 trial
        // days; for example, an intent from the deprecated overload yields startDaysLimit 30.
        serverTime = getIntent().getLongExtra("current_server_time", new Date().getTime());
        maxActivityDays = getIntent().getIntExtra("max_activity_days", 60);
        startDaysLimit = getIntent().getIntExtra("start_days_limit", 30);
        freeTrailDays = getIntent().getIntExtra("free_trail_days", 7);

        String userStatus = getIntent().getStringExtra("user_status");

        guideFragment = MemberCardCreateGuideFragment.createFragment(serverTime, maxActivityDays, startDaysLimit, freeTrailDays, userStatus);
        initFragment(guideFragment);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberCardCreateGuideActivity.this))
                .memberModule(new MemberModule())
                .build();
    }
}
