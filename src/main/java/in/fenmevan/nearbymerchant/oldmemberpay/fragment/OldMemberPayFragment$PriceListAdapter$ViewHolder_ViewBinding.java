/*
 * Wires the five views of one price row holder, four TextViews and the LinearLayout container,
 * from the row view, and nulls them again on unbind. The holder's constructor reaches this class
 * through ButterKnife.bind, once for every row inflated by PriceListAdapter.getView.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$PriceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OldMemberPayFragment.PriceListAdapter.ViewHolder target;

  @UiThread
  public OldMemberPayFragment$PriceListAdapter$ViewHolder_ViewBinding(
      OldMemberPayFragment.PriceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the row layout lacks
    // the id or holds a different view type, so a mismatch fails as soon as the row is built.
    target.tvVhMemberPayAdviceIcon = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_advice_icon, "field 'tvVhMemberPayAdviceIcon'", TextView.class);
    target.tvVhMemberPayPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_title, "field 'tvVhMemberPayPriceTitle'", TextView.class);
    target.llVhMemberPay = Utils.findRequiredViewAsType(source, R.id.ll_vh_member_pay, "field 'llVhMemberPay'", LinearLayout.class);
    target.tvVhMemberPayPriceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_subtitle, "field 'tvVhMemberPayPriceSubtitle'", TextView.class);
    target.tvVhMemberPayPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_value, "field 'tvVhMemberPayPriceValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment.PriceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvVhMemberPayAdviceIcon = null;
    target.tvVhMemberPayPriceTitle = null;
    target.llVhMemberPay = null;
    target.tvVhMemberPayPriceSubtitle = null;
    target.tvVhMemberPayPriceValue = null;
  }
}
