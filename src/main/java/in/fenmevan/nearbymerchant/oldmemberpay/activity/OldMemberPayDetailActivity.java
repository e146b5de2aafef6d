/*
 * Shows the member pay detail screen. getCallIntent puts an OldMemberPayPcl under the "member_pay"
 * extra. onCreate reads the parcel back and builds OldMemberPayDetailFragment from it, and
 * onCreateFragment returns that fragment. Every activity result is forwarded, request code
 * included, to the fragment's presenter.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class OldMemberPayDetailActivity
    extends BaseActivity
    implements HasComponent<MemberComponent>, OldMemberPayDetailView.InteractionListener {

  public OldMemberPayDetailFragment fragment;

  public static Intent getCallIntent(OldMemberPayPcl pcl) {
    // The intent has no component set, so the caller must set the target class before starting it.
    Intent intent = new Intent();
    intent.putExtra("member_pay", pcl);
    return intent;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not filtered here. The presenter receives it and decides which results
    // matter.
    if (fragment != null && fragment.getPresenter() != null) {
      fragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // With no intent the fragment stays null, and onCreateFragment returns null.
    if (intent != null) {
      // The key must match the one written in getCallIntent. A missing extra yields a null pcl,
      // which is passed on unchanged.
      OldMemberPayPcl pcl = intent.getParcelableExtra("member_pay");
      fragment = OldMemberPayDetailFragment.createFragment(pcl);
    }
  }

  @Override
  public BaseFragment onCreateFragment() {
    return fragment;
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
