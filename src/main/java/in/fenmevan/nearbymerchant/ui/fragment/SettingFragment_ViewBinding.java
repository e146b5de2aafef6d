/*
 * Fills the settings fragment's refresh layout and list by id from the inflated layout and clears
 * both on unbind. Both ids are required, so a layout that lacks either one fails at bind time.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.srlSetting = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlSetting'", SwipeRefreshLayout.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rvSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSetting = null;
    target.rvSetting = null;
  }
}
