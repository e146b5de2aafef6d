/*
 * Hosts the member right guide fragment, attached in onCreate through initFragment while
 * onCreateFragment returns null. When a child started with REQUEST_CODE_CREATE returns RESULT_OK,
 * this screen closes. Any other result is left to the base class alone.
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;

public class MemberRightGuideActivity extends BaseActivity implements HasComponent<MemberComponent> {
    /**
     * Assigned in onCreate.
     */
    public MemberRightGuideFragment rightGuideFragment;
    /**
     * The request code compared in onActivityResult.
     */
    public static final int REQUEST_CODE_CREATE = 0x2;

    /**
     * Creates a bare intent with no extras.
     */
    @Deprecated
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberRightGuideActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the code and RESULT_OK are required before finishActivity is called.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached here, which is why onCreateFragment returns null.
        rightGuideFragment = MemberRightGuideFragment.createFragment();
        initFragment(rightGuideFragment);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }

}
