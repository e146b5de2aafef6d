/*
 * Hosts the member time-extension fragment and handles its InteractionListener. onCreate creates
 * the fragment only when there is a launching intent, and onCreateFragment returns that stored
 * fragment. Every activity result is passed, with its request code, to the fragment's presenter
 * when both exist. getComponent builds a new MemberComponent on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

public class MemberTimeExtendActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberTimeExtendView.InteractionListener {

    /**
     * Null when onCreate returned early with no intent.
     */
    public MemberTimeExtendFragment timeExtendFragment;


    /**
     * Writes three extras under "activity_id", "current_activity_end_time" and
     * "max_activity_days", but sets no target class. The caller must add one before starting it.
     */
    @Deprecated
    public static Intent getCallIntent(String activityId, long activityEndTime, int activityMaxExtendDays) {
        Intent intent = new Intent();
        intent.putExtra("activity_id", activityId);
        intent.putExtra("current_activity_end_time", activityEndTime);
        intent.putExtra("max_activity_days", activityMaxExtendDays);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // No request-code filter is applied, and both the fragment and the presenter are
        // null-checked.
        if (timeExtendFragment != null && timeExtendFragment.getPresenter() != null) {
            timeExtendFragment.getPresenter().handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, the method returns and timeExtendFragment stays null.
        if (intent == null) {
            return;
        }
        // The fragment is created with no arguments taken from the intent.
        timeExtendFragment = MemberTimeExtendFragment.createFragment();
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns the stored fragment, or null if onCreate returned early.
        return timeExtendFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }

    /**
     * Targets this class and adds no extras.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberTimeExtendActivity.class );
    }
}
