/*
 * Looks up the two ListViews of the cascade choice screen by id and stores them in the fragment's
 * group and child fields, failing if either is missing or of another type; unbind clears both
 * fields and the target, and throws if called a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CascadeChooseFragment_ViewBinding implements Unbinder {
  public CascadeChooseFragment target;

  @UiThread
  public CascadeChooseFragment_ViewBinding(CascadeChooseFragment target, View source) {
    this.target = target;

    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_citychooose_provice, "field 'lvGroup'", ListView.class);
    target.lvChild = Utils.findRequiredViewAsType(source, R.id.lv_citychooose_city, "field 'lvChild'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CascadeChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGroup = null;
    target.lvChild = null;
  }
}
