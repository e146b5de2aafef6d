/*
 * Wires a trade list header holder to its inflated layout and later releases it. The constructor
 * looks up six child views by id in the source view and stores each one on the holder. It fails if
 * any id is absent from the layout. unbind reverses this by dropping every reference. The
 * constructor must run before unbind, and each instance can unbind only once.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class TradeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  public TradeListAdapter.HeaderViewHolder target;

  @UiThread
  public TradeListAdapter$HeaderViewHolder_ViewBinding(TradeListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws rather than returning null when the id is missing, so a header
    // layout without these ids fails here and not later at bind time.
    target.vContent = Utils.findRequiredView(source, R.id.group_v_content, "field 'vContent'");
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.todayDealMoney = Utils.findRequiredViewAsType(source, R.id.today_deal_money, "field 'todayDealMoney'", TextView.class);
    target.rlTodayIncome = Utils.findRequiredViewAsType(source, R.id.rl_today_income, "field 'rlTodayIncome'", RelativeLayout.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_money_sign, "field 'tvMoneySign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListAdapter.HeaderViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvDateStr = null;
    target.todayDealCount = null;
    target.todayDealMoney = null;
    target.rlTodayIncome = null;
    target.tvMoneySign = null;
  }
}
