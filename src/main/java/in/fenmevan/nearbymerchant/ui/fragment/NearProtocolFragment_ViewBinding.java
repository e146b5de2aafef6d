/*
 * Looks up the refresh layout and the content layout in a fragment's view and assigns them to its
 * fields; unbind nulls those fields again so the fragment stops holding the views.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class NearProtocolFragment_ViewBinding implements Unbinder {
  public NearProtocolFragment target;

  @UiThread
  public NearProtocolFragment_ViewBinding(NearProtocolFragment target, View source) {
    this.target = target;

    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.protocol_ll_content, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearProtocolFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRefresh = null;
    target.contentView = null;
  }
}
