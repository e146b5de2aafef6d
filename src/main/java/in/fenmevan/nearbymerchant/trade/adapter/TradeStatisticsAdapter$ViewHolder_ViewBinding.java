/*
 * Connects a TradeStatisticsAdapter.ViewHolder to its row layout. The constructor looks up five
 * child views in source and stores them in the holder's fields, and unbind clears them again.
 * Unbind may run only once, because a second call finds target null and throws.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class TradeStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TradeStatisticsAdapter.ViewHolder target;

  @UiThread
  public TradeStatisticsAdapter$ViewHolder_ViewBinding(TradeStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source, and the quoted text names the field in
    // the error. The typed variants also cast the view to the given class.
    target.viewIcon = Utils.findRequiredView(source, R.id.icon, "field 'viewIcon'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", LabelTextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.item_tv_trade, "field 'tvTrade'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tvDealMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIcon = null;
    target.tvTitle = null;
    target.tvTrade = null;
    target.tvTradeCount = null;
    target.tvDealMoney = null;
  }
}
