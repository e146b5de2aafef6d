/*
 * Connects the date, count and income-area fields of an exchange-list header holder to views found
 * by id under the header view, and nulls them on unbind. Each lookup throws with the field name if
 * its view is missing or has another type. Unbind throws if the binding was already cleared.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberExchangeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MemberExchangeAdapter.HeaderViewHolder target;

  @UiThread
  public MemberExchangeAdapter$HeaderViewHolder_ViewBinding(
      MemberExchangeAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.rlTodayIncome = Utils.findRequiredViewAsType(source, R.id.rl_today_income, "field 'rlTodayIncome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second unbind meets the null
    // check.
    this.target = null;

    target.tvDateStr = null;
    target.todayDealCount = null;
    target.rlTodayIncome = null;
  }
}
