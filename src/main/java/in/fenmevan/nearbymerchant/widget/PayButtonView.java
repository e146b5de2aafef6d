/*
 * Builds a weighted, code-only button that centres a 32dp image and a label and draws a thin
 * divider line. Each setter both applies a value and remembers it as the "normal" or "gray"
 * variant. setActivated then swaps between the remembered variants, so callers set both variants
 * once and afterwards only toggle activation. The image and label copy the button's state, so
 * state-based drawables and color lists follow it too.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class PayButtonView extends RelativeLayout {

    public TextView textView;
    public SimpleDraweeView leftIcon;
    public View splitLine;
    /**
     * Remembered image sources for the activated and not-activated looks; null means no image is
     * swapped in for that state.
     */
    public Uri leftDraUri, leftDraGrayUri;
    /**
     * Remembered colors for the two states; 0 is treated as "not set", so a fully transparent
     * color can never be stored as a variant.
     */
    public int textColor, textColorGray, bgColor, bgColorGray;

    public PayButtonView(Context context) {
        this(context, null);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Builds the whole child tree in code. No layout is inflated, so any change to the structure
     * happens here.
     */
    public final void initViews(Context context) {
        // LinearLayout params assume the parent is a horizontal LinearLayout. Width 0 with weight
        // 1 makes sibling buttons share the row equally, for example three buttons each take one
        // third.
        LinearLayout.LayoutParams outParams = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        outParams.weight = 1;
        this.setLayoutParams(outParams);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        leftIcon = new SimpleDraweeView(context);
        // The icon is a fixed 32x32 dp box, and CENTER_INSIDE scales the image down to fit without
        // cropping. setImageViewParams can later enlarge this box.
        LinearLayout.LayoutParams rLayoutParams = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(context, 32), ScreenUtil.dip2px(context, 32));

        leftIcon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        leftIcon.setLayoutParams(rLayoutParams);
        // Icon and label copy the parent's state (pressed, activated), so state-based resources on
        // them follow the button.
        leftIcon.setDuplicateParentStateEnabled(true);
        linearLayout.addView(leftIcon);

        textView = new TextView(context);
        LinearLayout.LayoutParams textviewLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textviewLayoutParams.leftMargin = ScreenUtil.dip2px(context, 4);
        textView.setLayoutParams(textviewLayoutParams);
        textView.setDuplicateParentStateEnabled(true);
        // Horizontal padding of 8 dp keeps the centred icon and label clear of the button edges.
        linearLayout.setPadding(ScreenUtil.dip2px(context, 8), 0, ScreenUtil.dip2px(context, 8), 0);
        linearLayout.addView(textView);

        addView(linearLayout);

        // The divider is 0.5 dp wide and full height. With no position rule it sits at the
        // button's left edge, so in a row of buttons it separates each one from its left
        // neighbour.
        splitLine = new View(context);
        layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dip2px(context, 0.5f), LayoutParams.MATCH_PARENT);
        splitLine.setBackgroundResource(R.color.common_background_color);
        splitLine.setLayoutParams(layoutParams);
        addView(splitLine);
    }

    /**
     * For each property, the remembered variant for the new state is applied only if it was set.
     * Otherwise the current value stays. For example, with only bgColor set, deactivating leaves
     * the background unchanged.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (activated && leftDraUri != null) {
            setLeftDra(leftDraUri);
        } else if (!activated && leftDraGrayUri != null) {
            setLeftDraGray(leftDraGrayUri);
        }

        if (activated && textColor != 0) {
            setTextColor(textColor);
        } else if (!activated && textColorGray != 0) {
            setTextColorGray(textColorGray);
        }

        if (activated && bgColor != 0) {
            setBgColor(bgColor);
        } else if (!activated && bgColorGray != 0) {
            setBgColorGray(bgColorGray);
        }
    }

    /**
     * Stores the activated background and applies it immediately, whatever the current activation
     * state.
     */
    public void setBgColor(int color) {
        bgColor = color;
        setBackgroundColor(color);
    }

    public void setBgColorGray(int colorGray) {
        bgColorGray = colorGray;
        setBackgroundColor(colorGray);
    }

    /**
     * Replaces the 32dp square icon box with a 95x56 dp one, for images wider than an icon.
     */
    public void setImageViewParams(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context,
                95), ScreenUtil.dip2px(context, 56));
        leftIcon.setLayoutParams(params);
    }

    public void setLeftDra(Uri uri) {
        leftDraUri = uri;
        leftIcon.setImageURI(uri);
    }

    public void setLeftDraGray(Uri uri) {
        leftDraGrayUri = uri;
        leftIcon.setImageURI(uri);
    }

    public void setSplitLineVisible(boolean visible) {
        splitLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textColor = color;
        textView.setTextColor(color);
    }

    /**
     * This overload neither stores the list nor affects the remembered ints, so a later
     * setActivated can replace it with a stored int color.
     */
    public void setTextColor(ColorStateList color) {
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    public void setTextColorGray(int color) {
        textColorGray = color;
        textView.setTextColor(color);
    }

    /**
     * The first argument is passed through as the TextView size unit, and fontSize is the value in
     * that unit.
     */
    public void setTextSize(int size, float fontSize) {
        textView.setTextSize(size, fontSize);
    }
}
