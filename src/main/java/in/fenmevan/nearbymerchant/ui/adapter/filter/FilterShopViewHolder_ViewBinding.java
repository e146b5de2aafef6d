/*
 * Fills FilterShopViewHolder's CommonItemView from the item view and releases it on unbind,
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

public class FilterShopViewHolder_ViewBinding implements Unbinder {
  public FilterShopViewHolder holder;

  @UiThread
  public FilterShopViewHolder_ViewBinding(FilterShopViewHolder holder, View source) {
    this.holder = holder;

    // This throws if filter_civ_shop is absent or is not a CommonItemView, which surfaces a layout
    // mismatch as soon as the holder is created.
    holder.civFilterShop = Utils.findRequiredViewAsType(source, R.id.filter_civ_shop, "field 'civFilterShop'", CommonItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterShopViewHolder holder = this.holder;
    // Unbinding twice throws, because the reference is nulled on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.civFilterShop = null;
  }
}
