/*
 * Connects the title text and the root layout of one type-choice row to
 * GoodsTypeChooseListAdapter.ViewHolder. The constructor finds both views by id and stores them on
 * the holder. unbind() nulls them together with the stored target, so calling it twice throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null here as its released marker.
   */
  public GoodsTypeChooseListAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeChooseListAdapter$ViewHolder_ViewBinding(
      GoodsTypeChooseListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.llGoodsTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeChooseListAdapter.ViewHolder target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.llGoodsTypeRoot = null;
  }
}
