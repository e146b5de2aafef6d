/*
 * Connects the dialog's button to clickIKnown through a debounced click listener, and removes that
 * listener on unbind.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleExplainDialog_ViewBinding implements Unbinder {
    public SpecialSaleExplainDialog target;

    public View iKnownView;

    @UiThread
    public SpecialSaleExplainDialog_ViewBinding(SpecialSaleExplainDialog target) {
        // The dialog's decor view is searched, so setContentView must have run first, as it does
        // in initView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialSaleExplainDialog_ViewBinding(final SpecialSaleExplainDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_i_known, "method 'clickIKnown'");
        iKnownView = view;
        // The debouncing listener folds rapid repeated taps into a single call to clickIKnown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIKnown();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the view's reference to the dialog, which the anonymous
        // listener held.
        iKnownView.setOnClickListener(null);
        iKnownView = null;
    }
}
