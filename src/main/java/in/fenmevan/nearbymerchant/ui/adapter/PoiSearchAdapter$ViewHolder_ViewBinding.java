/*
 * Fills the five view fields of the place-search row holder by id from the row view, and nulls
 * them on unbind. Each required lookup fails with the quoted field name in its message if the id
 * is absent.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * Keeps the bound holder until unbind clears it.
 */
public class PoiSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PoiSearchAdapter.ViewHolder target;

  @UiThread
  public PoiSearchAdapter$ViewHolder_ViewBinding(PoiSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The divider is declared as a plain View, so it uses the untyped lookup with no cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // rootView is what the adapter hides, shows and listens on for clicks, so it must resolve to a
    // LinearLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchAdapter.ViewHolder target = this.target;
    // This guard makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five references are released so the holder no longer pins the row views.
    target.imgLocation = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.vDivider = null;
    target.rootView = null;
  }
}
