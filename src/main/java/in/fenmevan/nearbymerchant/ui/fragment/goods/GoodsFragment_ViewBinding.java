/*
 * Connects GoodsFragment to its layout. The constructor fills the fragment's nine annotated view
 * fields with typed lookups and installs click listeners on three views that forward to
 * onClickSort, onClickAddNewGoods and onClickSortDone. Those three views are kept in fields so
 * unbind can remove their listeners. The fragment keeps the Unbinder that ButterKnife.bind returns
 * and calls unbind in onDestroyView.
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

public class GoodsFragment_ViewBinding implements Unbinder {
  public GoodsFragment target;

  public View viewSort;

  public View viewAddNew;

  public View viewSortDone;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change shows up at bind time rather than as a later null or cast error.
    target.rvGoodsClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify_list, "field 'rvGoodsClassifyList'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.llGoodsBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom, "field 'llGoodsBottom'", LinearLayout.class);
    target.rlGoodsSortBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_sort_bottom, "field 'rlGoodsSortBottom'", RelativeLayout.class);
    target.ivGoodsListEmpty = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_empty, "field 'ivGoodsListEmpty'", ImageView.class);
    target.ivGoodsError = Utils.findRequiredViewAsType(source, R.id.iv_goods_error, "field 'ivGoodsError'", ImageView.class);
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
    target.tvGoodsSoldOutHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out_hint, "field 'tvGoodsSoldOutHint'", TextView.class);
    target.srlGoodsList = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'srlGoodsList'", SwipeRefreshLayout.class);
    // These three views have no field in the fragment; they are looked up only to receive click
    // handlers.
    view = Utils.findRequiredView(source, R.id.ll_goods_sort, "method 'onClickSort'");
    viewSort = view;
    // Debounced so a rapid second tap on sort, add or done does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_add_new, "method 'onClickAddNewGoods'");
    viewAddNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_menu_done, "method 'onClickSortDone'");
    viewSortDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is nulled first. Clearing the fragment's fields lets
    // guarded callers such as showRefresh see that the view is gone, and removing listeners stops
    // the views from holding the fragment.
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsClassifyList = null;
    target.rvGoodsList = null;
    target.llGoodsBottom = null;
    target.rlGoodsSortBottom = null;
    target.ivGoodsListEmpty = null;
    target.ivGoodsError = null;
    target.llGoodsContent = null;
    target.tvGoodsSoldOutHint = null;
    target.srlGoodsList = null;

    viewSort.setOnClickListener(null);
    viewSort = null;
    viewAddNew.setOnClickListener(null);
    viewAddNew = null;
    viewSortDone.setOnClickListener(null);
    viewSortDone = null;
  }
}
