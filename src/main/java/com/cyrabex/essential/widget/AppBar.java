/*
 * Builds the whole bar in code: left, centre and right LinearLayout groups plus a one-pixel
 * divider, placed inside a FrameLayout by gravity. Both side groups start hidden and are shown by
 * the navigation setters, which fill in the icon, a word taken from the icon's resource name, and
 * the click listeners. Each measure pass shrinks and repositions the title so it stays clear of
 * the visible side groups. Right taps go through a stored listener, so it can be replaced without
 * touching the views.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.R;
import com.cyrabex.essential.utils.ScreenUtil;

/**
 * The title bar of a screen: a left navigation (icon or text), a centred title with an optional
 * image, a right navigation (icon or text) and a divider along the bottom.
 */
public class AppBar extends FrameLayout {

    public interface OnLeftClickListener extends View.OnClickListener {
    }

    public interface OnRightClickListener extends View.OnClickListener {
    }

    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final ImageView ivTitle;
    private final ImageView ivRight;
    private final TextView tvRight;
    private final View divider;
    /**
     * Called by onRightClick for both right views; when it is null, taps on the right do nothing.
     */
    private View.OnClickListener rightClickListener;

    public AppBar(Context context) {
        this(context, null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp side padding and 24dp square icons, converted to pixels for this screen.
        int pad = ScreenUtil.dip2px(context, 12);
        int icon = ScreenUtil.dip2px(context, 24);
        setBackgroundColor(Color.WHITE);

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        ivLeft = new ImageView(context);
        ivLeft.setId(R.id.essential_app_bar_left_icon);
        tvLeft = new TextView(context);
        tvLeft.setId(R.id.essential_app_bar_left_text);
        left.addView(ivLeft, new LinearLayout.LayoutParams(icon, icon));
        left.addView(tvLeft);
        left.setPadding(pad, 0, pad, 0);
        // Side groups fill the height and hug the start or end edge; setShowLeft and setShowRight
        // switch the visibility of these groups, not of the icons inside them.
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        tvTitle.setId(R.id.essential_app_bar_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        ivTitle = new ImageView(context);
        ivTitle.setVisibility(GONE);
        center.addView(tvTitle);
        center.addView(ivTitle);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        ivRight = new ImageView(context);
        ivRight.setId(R.id.essential_app_bar_right_icon);
        tvRight = new TextView(context);
        tvRight.setId(R.id.essential_app_bar_right_text);
        right.addView(ivRight, new LinearLayout.LayoutParams(icon, icon));
        right.addView(tvRight);
        right.setPadding(pad, 0, pad, 0);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // A strip 1px high along the bottom edge; it is added last, so it is drawn over the other
        // children.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        // Both sides start hidden, so a bar without navigation shows only the title.
        setShowLeft(false);
        setShowRight(false);
    }

    /**
     * A long title keeps clear of the side controls: it is centred when it fits between the wider of
     * the two on both sides, else it starts at the wider side and takes the room the narrower leaves.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The side groups are reached as parents of their icons; a hidden group counts as zero
        // width.
        View left = (View) ivLeft.getParent();
        View right = (View) ivRight.getParent();
        View title = (View) tvTitle.getParent();
        int l = left.getVisibility() == GONE ? 0 : left.getMeasuredWidth();
        int r = right.getVisibility() == GONE ? 0 : right.getMeasuredWidth();
        int pad = ScreenUtil.dip2px(getContext(), 12);
        // A title wider than the room beside the controls is set smaller, down to 14sp, before it is cut.
        float full = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        Paint paint = new Paint(tvTitle.getPaint());
        paint.setTextSize(full);
        // Room for the title between the sides, with each side counted as at least the padding;
        // the -1 keeps one pixel spare.
        float room = getMeasuredWidth() - Math.max(l, pad) - Math.max(r, pad) - 1;
        // Example at 3x density: full = 54px and the floor is 42px. Width 1080 with left 180 and
        // right hidden gives room = 1080 - 180 - 36 - 1 = 863. A title measuring 900px gets
        // 54*863/900 = 51.8px, while one measuring 1200px would get 38.8px and is raised to 42. An
        // empty title divides by 1 and keeps 54px.
        float size = Math.max(full * 14 / 18, Math.min(full, full * room / Math.max(1, paint.measureText(tvTitle.getText().toString()))));
        // setTextSize requests a new layout, so it is called only when the size actually changes,
        // which stops measure from looping on itself.
        if (tvTitle.getTextSize() != size) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // Measured with no width limit to get the title's natural width at its new size.
        title.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
        // With l = 180 and r = 0 on a width of 1080, the title is centred when it is at most 1080
        // - 360 = 720 wide. Otherwise it is placed at the start (because l >= r) with margins 180
        // and 36.
        boolean centred = title.getMeasuredWidth() <= getMeasuredWidth() - 2 * Math.max(l, r);
        LayoutParams center = (LayoutParams) title.getLayoutParams();
        center.gravity = centred ? Gravity.CENTER : (l >= r ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        center.leftMargin = centred ? Math.max(l, r) : Math.max(l, pad);
        center.rightMargin = centred ? Math.max(l, r) : Math.max(r, pad);
        // Measured again so the children pick up the new text size, gravity and margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
        tvLeft.setTextColor(color);
        tvRight.setTextColor(color);
    }

    public void setShowTitleImage(boolean show) {
        ivTitle.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftNavigation(int iconRes, View.OnClickListener listener) {
        ivLeft.setImageResource(iconRes);
        ivLeft.setVisibility(VISIBLE);
        // The icon also gets a word beside it under the same listener, so icon and word act as one
        // button.
        tvLeft.setText(wordFor(iconRes));
        tvLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(listener);
        tvLeft.setOnClickListener(listener);
        setShowLeft(true);
    }

    public void setLeftNavigation(String text, View.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        // Text-only navigation hides the icon.
        ivLeft.setVisibility(GONE);
        tvLeft.setOnClickListener(listener);
        setShowLeft(true);
    }

    public void setRightNavigation(int iconRes, View.OnClickListener listener) {
        ivRight.setImageResource(iconRes);
        ivRight.setVisibility(VISIBLE);
        tvRight.setText(wordFor(iconRes));
        tvRight.setVisibility(VISIBLE);
        // The listener is kept in a field and both views call onRightClick, so a later
        // setRightClickListener replaces it for both views.
        rightClickListener = listener;
        ivRight.setOnClickListener(this::onRightClick);
        tvRight.setOnClickListener(this::onRightClick);
        setShowRight(true);
    }

    public void setRightNavigation(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        rightClickListener = listener;
        tvRight.setOnClickListener(this::onRightClick);
        setShowRight(true);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightClickListener = listener;
        ivRight.setOnClickListener(this::onRightClick);
        tvRight.setOnClickListener(this::onRightClick);
    }

    /**
     * The word beside a navigation icon, from the icon's name, so the control reads even where its
     * art is a plain placeholder.
     */
    private String wordFor(int iconRes) {
        // getResourceEntryName throws Resources.NotFoundException when the id is not a resource.
        String name = getResources().getResourceEntryName(iconRes);
        // The first matching fragment wins, so a name containing both "back" and "more" reads as
        // back; a name that matches none of them gets no word.
        int word = name.contains("back") ? R.string.store_back : name.contains("more") ? R.string.keypad_more
                : name.contains("add") ? R.string.essential_app_bar_add : name.contains("edit") ? R.string.store_edit
                : name.contains("question") ? R.string.essential_app_bar_help
                : name.contains("change") ? R.string.account_fix_switch : 0;
        return word == 0 ? "" : getContext().getString(word);
    }

    private void onRightClick(View view) {
        if (rightClickListener != null) {
            rightClickListener.onClick(view);
        }
    }

    /**
     * The view the right navigation shows (icon or text), e.g. to anchor a pop-up menu.
     */
    public View getRightNavigationBtn() {
        // Returns the text view whenever it is visible, which icon navigation also makes it, and
        // the icon otherwise.
        return tvRight.getVisibility() == VISIBLE ? tvRight : ivRight;
    }

    /**
     * Shows or hides the whole left group, icon and text together.
     */
    public void setShowLeft(boolean show) {
        ((View) ivLeft.getParent()).setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowRight(boolean show) {
        ((View) ivRight.getParent()).setVisibility(show ? VISIBLE : GONE);
    }

    public void setBaseDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the bar's background from a colour or drawable resource.
     */
    public void setBackgroundResourceX(int resId) {
        setBackgroundResource(resId);
    }
}
