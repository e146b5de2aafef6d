/*
 * Hosts the member card form in one of two modes, chosen by the "type" extra: 1 creates a new
 * activity within given server-time and day limits, and 2 edits an existing one from its preview
 * data and id. onCreate reads the extras written by the matching getCallIntent overload and builds
 * the fragment, which onCreateFragment then hands over. Any other type, or a missing intent, shows
 * an error toast and closes the screen. A child screen that returns OK under REQUEST_CODE makes
 * this screen return OK too.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;

public class MemberCardCreateActivity extends BaseActivity implements HasComponent<MemberComponent> {
    /**
     * Null when onCreate rejected the intent.
     */
    public BaseFragment mContentFragment;
    public static final int REQUEST_CODE = 1;


    /**
     * Create mode. The intent has no target class, so callers must set it, and the day limits are
     * passed on unchanged.
     */
    public static Intent getCallIntent(long currentTime, int startDaysLimit, int maxDaysLimit) {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("current_server_time", currentTime);
        intent.putExtra("activity_max_days", maxDaysLimit);
        intent.putExtra("start_days_limit", startDaysLimit);
        return intent;
    }

    /**
     * Modify mode, used by MemberCardActivity's update action together with REQ_CODE_UPDATE_ACT.
     */
    public static Intent getCallIntent(MemberCardPreviewPcl info, String memberActivityId) {
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        intent.putExtra("info_modify", info);
        intent.putExtra("activity_Id", memberActivityId);
        return intent;
    }

    public final void finishWithError() {
        showToast(getString(R.string.data_error_please_retry));
        finishActivity();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success up the chain and closes, so the caller that opened this form learns that
        // the child flow finished.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type reads as 0 and falls into the error branch.
            int flag = intent.getIntExtra("type", 0);
            if (flag == 1) {
                // Counts only new creations; edits take the other branch and are not counted.
                NearStatistic.onSdkEvent(this, "MEMBER_ACTIVITY_CREATE_COUNT");
                // Missing numeric extras become 0 rather than failing.
                long serverTime = intent.getLongExtra("current_server_time", 0);
                int maxDaysLimit = intent.getIntExtra("activity_max_days", 0);
                int startDaysLimit = intent.getIntExtra("start_days_limit", 0);
                mContentFragment = MemberCardCreateFragment.createFragment(serverTime, startDaysLimit, maxDaysLimit);
            } else if (flag == 2) {
                MemberCardPreviewPcl pcl = intent.getParcelableExtra("info_modify");
                String activityId = intent.getStringExtra("activity_Id");
                mContentFragment = MemberCardCreateFragment.createModifyFragment(pcl, activityId);
            } else {
                finishWithError();
            }
        } else {
            finishWithError();
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return mContentFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberCardCreateActivity.this))
                .memberModule(new MemberModule())
                .build();
    }
}
