/*
 * Fills NotifyAdapter.ViewHolder with the icon, title, limit description, description, divider and
 * clickable item view of a notification row, found by id in the row, and nulls them on unbind.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class NotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NotifyAdapter.ViewHolder target;

  @UiThread
  public NotifyAdapter$ViewHolder_ViewBinding(NotifyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type.
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.member_notify_sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notify_tv_title, "field 'tvTitle'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.member_notify_tv_limitdes, "field 'tvLimitDes'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.member_notify_tv_des, "field 'tvDes'", TextView.class);
    target.ivDivide = Utils.findRequiredViewAsType(source, R.id.member_notify_iv_divide, "field 'ivDivide'", ImageView.class);
    // Assigns the holder's own itemView field, which hides RecyclerView.ViewHolder's itemView;
    // this one is the notify_v_item view inside the row.
    target.itemView = Utils.findRequiredView(source, R.id.notify_v_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvIcon = null;
    target.tvTitle = null;
    target.tvLimitDes = null;
    target.tvDes = null;
    target.ivDivide = null;
    // Only the holder's declared itemView field is cleared; the inherited one is untouched.
    target.itemView = null;
  }
}
