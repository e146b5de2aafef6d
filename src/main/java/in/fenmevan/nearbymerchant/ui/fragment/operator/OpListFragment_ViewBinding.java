/*
 * Binds OpListFragment's app bar on top of the list bindings from BaseListFragment_ViewBinding,
 * which the super constructor sets up first.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class OpListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public OpListFragment target;

    @UiThread
    public OpListFragment_ViewBinding(OpListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    }

    @Override
    public void unbind() {
        OpListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;

        // This class's own field is cleared before super.unbind releases the base class's views.
        super.unbind();
    }
}
