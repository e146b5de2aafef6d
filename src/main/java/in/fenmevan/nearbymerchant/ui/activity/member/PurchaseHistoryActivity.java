/*
 * Hosts the purchase history fragment and handles its InteractionListener. onCreateFragment
 * creates a new PurchaseHistoryFragment on each call, and getComponent builds a fresh
 * MemberComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

public class PurchaseHistoryActivity extends BaseActivity implements HasComponent<MemberComponent>, PurchaseHistoryView.InteractionListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // No reference is kept, so this activity cannot reach the fragment later.
        return PurchaseHistoryFragment.createFragment();
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }

    /**
     * Returns an empty intent with no target class. The caller must call setClass before starting
     * it.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }
}
