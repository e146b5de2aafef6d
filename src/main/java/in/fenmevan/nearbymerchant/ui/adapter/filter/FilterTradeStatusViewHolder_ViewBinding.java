/*
 * Fills FilterTradeStatusViewHolder's chip TextView from the item view and clears it on unbind,
 * following ButterKnife's Unbinder contract.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class FilterTradeStatusViewHolder_ViewBinding implements Unbinder {
  public FilterTradeStatusViewHolder holder;

  @UiThread
  public FilterTradeStatusViewHolder_ViewBinding(FilterTradeStatusViewHolder holder, View source) {
    this.holder = holder;

    // This throws if filter_tv_operator is missing or is not a TextView, so the layout the factory
    // inflates must contain that id.
    holder.tvOperator = Utils.findRequiredViewAsType(source, R.id.filter_tv_operator, "field 'tvOperator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTradeStatusViewHolder holder = this.holder;
    // A repeated unbind throws because the reference is already null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvOperator = null;
  }
}
