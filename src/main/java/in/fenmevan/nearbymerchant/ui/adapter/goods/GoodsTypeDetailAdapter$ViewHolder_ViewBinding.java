/*
 * Connects the title, the sold-out button, the edit button, the drag handle and the root layout of
 * one goods-type row to GoodsTypeDetailAdapter.ViewHolder. The constructor looks up each view by
 * id and stores it on the holder. unbind() clears the target reference and then all five fields,
 * and throws if it has already run.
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

public class GoodsTypeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null once unbind() has run.
   */
  public GoodsTypeDetailAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeDetailAdapter$ViewHolder_ViewBinding(GoodsTypeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name in each description string identifies which view was missing or had the wrong
    // type.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvGoodsSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'", TextView.class);
    target.tvGoodsEdit = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'", TextView.class);
    target.ivSortMoveHandle = Utils.findRequiredViewAsType(source, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'", ImageView.class);
    target.llGoodsTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeDetailAdapter.ViewHolder target = this.target;
    // Copying the target to a local before nulling the field lets the fields still be cleared
    // after the binding is marked released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.tvGoodsSoldOut = null;
    target.tvGoodsEdit = null;
    target.ivSortMoveHandle = null;
    target.llGoodsTypeRoot = null;
  }
}
