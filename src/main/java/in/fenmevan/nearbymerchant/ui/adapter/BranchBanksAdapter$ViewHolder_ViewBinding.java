/*
 * Wires a BranchBanksAdapter.ViewHolder to its row views. The constructor finds group_title and
 * bank_name in the inflated row and casts them to TextView. unbind clears them again, so the
 * holder stops referencing the views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BranchBanksAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BranchBanksAdapter.ViewHolder target;

  @UiThread
  public BranchBanksAdapter$ViewHolder_ViewBinding(BranchBanksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchBanksAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_title = null;
    target.bank_name = null;
  }
}
