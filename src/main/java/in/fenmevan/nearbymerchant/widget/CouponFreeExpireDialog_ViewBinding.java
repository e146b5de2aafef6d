/*
 * Links the confirm view of CouponFreeExpireDialog to its click handler, and removes that link
 * later. The constructor finds the view in the dialog's decor view and installs a debouncing
 * listener that calls clickIKnown. It keeps the view so that unbind can detach the listener.
 * unbind may run only once per instance.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponFreeExpireDialog_ViewBinding implements Unbinder {
    public CouponFreeExpireDialog target;

    public View viewIKnown;

    @UiThread
    public CouponFreeExpireDialog_ViewBinding(CouponFreeExpireDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponFreeExpireDialog_ViewBinding(final CouponFreeExpireDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks tv_i_known; the quoted text names the method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_i_known, "method 'clickIKnown'");
        viewIKnown = view;
        // The debouncing listener drops further clicks until the main thread runs again, so a
        // double tap dismisses only once.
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
        CouponFreeExpireDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewIKnown.setOnClickListener(null);
        viewIKnown = null;

    }
}
