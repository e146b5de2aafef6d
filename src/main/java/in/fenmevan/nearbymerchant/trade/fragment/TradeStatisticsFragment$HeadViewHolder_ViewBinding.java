/*
 * Binds the header views of the trade statistics page. The constructor finds each of the nine
 * views by id inside the inflated header and stores it on the given HeadViewHolder. It fails at
 * once if a required view is missing or has the wrong type. unbind clears the same fields. The
 * stored holder reference lets unbind run only once: after the first call it is null, so a second
 * call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class TradeStatisticsFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state is what marks the bindings as already cleared.
   */
  public TradeStatisticsFragment.HeadViewHolder headHolder;

  @UiThread
  public TradeStatisticsFragment$HeadViewHolder_ViewBinding(TradeStatisticsFragment.HeadViewHolder headHolder,
      View source) {
    this.headHolder = headHolder;

    // Each lookup searches source by id and casts to the given class; the quoted field name
    // appears only in the error raised when the view is absent or of another type.
    headHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.statistic_tv_time, "field 'tvTime'", LabelTextView.class);
    headHolder.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.statistic_tv_trade_type, "field 'tvPayTypeName'", LabelTextView.class);
    headHolder.tvDeal = Utils.findRequiredViewAsType(source, R.id.statistic_tv_deal, "field 'tvDeal'", TextView.class);
    headHolder.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.statistic_tv_deal_money, "field 'tvDealMoney'", TextView.class);
    headHolder.tvTrade = Utils.findRequiredViewAsType(source, R.id.statistic_tv_trade, "field 'tvTrade'", TextView.class);
    headHolder.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.statistic_tv_trade_count, "field 'tvTradeCount'", TextView.class);
    headHolder.tvStatus = Utils.findRequiredViewAsType(source, R.id.statistic_tv_trade_status, "field 'tvStatus'", LabelTextView.class);
    headHolder.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
    headHolder.llDetail = Utils.findRequiredViewAsType(source, R.id.statistic_ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsFragment.HeadViewHolder headHolder = this.headHolder;
    if (headHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so a repeated unbind fails at the null check above instead
    // of running again.
    this.headHolder = null;

    headHolder.tvTime = null;
    headHolder.tvPayTypeName = null;
    headHolder.tvDeal = null;
    headHolder.tvDealMoney = null;
    headHolder.tvTrade = null;
    headHolder.tvTradeCount = null;
    headHolder.tvStatus = null;
    headHolder.btnPrint = null;
    headHolder.llDetail = null;
  }
}
