/*
 * Shows the member pay detail form: service name, expiry time, original, discount and actual
 * prices, a discount-code row and a confirm button. Clicks and back navigation go straight to
 * OldMemberPayDetailPresenter, which fills the views through initRender and renderCheapMoney.
 * Setup follows the fragment lifecycle: onAttach injects the presenter and gives it this view and
 * the host activity as listener, onCreateView binds the views, and onActivityCreated calls
 * presenter.init with the arguments bundle from createFragment.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class OldMemberPayDetailFragment
    extends BaseFragment<OldMemberPayDetailPresenter>
    implements OldMemberPayDetailView {

  /**
   * These views are set on bind and set to null on unbind, so render calls are only valid between
   * onCreateView and onDestroyView.
   */
  @BindView(R.id.tv_member_pay_service_name)
  public TextView tvMemberPayServiceName;
  @BindView(R.id.tv_member_pay_detail_time)
  public TextView tvMemberPayDetailTime;
  @BindView(R.id.tv_member_pay_detail_origin_price)
  public TextView tvMemberPayDetailOriginPrice;
  @BindView(R.id.tv_member_pay_detail_cheap_money)
  public TextView tvMemberPayDetailCheapMoney;
  @BindView(R.id.tv_member_pay_detail_actual)
  public BoldTextView tvMemberPayDetailActualPrice;

  private Unbinder unbinder;

  public static OldMemberPayDetailFragment createFragment(OldMemberPayPcl pcl) {
    // The presenter builds the bundle from the pcl, so it also owns the keys that init reads back.
    Bundle bundle = OldMemberPayDetailPresenter.getArguments(pcl);
    OldMemberPayDetailFragment fragment = new OldMemberPayDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_member_pay_detail_old, null);
    // The unbinder is kept so onDestroyView can release these view references.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView has bound the views, so the presenter can render right away.
    presenter.init(getArguments());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity != null) {
      // Injection must come first because it fills the presenter field used on the next two lines.
      this.getComponent(MemberComponent.class).inject(this);
      presenter.setView(this);
      // The host activity must implement OldMemberPayDetailView.InteractionListener, or this cast
      // throws ClassCastException.
      presenter.setInteractionListener((OldMemberPayDetailView.InteractionListener) activity);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      // Cleared because a second unbind throws IllegalStateException.
      unbinder = null;
    }
  }

  @Override
  public boolean onFragmentBackPressed() {
    presenter.handleBack();
    // Returning true marks the back press as consumed, which leaves navigation to handleBack.
    return true;
  }

  private void onBackClick(View v) {
    presenter.handleBack();
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    // The app bar arrow and the hardware back button both end in presenter.handleBack.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, OldMemberPayDetailFragment.this::onBackClick);
    appBar.setTitle(getString(R.string.member_pay_detail_title));
    appBar.setShowRight(false);
  }

  @OnClick(R.id.rl_member_pay_detail_cheap_code)
  public void clickCheapCode() {
    presenter.clickCheapCode();
  }

  @OnClick(R.id.tv_member_pay_detail_confirm)
  public void clickConfirm() {
    presenter.clickConfirm();
  }

  @Override
  public void initRender(OldMemberPayDetailModel model) {
    tvMemberPayServiceName.setText(model.getGoodsName());
    tvMemberPayDetailTime.setText(model.getExpireTime());
    tvMemberPayDetailOriginPrice.setText(model.getOriginMoney());
    tvMemberPayDetailCheapMoney.setText(model.getCheapMoney());
    tvMemberPayDetailActualPrice.setText(model.getActualMoney());
  }

  @Override
  public void renderCheapMoney(String cheapMoney, String actualMoney) {
    // Only the discount and actual price change here. The name, time and original price keep the
    // values from initRender.
    tvMemberPayDetailCheapMoney.setText(cheapMoney);
    tvMemberPayDetailActualPrice.setText(actualMoney);
  }
}
