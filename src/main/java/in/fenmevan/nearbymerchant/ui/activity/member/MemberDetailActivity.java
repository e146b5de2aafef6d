/*
 * Hosts the detail screen for one customer, identified by the customerId extra, and supplies a
 * user-scoped component rather than a member one.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;

public class MemberDetailActivity extends BaseActivity implements HasComponent<UserComponent> {
    /**
     * Starts empty, but becomes null if the intent lacks the extra, since getStringExtra then
     * returns null.
     */
    public String customerId = "";

    public static Intent getCallingIntent(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, MemberDetailActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent, the screen shows a parameter error and closes, leaving customerId empty.
        if (getIntent() != null) {
            customerId = getIntent().getStringExtra("customerId");
        } else {
            showToast(getString(R.string.param_error));
            finishActivity();
        }
    }


    @Override
    public BaseFragment onCreateFragment() {
        // Creates a new fragment on each call, using whatever customerId holds at that moment.
        return MemberDetailFragment.newInstance(customerId);
    }


    /**
     * Uses UserComponent and UserModule, so the fragment's dependencies come from the user graph.
     */
    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberDetailActivity.this))
                .userModule(new UserModule())
                .build();
    }
}
