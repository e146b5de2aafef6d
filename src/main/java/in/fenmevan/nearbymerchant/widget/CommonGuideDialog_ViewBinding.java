/*
 * Connects CommonGuideDialog's annotated fields and its click handler to views in the dialog's
 * window, and releases them again. The constructor looks up each required view by id, casting it
 * to the field's type, and attaches a debouncing click listener to the confirm view that calls
 * clickIKnown. unbind nulls the fields and detaches that listener. ButterKnife.bind on the dialog
 * reaches this class by its name.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CommonGuideDialog_ViewBinding implements Unbinder {
    public CommonGuideDialog target;

    public View viewTvIKnown;

    @UiThread
    public CommonGuideDialog_ViewBinding(CommonGuideDialog target) {
        // A dialog has no root view of its own, so the window's decor view serves as the search
        // root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonGuideDialog_ViewBinding(final CommonGuideDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
        // Kept as a plain View so that unbind can still remove the listener after the target's
        // fields have been cleared.
        view = Utils.findRequiredView(source, R.id.tv_i_known, "field 'tvIKnown' and method 'clickIKnown'");
        target.tvIKnown = Utils.castView(view, R.id.tv_i_known, "field 'tvIKnown'", TextView.class);
        viewTvIKnown = view;
        // The debouncing listener filters out rapid repeated clicks, so clickIKnown is not run
        // twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIKnown();
            }
        });
        target.llIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'llIndicatorContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonGuideDialog target = this.target;
        // A second call to unbind fails loudly instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.viewPager = null;
        target.tvIKnown = null;
        target.llIndicatorContainer = null;

        viewTvIKnown.setOnClickListener(null);
        viewTvIKnown = null;
    }
}
