/*
 * Runs the operator management flow inside one activity. OpListFragment is the first page; the
 * other pages are pushed on top with addFragment and left with popFragment. The fragments call
 * back through the four interaction interfaces, and the activity opens the next page in response.
 * After a create or update succeeds, the activity pops the current page and passes the
 * OperatorModel to the list and detail fragments it keeps in fields. getComponent supplies the
 * ManageComponent those fragments draw on.
 */
package in.fenmevan.nearbymerchant.ui.activity.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

public class OperatorListActivity extends BaseActivity
    implements OpListView.OpListInteraction, AddOpView.AddOpInteraction,
    OpDetailView.OpDetailInteraction, OpEditView.OpEditInteraction,
    HasComponent<ManageComponent> {

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, OperatorListActivity.class);
  }

  /**
   * Set each time a detail page is opened, so updateOpSuc can refresh the most recent one.
   */
  public OpDetailFragment opDetailFragment;
  /**
   * Set once when the first page is created and used to pass created or updated operators into the
   * list.
   */
  public OpListFragment opListFragment;
  /**
   * Non-null after gotoGuidePage until createSucBack clears it, which lets createSucBack tell
   * whether a guide page may still sit under the add page.
   */
  public OpCreateGuideFragment opCreateGuideFragment;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The override below ignores its argument, so the shared bar stays off whatever value is
    // passed here or by other callers.
    setHasAppBar(false);
  }

  @Override public void setHasAppBar(boolean hasAppBar) {
    // Every page of this screen draws its own bar, so the shared one stays off.
    super.setHasAppBar(false);
  }

  @Override public BaseFragment onCreateFragment() {
    opListFragment = OpListFragment.getInstance();
    return opListFragment;
  }

  @Override
  public void closePage() {
    popFragment();
  }

  @Override
  public void createSucBack(OperatorModel operatorModel) {
    // First pops the page that reported the creation. With a stack of list, guide and add, this
    // pop leaves the guide on top, the second pop returns to the list, and the list then receives
    // the new operator.
    closePage();
    // If the guide is still in the stack, it sits under the add page and is popped too, once.
    if (opCreateGuideFragment != null && opCreateGuideFragment.getActivity() != null) {
      closePage();
      opCreateGuideFragment = null;
    }
    if (opListFragment != null) {
      opListFragment.onCreateNewSuc(operatorModel);
    }
  }

  @Override
  public void gotoAddOp() {
    addFragment(AddOpFragment.getInstance(), true);
  }

  @Override
  public void gotoGuidePage() {
    opCreateGuideFragment = OpCreateGuideFragment.getInstance();
    addFragment(opCreateGuideFragment, true);
  }

  @Override
  public void gotoOpDetail(OperatorModel operatorModel) {
    opDetailFragment = OpDetailFragment.getInstance(operatorModel);
    addFragment(opDetailFragment, true);
  }

  @Override
  public void gotoOpEditPage(OperatorModel operatorModel) {
    // The edit page is not kept in a field; updateOpSuc removes it as the top page instead.
    addFragment(OpEditFragment.getInstance(operatorModel), true);
  }

  @Override
  public void updateOpSuc(OperatorModel operatorModel) {
    // Pops the edit page first, then gives the changed operator to both kept fragments, so the
    // detail page and the list show the same data.
    closePage();
    if (opDetailFragment != null) {
      opDetailFragment.updateOpSuc(operatorModel);
    }
    if (opListFragment != null) {
      opListFragment.updateOpSuc(operatorModel);
    }
  }

  @Override
  public ManageComponent getComponent() {
    // As on the other screens, each call returns a new component rather than a cached one.
    return DaggerManageComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(this)).manageModule(new ManageModule()).build();
  }
}
