/*
 * Shows a payment result built from a MemberPayPcl under the "pay_result_pcl" extra. onCreate
 * reads the parcel and creates MemberPayResultFragment, and onCreateFragment returns that stored
 * fragment. getComponent builds a fresh MemberComponent each time.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

public class MemberPayResultActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberPayResultView.InteractionListener {

    /**
     * Null when onCreate received no intent.
     */
    public BaseFragment payResultFragment;

    /**
     * Carries only the extra and no target class. MemberPayActivity adds the class with setClass
     * before starting it.
     */
    public static Intent getCallIntent(MemberPayPcl payPcl) {
        Intent intent = new Intent();
        intent.putExtra("pay_result_pcl", payPcl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        MemberPayPcl payPcl = null;

        if (intent != null) {
            // Is null if the extra was not set. The null is passed to the fragment unchanged.
            payPcl = intent.getParcelableExtra("pay_result_pcl");
            payResultFragment = MemberPayResultFragment.createFragment(payPcl);
        }

    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns whatever onCreate stored, which may be null.
        return payResultFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
