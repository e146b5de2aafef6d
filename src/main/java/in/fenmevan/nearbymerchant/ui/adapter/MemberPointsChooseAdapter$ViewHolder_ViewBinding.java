/*
 * Assigns the number text, label text, background image and gift image of a points cell to the
 * holder, and nulls them on unbind. All four ids must exist in whichever layout the holder was
 * built from, because each lookup throws when a view is missing or of another type. A second
 * unbind throws as well.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberPointsChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a repeated unbind detectable.
   */
  public MemberPointsChooseAdapter.ViewHolder target;

  @UiThread
  public MemberPointsChooseAdapter$ViewHolder_ViewBinding(MemberPointsChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHolderPointsNumber = Utils.findRequiredViewAsType(source, R.id.tv_holder_points_number, "field 'tvHolderPointsNumber'", TextView.class);
    target.tvHolderPointsLabel = Utils.findRequiredViewAsType(source, R.id.tv_holder_points_label, "field 'tvHolderPointsLabel'", TextView.class);
    target.ivHolderPointsBg = Utils.findRequiredViewAsType(source, R.id.iv_holder_points_bg, "field 'ivHolderPointsBg'", ImageView.class);
    // The field ivHolderGift is bound from the id iv_holder_points_gift.
    target.ivHolderGift = Utils.findRequiredViewAsType(source, R.id.iv_holder_points_gift, "field 'ivHolderGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPointsChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHolderPointsNumber = null;
    target.tvHolderPointsLabel = null;
    target.ivHolderPointsBg = null;
    target.ivHolderGift = null;
  }
}
