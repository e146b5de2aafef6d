/*
 * Connects GoodsTypeFragment's view fields and click handlers to a root view, and undoes that in
 * unbind. The constructor finds each required view by id, checks its type and stores it in the
 * fragment. The add, sort and sort-done views also get click listeners that call the fragment's
 * matching methods, and are kept here so unbind can remove those listeners. unbind clears the
 * fragment's fields and the listeners, and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings were already cleared.
   */
  public GoodsTypeFragment target;

  /**
   * Kept only so unbind can detach this click listener later.
   */
  public View addNewView;
  public View sortView;
  public View sortDoneView;

  @UiThread
  public GoodsTypeFragment_ViewBinding(final GoodsTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.rvGoodsTypeList = Utils.findRequiredViewAsType(source, R.id.rv_goods_type_list, "field 'rvGoodsTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew' and method 'onClickAddNewGoodsType'");
    target.llGoodsTypeAddNew = Utils.castView(view, R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew'", LinearLayout.class);
    addNewView = view;
    // A DebouncingOnClickListener ignores a click that comes right after one it just handled, so a
    // quick double tap runs onClickAddNewGoodsType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewGoodsType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_type_sort, "field 'llGoodsTypeSort' and method 'onClickSortGoodsType'");
    target.llGoodsTypeSort = Utils.castView(view, R.id.ll_goods_type_sort, "field 'llGoodsTypeSort'", LinearLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortGoodsType();
      }
    });
    target.llGoodsTypeBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_bottom, "field 'llGoodsTypeBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone' and method 'onClickTypeSortDone'");
    target.tvGoodsTypeSortMenuDone = Utils.castView(view, R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone'", TextView.class);
    sortDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTypeSortDone();
      }
    });
    target.rlGoodsTypeSortBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_type_sort_bottom, "field 'rlGoodsTypeSortBottom'", RelativeLayout.class);
    target.ivGoodsTypeError = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_error, "field 'ivGoodsTypeError'", ImageView.class);
    target.srlGoodsTypeList = Utils.findRequiredViewAsType(source, R.id.srl_goods_type_list, "field 'srlGoodsTypeList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets GoodsTypeFragment test srlGoodsTypeList for null after the
    // view is gone.
    target.rvGoodsTypeList = null;
    target.llGoodsTypeAddNew = null;
    target.llGoodsTypeSort = null;
    target.llGoodsTypeBottom = null;
    target.tvGoodsTypeSortMenuDone = null;
    target.rlGoodsTypeSortBottom = null;
    target.ivGoodsTypeError = null;
    target.srlGoodsTypeList = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    addNewView.setOnClickListener(null);
    addNewView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    sortDoneView.setOnClickListener(null);
    sortDoneView = null;
  }
}
