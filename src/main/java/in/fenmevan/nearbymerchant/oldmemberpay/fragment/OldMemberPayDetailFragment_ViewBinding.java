/*
 * ButterKnife binding for OldMemberPayDetailFragment. The constructor looks up the five price and
 * label views in the inflated layout and attaches debounced click listeners to the discount-code
 * row and the confirm button. It keeps those two views so unbind can detach their listeners.
 * unbind clears every field it set and throws if called a second time.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class OldMemberPayDetailFragment_ViewBinding implements Unbinder {
  public OldMemberPayDetailFragment target;

  public View cheapCodeView;

  public View confirmView;

  @UiThread
  public OldMemberPayDetailFragment_ViewBinding(final OldMemberPayDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it uses
    // the description string in that error.
    target.tvMemberPayServiceName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'", TextView.class);
    target.tvMemberPayDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'", TextView.class);
    target.tvMemberPayDetailOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'", TextView.class);
    target.tvMemberPayDetailCheapMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'", TextView.class);
    target.tvMemberPayDetailActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'", BoldTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_pay_detail_cheap_code, "method 'clickCheapCode'");
    cheapCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCheapCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_pay_detail_confirm, "method 'clickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayDetailFragment target = this.target;
    // A second call fails here, which is why the fragment nulls its unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPayServiceName = null;
    target.tvMemberPayDetailTime = null;
    target.tvMemberPayDetailOriginPrice = null;
    target.tvMemberPayDetailCheapMoney = null;
    target.tvMemberPayDetailActualPrice = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which hold
    // the fragment, reachable.
    cheapCodeView.setOnClickListener(null);
    cheapCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
