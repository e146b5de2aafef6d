/*
 * Shows payment details from a MemberPayDetailPcl passed under "member_pay_detail_pcl". onCreate
 * builds MemberPayDetailFragment from that parcel and attaches it with initFragment, so
 * onCreateFragment returns null. Every activity result, whatever its request code, is handed to
 * the fragment's presenter along with the code.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

public class MemberPayDetailActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberPayDetailView.InteractionListener {

    public MemberPayDetailFragment payDetailFragment;

    /**
     * Sets no target class. The caller must call setClass or setComponent before starting it.
     */
    public static Intent getCallIntent(MemberPayDetailPcl pcl) {
        Intent intent = new Intent();
        intent.putExtra("member_pay_detail_pcl", pcl);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // No request-code filter is applied, so the presenter must tell results apart by
        // requestCode.
        if (payDetailFragment != null && payDetailFragment.getPresenter() != null) {
            payDetailFragment.getPresenter().handleActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, no fragment is created and onActivityResult skips forwarding.
        if (intent != null) {
            // Is null when the extra is missing. It is passed to the fragment unchanged.
            MemberPayDetailPcl pcl = intent.getParcelableExtra("member_pay_detail_pcl");
            payDetailFragment = MemberPayDetailFragment.createFragment(pcl);
            initFragment(payDetailFragment);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
