/*
 * Connects the four view fields of a service row holder to views found by id under a given root
 * view, and clears them again on unbind. The constructor fills the holder's fields. Unbind nulls
 * them and detaches the holder, so it may run only once for each binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MchtServiceAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  public MchtServiceAdapter.ServiceViewHolder target;

  @UiThread
  public MchtServiceAdapter$ServiceViewHolder_ViewBinding(MchtServiceAdapter.ServiceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // message names the field.
    target.dvServiceIcon = Utils.findRequiredViewAsType(source, R.id.dv_service_icon, "field 'dvServiceIcon'", SimpleDraweeView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MchtServiceAdapter.ServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvServiceIcon = null;
    target.tvServiceName = null;
    target.tvTip = null;
    target.llRoot = null;
  }
}
