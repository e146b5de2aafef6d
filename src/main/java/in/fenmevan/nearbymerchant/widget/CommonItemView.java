/*
 * Builds a form row from an inflated layout: a left label, an optional right text, an optional
 * right edit field, an optional right icon, and top and bottom divider lines. initAttributes
 * inflates and binds the child views, then applies the XML attributes once in a fixed order,
 * setting visibility, margins, colors, sizes and input rules for each part. The public setters
 * adjust the same child views after inflation, and most of them do nothing when the bound view is
 * null. getRightEtContent and getRightEtView give access to what the user typed.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import timber.log.Timber;

public class CommonItemView extends LinearLayout {

    @BindView(R.id.line_top)
    public View lineTop;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_right)
    public EditText etRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.line_bottom)
    public View lineBottom;
    @BindView(R.id.ll_right_container)
    public LinearLayout llRightContainer;

    /**
     * Chains to the three-argument constructor with no attributes, so only the layout's own
     * defaults apply.
     */
    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Inflating with attachToRoot true returns this view, so binding searches this view's own
     * children. Without attrs the method stops after binding.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_layout_input_item, this, true);
        ButterKnife.bind(this, v);

        if (attrs != null) {
            // the numbers below are attribute indices into R.styleable.CommonItemView
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
            if (a != null) {
                // The top line is shown unless the attribute says otherwise, and its margins are
                // read only when it is shown.
                boolean showTopLineView = a.getBoolean(22, true);
                setTopLineVisible(showTopLineView);
                if (showTopLineView) {
                    int topLineLeftMargin = (int) a.getDimensionPixelSize(20, 0);
                    int topLineRightMargin = a.getDimensionPixelSize(21, 0);
                    setTopLineLeftMargin(topLineLeftMargin);
                    // This setLayoutParams call also applies the left margin that
                    // setTopLineLeftMargin wrote into the same params object.
                    LinearLayout.LayoutParams params = (LayoutParams) lineTop.getLayoutParams();
                    params.rightMargin = topLineRightMargin;
                    lineTop.setLayoutParams(params);
                }
                boolean showLine = a.getBoolean(2, true);
                lineBottom.setVisibility(showLine ? VISIBLE : GONE);
                if (showLine) {
                    int lineLeftMargin = (int) a.getDimensionPixelSize(0, 0);
                    int lineRightMargin = a.getDimensionPixelSize(1, 0);
                    LinearLayout.LayoutParams params = (LayoutParams) lineBottom.getLayoutParams();
                    params.leftMargin = lineLeftMargin;
                    params.rightMargin = lineRightMargin;
                    lineBottom.setLayoutParams(params);
                }
                // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
                // scaling it a second time; the fallback is the typography_f15 dimension.
                float leftTvTextSize = a.getDimension(5, getResources().getDimension(R.dimen.typography_f15));
                int leftTvColor = a.getColor(4, getResources().getColor(R.color.palette_black));
                tvLeft.setTextColor(leftTvColor);
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTvTextSize);

                String leftTvText = a.getString(3);
                if (!TextUtils.isEmpty(leftTvText)) {
                    tvLeft.setText(leftTvText);
                }

                // The right text view is changed only when this flag is true; otherwise it keeps
                // whatever the layout gives it.
                boolean showRightTv = a.getBoolean(19, false);

                if (showRightTv) {
                    float rightTvTextSize = a.getDimension(18, getResources().getDimension(R.dimen.typography_f15));
                    int rightTvColor = a.getColor(16, getResources().getColor(R.color.palette_black));
                    // -1 is the default when the attribute is absent, and only values above zero
                    // are applied as an input type.
                    int rightTvInputType = a.getInteger(17, -1);
                    String rightTvText = a.getString(14);
                    tvRight.setVisibility(VISIBLE);
                    if (rightTvText != null) {
                        tvRight.setText(rightTvText);
                    }
                    tvRight.setTextColor(rightTvColor);
                    tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTvTextSize);
                    // Gives the right text 13dp above and below and 10dp on its right; the icon
                    // branch further down sets this back to zero.
                    tvRight.setPadding(0, ScreenUtil.dip2px(context, 13), ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 13));
                    if (rightTvInputType > 0) {
                        tvRight.setInputType(rightTvInputType);
                    }
                }

                boolean showRightEt = a.getBoolean(12, false);
                if (showRightEt) {
                    String etHint = a.getString(7);
                    float rightEtSize = a.getDimension(11, getResources().getDimension(R.dimen.typography_f15));
                    int rightEtHintColor = a.getColor(8, getResources().getColor(R.color.palette_gray));
                    int rightEtColor = a.getColor(6, getResources().getColor(R.color.palette_black));
                    // A missing max length gives -1, which setRightTextMaxLength ignores.
                    int etMaxLength = a.getInt(10, -1);
                    int etInputType = a.getInteger(9, -1);
                    etRight.setVisibility(VISIBLE);
                    etRight.setHint(etHint);
                    etRight.setHintTextColor(rightEtHintColor);
                    etRight.setTextColor(rightEtColor);
                    etRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightEtSize);
                    setRightTextMaxLength(etMaxLength);
                    if (etInputType > 0) {
                        etRight.setInputType(etInputType);
                    }
                }

                // Checked after the text settings so that, when an icon is present, its zero
                // paddings on the container and the right text override the 13dp and 10dp set
                // above.
                Drawable rightDrawable = a.getDrawable(13);
                if (rightDrawable != null) {
                    ivRight.setVisibility(VISIBLE);
                    ivRight.setImageDrawable(rightDrawable);
                    llRightContainer.setPadding(0, 0, 0, 0);
                    tvRight.setPadding(0, 0, 0, 0);
                }

                // Recycled only here, after every attribute has been read.
                a.recycle();
            }
        }
    }

    public void setRightTvText(String text) {
        if (text != null && null != tvRight)
            tvRight.setText(text);
    }

    public void setRightTvText(SpannableString text) {
        if (text != null && null != tvRight)
            tvRight.setText(text);
    }

    public void setRightTvTextSize(int unit, float size) {
        tvRight.setTextSize(unit, size);

    }

    public void setLeftText(String text) {
        if (text != null && null != tvLeft)
            tvLeft.setText(text);
    }

    /**
     * Edits the current params in place without calling setLayoutParams; initAttributes follows it
     * with setLayoutParams on the same object.
     */
    public void setTopLineLeftMargin(int left) {
        LayoutParams params = (LayoutParams) lineTop.getLayoutParams();
        params.leftMargin = left;
    }

    public void setTopLineVisible(boolean visible) {
        lineTop.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightDraRes(int resId) {
        if (null != ivRight)
            ivRight.setImageResource(resId);
    }

    /**
     * Zeroes the right container's padding only when showing the icon; hiding it leaves the
     * padding as it is.
     */
    public void setRightDraVisible(boolean visible) {
        if (null != ivRight)
            ivRight.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            llRightContainer.setPadding(0, 0, 0, 0);
        }
    }

    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomLineVisible(boolean visible) {
        if (null != lineBottom)
            lineBottom.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomLineMargin(int left, int right) {
        if (null != lineBottom) {
            LayoutParams params = (LayoutParams) lineBottom.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            lineBottom.setLayoutParams(params);
        }
    }

    /**
     * A null listener is logged and ignored, and so is any listener while the icon is not VISIBLE.
     * The icon must first be shown through the icon attribute or setRightDraVisible(true).
     */
    public void setRightIconClickListener(OnClickListener clickListener) {
        if (null == clickListener) {
            Timber.e("click listener must not be null!");
            return;
        }
        if (null != ivRight) {
            if (ivRight.getVisibility() != View.VISIBLE) {
                Timber.e("you must set one drawable to the right ImageView first!");
                return;
            }
            ivRight.setOnClickListener(clickListener);
        }
    }

    /**
     * Replaces all existing input filters with one length limit; for example, 11 caps the field at
     * 11 characters, while zero or a negative value leaves the filters unchanged.
     */
    public void setRightTextMaxLength(int maxLength) {
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            etRight.setFilters(filters);
        }
    }

    /**
     * Also forces the edit field to be visible; a null text changes nothing.
     */
    public void setRightEtText(String text) {
        if (null != etRight && text != null) {
            etRight.setVisibility(View.VISIBLE);
            etRight.setText(text);
        }
    }

    public void setRightEtEnable(boolean enable) {
        if (null != etRight) {
            etRight.setEnabled(enable);
        }
    }

    public void setLeftTextColor(@ColorInt int color) {
        if (null != tvLeft) {
            tvLeft.setTextColor(color);
        }
    }

    /**
     * Returns the typed text with leading and trailing whitespace trimmed, or an empty string,
     * with a log entry, when the field is not bound.
     */
    public String getRightEtContent() {
        if (etRight == null) {
            Timber.e("the right edit text widget is null!");
            return "";
        }

        return etRight.getText().toString().trim();
    }

    /**
     * Returns the bound edit field itself, which is null once the binding has been unbound.
     */
    public EditText getRightEtView() {
        return etRight;
    }
}
