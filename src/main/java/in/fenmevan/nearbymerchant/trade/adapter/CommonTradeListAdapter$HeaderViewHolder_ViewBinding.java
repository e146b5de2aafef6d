/*
 * Looks up the six views of a CommonTradeListAdapter.HeaderViewHolder in the inflated group header
 * layout and assigns them to the holder's public fields, then nulls them in unbind. The holder's
 * ButterKnife.bind call runs this constructor before the holder sets the currency symbol on
 * tvMoneySign, so tvMoneySign is already filled at that point. unbind may run only once, because
 * target is cleared on the first call.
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

public class CommonTradeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public CommonTradeListAdapter.HeaderViewHolder target;

  @UiThread
  public CommonTradeListAdapter$HeaderViewHolder_ViewBinding(
      CommonTradeListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // vContent is only needed as a plain View, so findRequiredView is used with no type check.
    target.vContent = Utils.findRequiredView(source, R.id.group_v_content, "field 'vContent'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDate'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'tvTradeCount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.today_deal_money, "field 'tvActualAmount'", TextView.class);
    target.rlTodayIncome = Utils.findRequiredViewAsType(source, R.id.rl_today_income, "field 'rlTodayIncome'", RelativeLayout.class);
    target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_money_sign, "field 'tvMoneySign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTradeListAdapter.HeaderViewHolder target = this.target;
    // Checking target before clearing it makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvDate = null;
    target.tvTradeCount = null;
    target.tvActualAmount = null;
    target.rlTodayIncome = null;
    target.tvMoneySign = null;
  }
}
