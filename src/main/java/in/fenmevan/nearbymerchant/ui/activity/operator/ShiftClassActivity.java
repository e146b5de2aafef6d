/*
 * Hosts the shift-change screen as a single page. onCreate sets up the shared app bar with a back
 * icon and the shift-change title. onCreateFragment supplies a new ShiftClassFragment as the page
 * body. getComponent builds the ManageComponent that page uses.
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
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;

public class ShiftClassActivity extends BaseActivity implements HasComponent<ManageComponent> {

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, ShiftClassActivity.class);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The back icon calls finishActivity rather than popping a fragment, so it closes the screen
    // in one step.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onLeftNavigationClick);
    appBar.setTitle(getString(R.string.shift_change));
  }

  private void onLeftNavigationClick(View v) {
    finishActivity();
  }

  @Override public BaseFragment onCreateFragment() {
    return ShiftClassFragment.newInstance();
  }

  /**
   * Builds a fresh component on every call, with new ActivityModule and ManageModule instances;
   * callers wanting one graph must hold the result.
   */
  @Override public ManageComponent getComponent() {
    return DaggerManageComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(this)).manageModule(new ManageModule()).build();
  }
}
