/*
 * Finds the five bound child views of a ServiceGroupView by id, assigns them to its fields and
 * nulls them on unbind. The lookups run in the constructor against the given source view, so the
 * layout must be inflated first. A missing id or a wrong view type throws.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ServiceGroupView_ViewBinding implements Unbinder {
    public ServiceGroupView target;

    @UiThread
    public ServiceGroupView_ViewBinding(ServiceGroupView target) {
        // The target itself is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public ServiceGroupView_ViewBinding(ServiceGroupView target, View source) {
        this.target = target;

        target.tagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagView'", ModuleTagView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", BoldTextView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        // viewGroupLine is kept as a plain View, so no type check is done for it.
        target.viewGroupLine = Utils.findRequiredView(source, R.id.view_group_line, "field 'viewGroupLine'");
        target.llGroupRoot = Utils.findRequiredViewAsType(source, R.id.ll_group_root, "field 'llGroupRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceGroupView target = this.target;
        // unbind works only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagView = null;
        target.tvGroupName = null;
        target.rvService = null;
        target.viewGroupLine = null;
        target.llGroupRoot = null;
    }
}
