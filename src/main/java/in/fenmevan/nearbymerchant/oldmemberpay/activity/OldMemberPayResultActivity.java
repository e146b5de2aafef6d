/*
 * Shows the member pay result screen. getCallIntent stores an OldMemberPayPcl under
 * "pay_result_pcl", onCreate rebuilds it into an OldMemberPayResultFragment, and onCreateFragment
 * returns that fragment. getComponent builds a new MemberComponent bound to this activity on each
 * call.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class OldMemberPayResultActivity
    extends BaseActivity
    implements HasComponent<MemberComponent>, OldMemberPayResultView.InteractionListener {

  public BaseFragment fragment;

  public static Intent getCallIntent(OldMemberPayPcl pcl) {
    // The intent is built without a target class. OldMemberPayActivity sets it with setClass
    // before starting it.
    Intent intent = new Intent();
    intent.putExtra("pay_result_pcl", pcl);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null) {
      // This key must match the one written in getCallIntent. If the extra is absent, pcl is null
      // and is passed to the fragment as is.
      OldMemberPayPcl pcl = intent.getParcelableExtra("pay_result_pcl");
      fragment = OldMemberPayResultFragment.createFragment(pcl);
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
