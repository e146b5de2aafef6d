/*
 * Connects a PreAuthListAdapter.HeaderViewHolder to its inflated header layout. The constructor
 * looks up five views by id in the source view and stores them in the holder's fields. unbind
 * later clears those fields and drops the holder reference.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PreAuthListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PreAuthListAdapter.HeaderViewHolder target;

  @UiThread
  public PreAuthListAdapter$HeaderViewHolder_ViewBinding(PreAuthListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is missing from the layout, so the
    // layout and these ids must stay in step.
    target.vContent = Utils.findRequiredView(source, R.id.group_v_content, "field 'vContent'");
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.todayDealMoney = Utils.findRequiredViewAsType(source, R.id.today_deal_money, "field 'todayDealMoney'", TextView.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_money_sign, "field 'tvMoneySign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreAuthListAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvDateStr = null;
    target.todayDealCount = null;
    target.todayDealMoney = null;
    target.tvMoneySign = null;
  }
}
