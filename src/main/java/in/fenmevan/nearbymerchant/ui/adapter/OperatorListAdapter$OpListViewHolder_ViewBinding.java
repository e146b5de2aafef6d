/*
 * Fills the four widget fields of the operator row holder from the row view by id, and nulls them
 * on unbind. Construction must happen before unbind, and unbind may run only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

/**
 * The target is kept until unbind, which clears it to mark the bindings as released.
 */
public class OperatorListAdapter$OpListViewHolder_ViewBinding implements Unbinder {
  public OperatorListAdapter.OpListViewHolder target;

  @UiThread
  public OperatorListAdapter$OpListViewHolder_ViewBinding(OperatorListAdapter.OpListViewHolder
      target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The name view is looked up as the library's BoldTextView type, and the status control as the
    // material Switch type, to match the holder's declared fields.
    target.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tvOpName'", BoldTextView.class);
    target.tvOpMobile = Utils.findRequiredViewAsType(source, R.id.tv_op_mobile, "field 'tvOpMobile'", TextView.class);
    target.rbOpStatus = Utils.findRequiredViewAsType(source, R.id.rb_op_status, "field 'rbOpStatus'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorListAdapter.OpListViewHolder target = this.target;
    // Calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be collected while the holder object lives on.
    target.rlRoot = null;
    target.tvOpName = null;
    target.tvOpMobile = null;
    target.rbOpStatus = null;
  }
}
