/*
 * Fills FilterTitleViewHolder's title TextView from the item view and clears it on unbind,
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

public class FilterTitleViewHolder_ViewBinding implements Unbinder {
  public FilterTitleViewHolder holder;

  @UiThread
  public FilterTitleViewHolder_ViewBinding(FilterTitleViewHolder holder, View source) {
    this.holder = holder;

    // This throws if filter_tv_title is missing or is not a TextView, failing when the holder is
    // created.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.filter_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTitleViewHolder holder = this.holder;
    // Unbinding a second time throws, since the first call nulled the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvTitle = null;
  }
}
