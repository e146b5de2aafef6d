/*
 * Hosts the change-account screen as a single page. onCreate sets up the shared app bar with a
 * back icon and the change-account title. onCreateFragment supplies a new ChangeAccountFragment as
 * the page body. getComponent gives that fragment a ManageComponent built on the application
 * component.
 */
package in.fenmevan.nearbymerchant.ui.activity.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;

public class ChangeAccountActivity extends BaseActivity implements HasComponent<ManageComponent> {

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, ChangeAccountActivity.class);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The back icon calls finishActivity, so it leaves the whole screen; this activity never
    // pushes a second page.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onLeftNavigationClick);
    appBar.setTitle(getString(R.string.change_account));
  }

  private void onLeftNavigationClick(View v) {
    finishActivity();
  }

  @Override public BaseFragment onCreateFragment() {
    return ChangeAccountFragment.newInstance();
  }

  /**
   * Each call builds a fresh component with new ActivityModule and ManageModule instances, so a
   * caller that needs one shared graph must keep the returned object.
   */
  @Override public ManageComponent getComponent() {
    return DaggerManageComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(this)).manageModule(new ManageModule()).build();
  }
}
