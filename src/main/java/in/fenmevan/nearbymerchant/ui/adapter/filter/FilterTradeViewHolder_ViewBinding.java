/*
 * Fills FilterTradeViewHolder's root layout, icon view and name text from the item view, and
 * clears all three on unbind, following ButterKnife's Unbinder contract.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class FilterTradeViewHolder_ViewBinding implements Unbinder {
  public FilterTradeViewHolder holder;

  @UiThread
  public FilterTradeViewHolder_ViewBinding(FilterTradeViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing or has the wrong view type, so all three views must
    // exist in viewholder_filter_trade for the holder to be built at all.
    holder.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    holder.dvTypeIcon = Utils.findRequiredViewAsType(source, R.id.dv_type_icon, "field 'dvTypeIcon'", SimpleDraweeView.class);
    holder.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTradeViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is nulled on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Every bound field is nulled, so the holder keeps no view references after unbind.
    holder.llRoot = null;
    holder.dvTypeIcon = null;
    holder.tvTradeType = null;
  }
}
