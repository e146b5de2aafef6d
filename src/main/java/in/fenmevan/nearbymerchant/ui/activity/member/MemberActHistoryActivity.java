/*
 * Hosts the member activity history screen: onCreateFragment supplies a new
 * MemberHistoryActFragment, and getComponent gives that fragment a member-scoped Dagger component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;

public class MemberActHistoryActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * Explicit intent with no extras, because the history screen takes no arguments;
     * MemberCardActivity's onViewMemberActHistory launches it this way.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberActHistoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return MemberHistoryActFragment.newInstance();
    }

    /**
     * Builds a new component on every call from the application component, this activity's module
     * and a fresh MemberModule, so nothing is cached between callers.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
