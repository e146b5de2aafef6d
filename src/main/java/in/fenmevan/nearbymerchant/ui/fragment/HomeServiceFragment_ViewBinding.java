/*
 * Fills HomeServiceFragment's four view fields by looking up their ids in the inflated root, and
 * nulls them again on unbind. The constructor must run after inflation, and unbind may run only
 * once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeServiceFragment_ViewBinding implements Unbinder {
  public HomeServiceFragment target;

  @UiThread
  public HomeServiceFragment_ViewBinding(HomeServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all four ids.
    target.llServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_container, "field 'llServiceContainer'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.common_v_empty, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding holds no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llServiceContainer = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.vEmpty = null;
  }
}
