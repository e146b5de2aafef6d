/*
 * Fills the header view's public fields by looking up each id under a source view, failing fast
 * when one is missing or has the wrong type. unbind later nulls those fields and its own target,
 * so it may be called only once per binding.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.AutoSizeTextView;

public class NotifyListHeaderView_ViewBinding implements Unbinder {
    public NotifyListHeaderView target;

    @UiThread
    public NotifyListHeaderView_ViewBinding(NotifyListHeaderView target) {
        // Using the view as its own source means every id is searched among the children inflated
        // into it.
        this(target, target);
    }

    @UiThread
    public NotifyListHeaderView_ViewBinding(NotifyListHeaderView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the given class, and the
        // quoted field name goes into that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.header_tv_des1, "field 'tvDes1'", TextView.class);
        target.tvDes1Unit = Utils.findRequiredViewAsType(source, R.id.header_tv_des1_unit, "field 'tvDes1Unit'", TextView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.header_tv_count1, "field 'tvCount1'", TextView.class);
        target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.header_tv_des2, "field 'tvDes2'", TextView.class);
        target.tvDes2Unit = Utils.findRequiredViewAsType(source, R.id.header_tv_des2_unit, "field 'tvDes2Unit'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.header_tv_count2, "field 'tvCount2'", AutoSizeTextView.class);
        target.titleView = Utils.findRequiredView(source, R.id.ll_title, "field 'titleView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyListHeaderView target = this.target;
        // Because target is nulled next, a second unbind call ends here with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields cleared, any later setter call on the header throws
        // NullPointerException.
        target.tvTitle = null;
        target.tvDes1 = null;
        target.tvDes1Unit = null;
        target.tvCount1 = null;
        target.tvDes2 = null;
        target.tvDes2Unit = null;
        target.tvCount2 = null;
        target.titleView = null;
    }
}
