/*
 * A vertical LinearLayout that inflates view_me_tab into itself and keeps references to its parts:
 * top and bottom lines, icon, label, new mark, right text, arrow and switch. Each public method
 * changes one or two parts' text, colour, margin or visibility, and only getRightText reads state
 * back. showRightAsArrow and showRightAsSwitch swap the arrow and the switch; the right text is
 * shown or hidden on its own. The margin setters also make their line visible.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

/**
 * A settings-style row: an icon, a label, an optional red dot, and on the right a text, an arrow
 * or a switch; thin lines above and below.
 */
public class MeTabView extends LinearLayout {

    private final View topLine;
    private final View bottomLine;
    private final View iconView;
    private final TextView tvInfo;
    private final View newView;
    private final TextView tvRight;
    private final ImageView ivArrow;
    private final Switch switchView;

    public MeTabView(Context context) {
        this(context, null);
    }

    public MeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These params are only a default; a parent that inflates or adds the row with its own
        // params replaces them.
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With attachToRoot true, the layout's views become children of this row, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_me_tab, this, true);
        topLine = findViewById(R.id.metab_v_top_line);
        bottomLine = findViewById(R.id.metab_v_bottom_line);
        iconView = findViewById(R.id.metab_sdv_icon);
        tvInfo = findViewById(R.id.metab_tv_info);
        newView = findViewById(R.id.metab_v_new);
        tvRight = findViewById(R.id.metab_tv_right);
        ivArrow = findViewById(R.id.metab_iv_arrow);
        switchView = findViewById(R.id.metab_switch);
        // A row whose code sets no label takes it from its layout, as android:text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Index 0 is android:text, the only attribute asked for. When it is absent, the label
        // keeps the layout's own text.
        if (a.hasValue(0)) {
            tvInfo.setText(a.getText(0));
        }
        // A TypedArray must be recycled once read.
        a.recycle();
    }

    public void setTabInfo(String text) {
        tvInfo.setText(text);
    }

    public void setTabInfoTextColor(int color) {
        tvInfo.setTextColor(color);
    }

    public void showTabIcon(boolean show) {
        iconView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Setting text also shows the right text view, so one hidden earlier reappears.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public String getRightText() {
        // Returns the current right text even while it is hidden.
        return tvRight.getText().toString();
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightTextSize(int unit, float size) {
        tvRight.setTextSize(unit, size);
    }

    public void setRightTextSelectable(boolean selectable) {
        tvRight.setTextIsSelectable(selectable);
    }

    public void showRightText(boolean show) {
        tvRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void showArrow(boolean show) {
        ivArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setArrowIcon(Drawable drawable) {
        ivArrow.setImageDrawable(drawable);
    }

    /**
     * Leaves the right text's visibility as it is.
     */
    public void showRightAsArrow() {
        switchView.setVisibility(GONE);
        ivArrow.setVisibility(VISIBLE);
    }

    public void showRightAsSwitch() {
        ivArrow.setVisibility(GONE);
        switchView.setVisibility(VISIBLE);
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSWitchListener(Switch.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setNewViewVisibility(boolean visible) {
        newView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showDivide(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Also forces the line visible, so setTopLineVisible(false) must come after this to hide the
     * line again.
     */
    public void setTopLineLeftMargin(int margin) {
        setLeftMargin(topLine, margin);
        topLine.setVisibility(VISIBLE);
    }

    public void setBottomLineLeftMargin(int margin) {
        setLeftMargin(bottomLine, margin);
        bottomLine.setVisibility(VISIBLE);
    }

    private static void setLeftMargin(View line, int margin) {
        // LayoutParams here is LinearLayout.LayoutParams, so the line's parent in view_me_tab must
        // be a LinearLayout, or the cast throws ClassCastException.
        LayoutParams params = (LayoutParams) line.getLayoutParams();
        params.leftMargin = margin;
        // Setting the params again requests a new layout, so the margin takes effect.
        line.setLayoutParams(params);
    }
}
