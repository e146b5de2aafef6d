/*
 * Hosts OldMemberPayFragment and acts as its interaction listener for navigation. A pay result
 * opens OldMemberPayResultActivity with the parcel, and SDK payment starts PaySdkActivity for a
 * result under REQUEST_PAY. The reply from PaySdkActivity is passed to the fragment's presenter.
 * getComponent supplies the MemberComponent that the fragment injects from.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayResultActivity;

public class OldMemberPayActivity
    extends BaseActivity
    implements HasComponent<MemberComponent>, OldMemberPayView.InteractionListener {

  /**
   * Tags the PaySdkActivity launch so onActivityResult can pick out its reply.
   */
  private static final int REQUEST_PAY = 1;
  public OldMemberPayFragment fragment;

  public static Intent getCallIntent(Context context) {
    return new Intent(context, OldMemberPayActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreateFragment returns this same instance, and onActivityResult reaches the presenter
    // through it, so both depend on this assignment.
    fragment = OldMemberPayFragment.createFragment();
  }

  @Override
  public BaseFragment onCreateFragment() {
    return fragment;
  }

  @Override
  public MemberComponent getComponent() {
    // Each call builds a new MemberComponent whose ActivityModule is bound to this activity.
    return DaggerMemberComponent.builder()
        .activityModule(new ActivityModule(this))
        .applicationComponent(getApplicationComponent())
        .memberModule(new MemberModule())
        .build();
  }

  @Override
  public void goToPayResultActivity(OldMemberPayPcl payPcl) {
    // The intent carries only the pcl extra and has no target. setClass sends it to
    // OldMemberPayResultActivity.
    Intent intent = OldMemberPayResultActivity.getCallIntent(payPcl);
    intent.setClass(this, OldMemberPayResultActivity.class);
    startActivity(intent);
  }

  @Override
  public void goToPaySdkActivity(String sdkToken, String orderId) {
    this.startActivityForResult(PaySdkActivity.getCallingIntent(this, sdkToken, orderId),
        REQUEST_PAY);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_PAY: {
        // Guards against a result arriving when the fragment or its presenter is not set. In that
        // case the reply is dropped.
        if (fragment != null && fragment.getPresenter() != null) {
          fragment.getPresenter().handleActivityResult(resultCode, data);
        }
        break;
      }
      // Results for any other request code get only the super call above.
      default: {
      }
    }
  }
}
