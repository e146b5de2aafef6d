/*
 * Attaches the date, deal count and deal money text views of one sticky-header row to the matching
 * HeaderViewHolder fields, looking each one up by id under the row's root view. unbind later nulls
 * those fields and the stored target, so the holder no longer refers to the views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SsRedeemOrdersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public SsRedeemOrdersAdapter.HeaderViewHolder target;

  @UiThread
  public SsRedeemOrdersAdapter$HeaderViewHolder_ViewBinding(SsRedeemOrdersAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and to have the given class; the quoted field
    // name only labels the failure.
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.todayDealMoney = Utils.findRequiredViewAsType(source, R.id.today_deal_money, "field 'todayDealMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsRedeemOrdersAdapter.HeaderViewHolder target = this.target;
    // unbind works once: the first call nulls target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.todayDealCount = null;
    target.todayDealMoney = null;
  }
}
