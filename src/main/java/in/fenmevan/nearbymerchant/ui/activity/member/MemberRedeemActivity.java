/*
 * Opens the member redeem screen for one activity id carried under the ACTIVITY_ID key. onCreate
 * rejects a null or empty id with a toast and finishes. Otherwise it creates MemberRedeemFragment
 * for that id, and onCreateFragment returns it. getComponent builds a new ManageComponent on each
 * call.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;

public class MemberRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {
    /**
     * Used both to write the extra in getCallingIntent and to read it in onCreate, so the two
     * cannot drift apart.
     */
    public static final String ACTIVITY_ID = "activityId";

    /**
     * Left null when onCreate finishes early.
     */
    public BaseFragment redeemFragment;

    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MemberRedeemActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String activityId = getIntent().getStringExtra(ACTIVITY_ID);
        // Both null and "" count as missing. The method returns right after finish(), so no
        // fragment is created.
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
            return;
        }
        redeemFragment = MemberRedeemFragment.newInstance(activityId);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns the fragment stored by onCreate, or null after an early finish.
        return redeemFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
