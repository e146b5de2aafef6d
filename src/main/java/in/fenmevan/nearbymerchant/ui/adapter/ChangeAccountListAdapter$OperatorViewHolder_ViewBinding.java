/*
 * Connects a ChangeAccountListAdapter.OperatorViewHolder to the five views of an account row. The
 * constructor finds each view by id in the source view and casts it to BoldTextView, LabelTextView
 * or TextView, and it fails if a view is absent. unbind sets them all to null, so the holder no
 * longer keeps the views alive.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ChangeAccountListAdapter$OperatorViewHolder_ViewBinding implements Unbinder {
  public ChangeAccountListAdapter.OperatorViewHolder target;

  @UiThread
  public ChangeAccountListAdapter$OperatorViewHolder_ViewBinding(
      ChangeAccountListAdapter.OperatorViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error text when the lookup fails.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", BoldTextView.class);
    target.ltvAccountType = Utils.findRequiredViewAsType(source, R.id.ltv_account_type, "field 'ltvAccountType'", LabelTextView.class);
    target.ltvLoginAccount = Utils.findRequiredViewAsType(source, R.id.ltv_login_account, "field 'ltvLoginAccount'", LabelTextView.class);
    target.ltvOpId = Utils.findRequiredViewAsType(source, R.id.ltv_op_id, "field 'ltvOpId'", LabelTextView.class);
    target.tvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountListAdapter.OperatorViewHolder target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.ltvAccountType = null;
    target.ltvLoginAccount = null;
    target.ltvOpId = null;
    target.tvChangeAccount = null;
  }
}
