/*
 * Shows a sort label with up and down arrow images and reflects the sort direction through the
 * views' selected state. initView inflates the layout, binds the three views and applies the
 * optional XML attributes for text, text size, text color and the two arrow drawables.
 * setSelectStatus then flips the selected flags so that state-based colors and drawables can
 * change.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class SortIndicationView extends FrameLayout {
    @BindView(R.id.tv_sort_indicator)
    public TextView tvSortIndicator;
    @BindView(R.id.iv_arrow_up)
    public ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    public ImageView ivArrowDown;

    public SortIndicationView(Context context) {
        super(context);
        initView(context, null);
    }


    public SortIndicationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public SortIndicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * Callable only on API 21 and above, where this four-argument FrameLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SortIndicationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views inside the frame before they are
        // bound.
        View v = LayoutInflater.from(context).inflate(R.layout.view_sort_indication, this);
        ButterKnife.bind(this, v);

        // Without attributes, as when built from code, the text, size, color and arrows stay as
        // the layout defines them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SortIndicationView);
            // Attributes are read by index into the SortIndicationView styleable array. A missing
            // string yields null, which TextView shows as empty text.
            String string = typedArray.getString(2);
            tvSortIndicator.setText(string);

            // getDimension already converts to pixels, so the size is applied in pixel units. The
            // fallback is the typography_f15 dimension.
            float text_size = typedArray.getDimension(4, getResources().getDimension(R.dimen.typography_f15));
            tvSortIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

            // A ColorStateList lets the text color follow the selected state set in
            // setSelectStatus. An absent attribute falls back to a single palette_black color.
            ColorStateList textColor = typedArray.getColorStateList(3);
            if (textColor == null) {
                textColor = ColorStateList.valueOf(ResourceUtil.getColor(getResources(), R.color.palette_black));
            }
            tvSortIndicator.setTextColor(textColor);


            // An absent drawable returns null, which clears the arrow image.
            Drawable arrow_up_drawable = typedArray.getDrawable(1);
            ivArrowUp.setImageDrawable(arrow_up_drawable);

            Drawable arrow_down_drawedble = typedArray.getDrawable(0);
            ivArrowDown.setImageDrawable(arrow_down_drawedble);
            typedArray.recycle();
        }
    }

    private void setTextSelected(boolean isSelect) {
        if (isSelect) {
            tvSortIndicator.setSelected(true);
        } else {
            tvSortIndicator.setSelected(false);
        }
    }

    /**
     * Status 1 selects the up arrow and the text, 2 selects the down arrow and the text, and 3
     * clears all three. Any other value leaves the current state unchanged.
     */
    public void setSelectStatus(int status) {
        switch (status) {
            case 1:
                ivArrowUp.setSelected(true);
                ivArrowDown.setSelected(false);
                setTextSelected(true);
                break;
            case 2:
                ivArrowUp.setSelected(false);
                ivArrowDown.setSelected(true);
                setTextSelected(true);
                break;
            case 3:
                ivArrowUp.setSelected(false);
                ivArrowDown.setSelected(false);
                setTextSelected(false);
                break;
        }
    }
}
