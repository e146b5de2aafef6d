/*
 * Connects the five views of one specification row to GoodsSpecificationListAdapter.ViewHolder,
 * and later releases them. The constructor finds each view in the row by resource id and stores it
 * in the matching public field of the holder. unbind() detaches the holder and nulls those same
 * fields, so it can run only once for each binding.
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

public class GoodsSpecificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in; unbind() sets this to null to mark the binding as
   * released.
   */
  public GoodsSpecificationListAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecificationListAdapter$ViewHolder_ViewBinding(
      GoodsSpecificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the target field, so a layout that lacks this view, or has a
    // view of the wrong type, reports which field failed.
    target.etSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'etSpecName'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_price, "field 'tvCheapPrice'", TextView.class);
    target.ivSpecDel = Utils.findRequiredViewAsType(source, R.id.iv_spec_del, "field 'ivSpecDel'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSpecName = null;
    target.tvOriginPrice = null;
    target.tvCheapPrice = null;
    target.ivSpecDel = null;
    target.rlRoot = null;
  }
}
