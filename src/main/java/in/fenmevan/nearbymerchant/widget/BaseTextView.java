/*
 * A text view that applies the shared line-spacing multiplier and fixed 10dp top and 5dp bottom
 * padding on every construction path.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        // A defStyle of 0 applies no default style attribute, unlike BaseEditText, which passes
        // the edit text style.
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }
    public void initView(Context context,AttributeSet attrs){
        // The multiplier string must parse as a float or construction throws
        // NumberFormatException. The padding call also zeroes any left and right padding given in
        // XML.
        setLineSpacing(0f, Float.parseFloat(context.getResources().getString(R.string.common_line_space_multiplier)));
        setPadding(0, ScreenUtil.dip2px(context, 10), 0, ScreenUtil.dip2px(context, 5));
    }
}
