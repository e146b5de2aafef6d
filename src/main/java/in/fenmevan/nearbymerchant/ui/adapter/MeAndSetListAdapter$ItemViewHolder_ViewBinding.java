/*
 * Connects the icon, text, spacer view and arrow fields of a settings-list row holder to views
 * looked up by id in the row, and clears them on unbind. After unbind the holder is detached, and
 * a second unbind throws an IllegalStateException.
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

public class MeAndSetListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MeAndSetListAdapter.ItemViewHolder target;

  @UiThread
  public MeAndSetListAdapter$ItemViewHolder_ViewBinding(MeAndSetListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.metabSdvIcon = Utils.findRequiredViewAsType(source, R.id.metab_sdv_icon, "field 'metabSdvIcon'", SimpleDraweeView.class);
    target.metabTvInfo = Utils.findRequiredViewAsType(source, R.id.metab_tv_info, "field 'metabTvInfo'", TextView.class);
    // This view is fetched as a plain View with no type check. The others throw an exception
    // naming the field if the view is missing or has the wrong type.
    target.viewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.metab_iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAndSetListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metabSdvIcon = null;
    target.metabTvInfo = null;
    target.viewHolder = null;
    target.ivArrow = null;
  }
}
