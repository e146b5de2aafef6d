/*
 * Binds OpCreateGuideFragment's app bar and add-operator row from the inflated layout, and adds a
 * debounced click on the row that calls onClickAddOperatorBtn. unbind nulls both fragment fields
 * and removes the row's listener. target is cleared on the first call, so a second unbind throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class OpCreateGuideFragment_ViewBinding implements Unbinder {
    public OpCreateGuideFragment target;

    /**
     * Holds the row itself so that unbind can remove its listener after target.llAddOperator has
     * been nulled.
     */
    public View viewAddOperator;

    @UiThread
    public OpCreateGuideFragment_ViewBinding(final OpCreateGuideFragment target, View source) {
        this.target = target;

        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
        // One lookup as a plain View serves both the cast field and the click listener; the
        // message names both in case the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_add_operator, "field 'llAddOperator' and method 'onClickAddOperatorBtn'");
        target.llAddOperator = Utils.castView(view, R.id.ll_add_operator, "field 'llAddOperator'", LinearLayout.class);
        viewAddOperator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAddOperatorBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpCreateGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated unbind fails at the check above.
        this.target = null;

        target.appBar = null;
        target.llAddOperator = null;

        viewAddOperator.setOnClickListener(null);
        viewAddOperator = null;
    }
}
