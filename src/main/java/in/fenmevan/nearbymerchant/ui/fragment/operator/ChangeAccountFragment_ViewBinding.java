/*
 * Adds the four header views of ChangeAccountFragment to the list base class's binding. The
 * constructor lets the superclass bind its views first and then assigns these. unbind clears these
 * fields and then calls super.unbind to release the base bindings. This class's own target field
 * rejects a second unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ChangeAccountFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public ChangeAccountFragment target;

    @UiThread
    public ChangeAccountFragment_ViewBinding(ChangeAccountFragment target, View source) {
        // The superclass binds its views first, so the base-class list views are set before these
        // header fields.
        super(target, source);
        this.target = target;

        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", BoldTextView.class);
        target.ltvAccountType = Utils.findRequiredViewAsType(source, R.id.ltv_account_type, "field 'ltvAccountType'", LabelTextView.class);
        target.ltvLoginAccount = Utils.findRequiredViewAsType(source, R.id.ltv_login_account, "field 'ltvLoginAccount'", LabelTextView.class);
        target.ltvOpId = Utils.findRequiredViewAsType(source, R.id.ltv_op_id, "field 'ltvOpId'", LabelTextView.class);
    }

    @Override
    public void unbind() {
        ChangeAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so calling unbind again reaches the check above
        // and throws.
        this.target = null;

        target.tvAccountName = null;
        target.ltvAccountType = null;
        target.ltvLoginAccount = null;
        target.ltvOpId = null;

        // Runs last, after this class's fields are nulled, to release what
        // BaseListFragment_ViewBinding bound.
        super.unbind();
    }
}
