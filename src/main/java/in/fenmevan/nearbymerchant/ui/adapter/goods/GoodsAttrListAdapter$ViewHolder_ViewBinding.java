/*
 * Connects the four view fields of a GoodsAttrListAdapter.ViewHolder to the views in its inflated
 * row, and releases them later. The constructor looks up each view in the source by id and casts
 * it to the field's type. unbind undoes this and can run only once per instance.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsAttrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GoodsAttrListAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrListAdapter$ViewHolder_ViewBinding(GoodsAttrListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the row layout has no view with this id or
    // the view has another type.
    target.tvAttrName = Utils.findRequiredViewAsType(source, R.id.tv_attr_name, "field 'tvAttrName'", TextView.class);
    target.tvAttrValues = Utils.findRequiredViewAsType(source, R.id.tv_attr_values, "field 'tvAttrValues'", TextView.class);
    target.ivAttrDel = Utils.findRequiredViewAsType(source, R.id.iv_attr_del, "field 'ivAttrDel'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any second call fails the check
    // above.
    this.target = null;

    target.tvAttrName = null;
    target.tvAttrValues = null;
    target.ivAttrDel = null;
    target.rlRoot = null;
  }
}
