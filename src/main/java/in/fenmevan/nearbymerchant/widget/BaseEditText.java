/*
 * An edit text that is focusable by touch and applies the shared line-spacing multiplier and fixed
 * vertical padding on every construction path.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context) {
        this(context, null);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        // Passing the AppCompat editTextStyle attribute instead of 0 keeps the default edit text
        // styling when the view is built with attributes.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public BaseEditText(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // The multiplier is kept as a string resource and parsed here, so a value that is not a
        // float throws NumberFormatException during construction.
        setLineSpacing(0f, Float.parseFloat(context.getResources().getString(R.string.common_line_space_multiplier)));
        // Sets 10dp top and 5dp bottom padding and zeroes any left and right padding given in XML.
        setPadding(0, ScreenUtil.dip2px(context, 10), 0, ScreenUtil.dip2px(context, 5));
    }
}
