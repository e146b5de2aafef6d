/*
 * Fills BaseListFragment's list, refresh layout and content root from an inflated view, and clears
 * them again in unbind. The recycler and refresh layout are looked up as required, so a layout
 * without either id makes Butter Knife throw at binding time. The FrameLayout is optional and
 * stays null when its id is absent. unbind works once: target is cleared first, so a second call
 * throws.
 */
package in.fenmevan.nearbymerchant.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.rvBaseListFragment = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'", RecyclerView.class);
    target.srlBaseListFragment = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlBaseListFragment'", SwipeRefreshLayout.class);
    // Optional lookup: a layout without fl_content_root leaves flContentRoot null, with no error.
    target.flContentRoot = Utils.findOptionalViewAsType(source, R.id.fl_content_root, "field 'flContentRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBaseListFragment = null;
    target.srlBaseListFragment = null;
    target.flContentRoot = null;
  }
}
