/*
 * Assigns tvCurrPoint of CurrPointView from the view's own children at bind time and sets it to
 * null on unbind. The lookup throws if tv_curr_point is missing or is not a TextView. A second
 * unbind throws because the first one clears the target.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CurrPointView_ViewBinding implements Unbinder {
    public CurrPointView target;

    @UiThread
    public CurrPointView_ViewBinding(CurrPointView target) {
        this(target, target);
    }

    @UiThread
    public CurrPointView_ViewBinding(CurrPointView target, View source) {
        this.target = target;

        target.tvCurrPoint = Utils.findRequiredViewAsType(source, R.id.tv_curr_point, "field 'tvCurrPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrPointView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrPoint = null;
    }
}
