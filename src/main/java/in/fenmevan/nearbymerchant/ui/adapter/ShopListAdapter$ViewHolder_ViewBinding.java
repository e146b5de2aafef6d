/*
 * Links a ShopListAdapter.ViewHolder to the views of one shop card: logo, name, account line,
 * status, reason and the root card. The constructor fills each field by a required lookup by id.
 * unbind nulls every field and forgets the holder, and it throws on a second call.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShopListAdapter.ViewHolder target;

  @UiThread
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, raises an exception naming the
    // quoted field.
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The card is looked up under the root id, and that root is what takes the item click.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvShopLogo = null;
    target.tvShopName = null;
    target.tvLoginAccount = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.cardView = null;
  }
}
