/*
 * Connects the EditText and the delete icon of a GoodsAttrValuesListAdapter.ViewHolder to views in
 * its row, and clears them again on unbind. A second unbind throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsAttrValuesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GoodsAttrValuesListAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrValuesListAdapter$ViewHolder_ViewBinding(
      GoodsAttrValuesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks this id or holds a view of
    // another type.
    target.etAttrValue = Utils.findRequiredViewAsType(source, R.id.et_attr_value, "field 'etAttrValue'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrValuesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail the check above.
    this.target = null;

    target.etAttrValue = null;
    target.ivDel = null;
  }
}
