/*
 * Fills FilterTimeViewHolder's CommonItemView from the item view and releases it on unbind,
 * following ButterKnife's Unbinder contract.
 */
package in.fenmevan.nearbymerchant.ui.adapter.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class FilterTimeViewHolder_ViewBinding implements Unbinder {
  public FilterTimeViewHolder holder;

  @UiThread
  public FilterTimeViewHolder_ViewBinding(FilterTimeViewHolder holder, View source) {
    this.holder = holder;

    // This throws if filter_civ_time is absent or has another type, so a layout mismatch shows up
    // as soon as the holder is built.
    holder.civFilterTime = Utils.findRequiredViewAsType(source, R.id.filter_civ_time, "field 'civFilterTime'", CommonItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTimeViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared by the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.civFilterTime = null;
  }
}
