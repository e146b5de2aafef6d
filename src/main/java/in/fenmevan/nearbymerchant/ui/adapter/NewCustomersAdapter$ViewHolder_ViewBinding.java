/*
 * Binds the avatar, name and root layout of a new-customer row into NewCustomersAdapter.ViewHolder
 * by id, and clears them on unbind. The constructor throws if any of the three views is missing or
 * has another type. unbind may run only once, since it nulls target and throws when it finds it
 * already null.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class NewCustomersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewCustomersAdapter.ViewHolder target;

  @UiThread
  public NewCustomersAdapter$ViewHolder_ViewBinding(NewCustomersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.dvCutomerAvatar = Utils.findRequiredViewAsType(source, R.id.dv_customer_avatar, "field 'dvCutomerAvatar'", SimpleDraweeView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvCutomerAvatar = null;
    target.tvCustomerName = null;
    target.llRoot = null;
  }
}
