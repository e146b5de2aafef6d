/*
 * Connects CommonItemView's annotated fields to child views found by id, and clears them again on
 * unbind. The constructor fills every field, casting to the declared widget type where one is
 * given; the two divider lines stay plain Views. unbind runs once: it drops the target first and
 * then nulls each field, after which the item view's null-checked setters do nothing.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CommonItemView_ViewBinding implements Unbinder {

    public CommonItemView target;

    @UiThread
    public CommonItemView_ViewBinding(CommonItemView target) {
        // The item view is itself a ViewGroup, so it serves as its own search root.
        this(target, target);
    }

    @UiThread
    public CommonItemView_ViewBinding(CommonItemView target, View source) {
        this.target = target;

        // A required view that is missing or of the wrong type makes the lookup throw, with the
        // quoted field name in the message.
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'",
                TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'",
                TextView.class);
        target.etRight = Utils.findRequiredViewAsType(source, R.id.et_right, "field 'etRight'",
                EditText.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'",
                ImageView.class);
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.llRightContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_container,
                "field 'llRightContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonItemView target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so a repeated call is caught by the
        // check above.
        this.target = null;

        target.lineTop = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.etRight = null;
        target.ivRight = null;
        target.lineBottom = null;
        target.llRightContainer = null;
    }
}
