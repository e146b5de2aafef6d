/*
 * Connects GoodsManageFragment to its layout. The constructor looks up each widget in the inflated
 * view, stores it in the fragment's field, and wires the empty-state button to onAddFoodClick.
 * unbind reverses this by clearing those fields and the click listener, and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

public class GoodsManageFragment_ViewBinding implements Unbinder {
  public GoodsManageFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View viewEmptyBtnClick;

  @UiThread
  public GoodsManageFragment_ViewBinding(GoodsManageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvFoodManage = Utils.findRequiredViewAsType(source, R.id.rv_food_manage, "field 'rvFoodManage'", RecyclerView.class);
    target.srlFoodManage = Utils.findRequiredViewAsType(source, R.id.srl_food_manage, "field 'srlFoodManage'", SwipeRefreshLayout.class);
    target.pvLoadmore = Utils.findRequiredViewAsType(source, R.id.pv_loadmore, "field 'pvLoadmore'", ProgressView.class);
    target.llBottomAddFood = Utils.findRequiredViewAsType(source, R.id.ll_bottom_add_food, "field 'llBottomAddFood'", LinearLayout.class);
    target.tvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint_msg, "field 'tvHintMsg'", TextView.class);
    target.tvBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_btn_msg, "field 'tvBtnMsg'", TextView.class);
    target.cvEmptyHint = Utils.findRequiredViewAsType(source, R.id.cv_empty_hint, "field 'cvEmptyHint'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty_btn_click, "method 'onAddFoodClick'");
    viewEmptyBtnClick = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onAddFoodClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFoodClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageFragment target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFoodManage = null;
    target.srlFoodManage = null;
    target.pvLoadmore = null;
    target.llBottomAddFood = null;
    target.tvHintMsg = null;
    target.tvBtnMsg = null;
    target.cvEmptyHint = null;

    // Removing the listener drops its anonymous class's hold on the fragment.
    viewEmptyBtnClick.setOnClickListener(null);
    viewEmptyBtnClick = null;
  }
}
