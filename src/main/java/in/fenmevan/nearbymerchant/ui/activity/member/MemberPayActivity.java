/*
 * Hosts the member payment fragment and handles the two navigation callbacks it raises. The
 * "is_maintain_activity" flag from the intent, false when absent, picks the fragment's mode.
 * goToPaySdkActivity starts the pay SDK screen with request code 1. onActivityResult sends only
 * that code's result to the fragment's presenter. goToPayResultActivity opens the result screen
 * carrying a MemberPayPcl. The fragment is attached in onCreate through initFragment, so
 * onCreateFragment returns null.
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
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

public class MemberPayActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberPayView.InteractionListener {

    /**
     * Kept so that onActivityResult can reach the fragment's presenter.
     */
    public MemberPayFragment payFragment;

    /**
     * Same as getCallIntent(context, false).
     */
    public static Intent getCallIntent(Context context) {
        return getCallIntent(context, false);
    }

    @Override
    public void goToPayResultActivity(MemberPayPcl memberPayPcl) {
        // MemberPayResultActivity.getCallIntent returns an intent with no target class. setClass
        // must follow before startActivity, or the intent cannot be resolved.
        Intent intent = MemberPayResultActivity.getCallIntent(memberPayPcl);
        intent.setClass(this, MemberPayResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void goToPaySdkActivity(String amount, String authCode) {
        // Request code 1 must match the check in onActivityResult, or the SDK's result never
        // reaches the presenter.
        startActivityForResult(PaySdkActivity.getCallingIntent(this, amount, authCode), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // Both the fragment and its presenter are checked, since either may be null when the
            // result arrives.
            if (payFragment != null && payFragment.getPresenter() != null) {
                payFragment.getPresenter().handleActivityResult(resultCode, intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Stays false when there is no intent or the extra is missing.
        boolean isMaintainActivity = false;
        if (intent != null) {
            isMaintainActivity = intent.getBooleanExtra("is_maintain_activity", false);
        }
        payFragment = MemberPayFragment.createFragment(isMaintainActivity);
        // The fragment is attached directly here, which is why onCreateFragment returns null.
        initFragment(payFragment);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    public static Intent getCallIntent(Context context, boolean isMaintainActivity) {
        Intent intent = new Intent(context, MemberPayActivity.class);
        intent.putExtra("is_maintain_activity", isMaintainActivity);
        return intent;
    }

    @Override
    public MemberComponent getComponent() {
        // Builds a new MemberComponent on each call.
        return DaggerMemberComponent.builder().activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent()).memberModule(new MemberModule()).build();
    }

}
