/*
 * Binds the fourteen view fields of a GoodsListAdapter.ViewHolder to the views of its goods row,
 * and releases them on unbind. The constructor finds each view by id and casts it to the field's
 * type. unbind drops the target reference first and then nulls every field, so it works once per
 * instance and throws IllegalStateException on a repeat call. Binding has to be complete before
 * the holder constructor continues, because GoodsListAdapter.ViewHolder sets the two currency
 * labels immediately after ButterKnife.bind.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the row layout has no view with that id or
    // the view is not of the requested type. For this reason the layout and the holder fields must
    // change together.
    target.dvGoodsImg = Utils.findRequiredViewAsType(source, R.id.dv_goods_img, "field 'dvGoodsImg'", SimpleDraweeView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsOriginPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_price_label, "field 'tvGoodsOriginPriceLabel'", TextView.class);
    target.tvGoodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_price, "field 'tvGoodsOriginPrice'", TextView.class);
    target.tvGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'", TextView.class);
    target.llGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_cheap_price, "field 'llGoodsCheapPrice'", LinearLayout.class);
    target.tvGoodsSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'", TextView.class);
    target.tvGoodsEdit = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'", TextView.class);
    target.ivSortMoveHandle = Utils.findRequiredViewAsType(source, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'", ImageView.class);
    target.ivGoodsSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_goods_sold_out, "field 'ivGoodsSoldOut'", ImageView.class);
    target.rlActivityManageItem = Utils.findRequiredViewAsType(source, R.id.rl_activity_manage_item, "field 'rlActivityManageItem'", RelativeLayout.class);
    target.tvGoodsMultiSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_multi_spec, "field 'tvGoodsMultiSpec'", TextView.class);
    target.ivGoodsImgCoverLayer = Utils.findRequiredViewAsType(source, R.id.iv_goods_img_cover_layer, "field 'ivGoodsImgCoverLayer'", ImageView.class);
    target.tvGoodsCheapPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_cheap_price_label, "field 'tvGoodsCheapPriceLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail the check above.
    this.target = null;

    // Nulling these references leaves the holder with no hold on its row's views.
    target.dvGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsOriginPriceLabel = null;
    target.tvGoodsOriginPrice = null;
    target.tvGoodsCheapPrice = null;
    target.llGoodsCheapPrice = null;
    target.tvGoodsSoldOut = null;
    target.tvGoodsEdit = null;
    target.ivSortMoveHandle = null;
    target.ivGoodsSoldOut = null;
    target.rlActivityManageItem = null;
    target.tvGoodsMultiSpec = null;
    target.ivGoodsImgCoverLayer = null;
    target.tvGoodsCheapPriceLabel = null;
  }
}
