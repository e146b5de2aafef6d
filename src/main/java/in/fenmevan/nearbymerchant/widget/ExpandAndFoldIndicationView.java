/*
 * Shows a text label beside an arrow that flips between folded and expanded when the root view is
 * clicked. init inflates the layout, binds the label and arrow, then applies optional XML
 * attributes for text, size, colour and arrow icon. A click calls onClickIndicator, which picks
 * animArrowExpand or animArrowFold from arrowExpanded. Each of those updates the flag at once and
 * then rotates the arrow, while the animating flag blocks a second rotation until the first ends
 * or is cancelled. After that the registered listener receives the flag's current value.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class ExpandAndFoldIndicationView extends FrameLayout {

    @BindView(R.id.tv_sort_indicator)
    public TextView tvSortIndicator;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    /**
     * Logical state; it changes before the rotation starts, so it can read as expanded while the
     * arrow is still turning.
     */
    public boolean arrowExpanded = false;
    public ArrowStateChangeListener stateChangeListener;

    /**
     * Set only by the animator callbacks; while true, animArrowExpand and animArrowFold do
     * nothing.
     */
    public boolean animating = false;

    public ExpandAndFoldIndicationView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandAndFoldIndicationView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandAndFoldIndicationView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandAndFoldIndicationView(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setStateChangeListener(ArrowStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Acts only from the folded, idle state. The target of -180 degrees is an absolute angle, so
     * the arrow ends upside down whatever its rotation was when the call began.
     */
    public void animArrowExpand() {
        if (!arrowExpanded && !animating) {
            setArrowState(true);
            rotateArrow(-180f, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Mirror of animArrowExpand: only from the expanded, idle state, it returns the arrow to 0
     * degrees.
     */
    public void animArrowFold() {
        if (arrowExpanded && !animating) {
            setArrowState(false);
            rotateArrow(0f, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private void setArrowState(boolean expanded) {
        arrowExpanded = expanded;
    }

    /**
     * Runs a 300 ms decelerating rotation of ivArrow to the absolute angle endRotate. The listener
     * passed in is set on the arrow's animator, and its callbacks are what drive the animating
     * flag.
     */
    public final void rotateArrow(float endRotate, Animator.AnimatorListener listener) {
        ivArrow.animate()
                .rotation(endRotate)
                .setDuration(300L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(listener)
                .start();
    }

    /**
     * With attrs null, as from the one-argument constructor, the layout's own text, size, colour
     * and icon stay. Text size falls back to typography_f15 and colour to palette_black when the
     * attribute is absent, and a missing icon leaves the layout's drawable.
     */
    public final void init(Context context, AttributeSet attrs) {

        // Inflating with this as parent attaches the layout, and binding must come first because
        // every later step writes to the bound views.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_expand_fold_indication, this));
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandFoldIndicationView);
            // attribute indices: 0 arrow icon, 1 text, 2 text color, 3 text size
            final String text = typedArray.getString(1);
            tvSortIndicator.setText(text);
            final float textSize = typedArray.getDimension(3,
                    getResources().getDimension(R.dimen.typography_f15));
            // getDimension already returns pixels, so the size is applied in pixel units rather
            // than scaled again.
            tvSortIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            ColorStateList colorStateList = typedArray.getColorStateList(2);
            if (null == colorStateList) {
                colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(getResources(), R.color
                        .palette_black));
            }
            tvSortIndicator.setTextColor(colorStateList);

            final Drawable drawable = typedArray.getDrawable(0);
            if (null != drawable) {
                ivArrow.setImageDrawable(drawable);
            }
            // Recycle only after every attribute has been read.
            typedArray.recycle();
        }
    }

    public boolean isArrowExpand() {
        return arrowExpanded;
    }

    /**
     * If a rotation is in progress neither branch changes anything, yet the listener is still
     * called with the unchanged state.
     */
    @OnClick(R.id.ll_root)
    public void onClickIndicator() {
        if (arrowExpanded) {
            animArrowFold();
        } else {
            animArrowExpand();
        }
        if (null != stateChangeListener) {
            stateChangeListener.onArrowStateChanged(arrowExpanded);
        }
    }

    /**
     * Receives true after a click that expands and false after one that folds.
     */
    public interface ArrowStateChangeListener {
        void onArrowStateChanged(boolean expandArrow);
    }
}
