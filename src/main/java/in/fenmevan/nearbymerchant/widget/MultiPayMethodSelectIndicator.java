/*
 * A page indicator that draws a row of round dots in which the current dot is stretched into a
 * capsule of activeDotWidth. animScroll stores the current index and a 0–1 scroll offset. onDraw
 * then shrinks the current dot and fades it toward the inactive color, while it grows the next dot
 * toward the active color by the same fraction. Sizes and colors come from the defaults in
 * readDimens or from configAppearance, both of which reconfigure the shared Paint, and setDotCount
 * rejects a non-positive count with a log.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import timber.log.Timber;

public class MultiPayMethodSelectIndicator extends View {
    public int dotCount = 0;
    public int currentIndex;
    public float scrollOffset;
    public int dotSize;
    public int activeDotWidth;
    /**
     * Extra length of the active dot beyond a round dot; readDimens and configAppearance recompute
     * it as activeDotWidth minus dotSize.
     */
    public int stretchLength;
    public int dotGap;
    public Paint paint;
    public int activeColor;
    public int inactiveColor;
    public ArgbEvaluator argbEvaluator = null;

    public MultiPayMethodSelectIndicator(Context context) {
        this(context, null);
    }

    public MultiPayMethodSelectIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MultiPayMethodSelectIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDimens(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MultiPayMethodSelectIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readDimens(context);
    }

    /**
     * The Paint has a stroke width of dotSize and round caps, so the line between the two circles
     * fills the capsule body, which spans from one radius left of x to one radius right of x plus
     * stretchLength.
     */
    public final void drawStretchedDot(Canvas canvas, float x, float y, float stretchLength, int color, Paint paint) {
        paint.setColor(color);

        if (stretchLength == 0) {
            canvas.drawCircle(x, y, dotSize / 2, paint);
        } else {
            canvas.drawCircle(x, y, dotSize / 2, paint);
            float kx = x + stretchLength;
            canvas.drawLine(x, y, kx, y, paint);
            canvas.drawCircle(kx, y, dotSize / 2, paint);
        }
    }

    public void animScroll(int currentIndex, float scrollOffset) {
        this.currentIndex = currentIndex;
        this.scrollOffset = scrollOffset;
        invalidate();
    }

    public final void drawInactiveDot(Canvas canvas, float x, float y, Paint paint) {
        paint.setColor(inactiveColor);
        canvas.drawCircle(x, y, dotSize / 2, paint);
    }

    /**
     * The stroke width and caps matter only for drawLine; the circles are filled under the default
     * fill style.
     */
    public final void initPaint() {
        if (paint == null) {
            paint = new Paint();
        }

        paint.setStrokeWidth(dotSize);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    public void configAppearance(int dotSize, int activeDotWidth,
                                 int dotGap, int activeColor, int inactiveColor) {
        // Non-positive sizes keep the current values, while both colors are always replaced.
        if (dotSize > 0) {
            this.dotSize = dotSize;
        }

        if (activeDotWidth > 0) {
            this.activeDotWidth = activeDotWidth;
        }

        if (dotGap > 0) {
            this.dotGap = dotGap;
        }

        this.stretchLength = this.activeDotWidth - this.dotSize;

        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        initPaint();
    }

    public final void readDimens(Context context) {
        dotSize = ScreenUtil.dip2px(context, 5);
        activeDotWidth = ScreenUtil.dip2px(context, 15);
        dotGap = ScreenUtil.dip2px(context, 6);

        activeColor = ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange);
        inactiveColor = ResourceUtil.getColor(context.getResources(), R.color.palette_gray_mid);
        stretchLength = activeDotWidth - dotSize;

        argbEvaluator = new ArgbEvaluator();
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the current and the next dot differ from plain dots; when both exist, their
        // stretches add up to one full stretchLength, so the row keeps its total width at every
        // offset.
        int position = currentIndex;
        int next = position + 1;
        // x is the current dot's center; it starts one radius in, so the first dot touches the
        // left edge.
        float x = dotSize / 2;
        float y = dotSize / 2;

        for (int i = 0; i < dotCount; i++) {
            float space = 0f;

            if (i == position) {
                // Example with the default 5dp dots and 15dp active width: at offset 0.25 the
                // current dot keeps 7.5dp of its 10dp stretch, and the next dot gets 2.5dp.
                float stretchLength = (1 - scrollOffset) * this.stretchLength;
                space = stretchLength + dotGap + dotSize;
                drawStretchedDot(canvas, x, y, stretchLength,
                        (int) argbEvaluator.evaluate(scrollOffset, activeColor, inactiveColor), paint);
            } else if (next != i) {
                space = dotSize + dotGap;
                drawInactiveDot(canvas, x, y, paint);
            } else {
                float stretchLength = scrollOffset * this.stretchLength;
                space = stretchLength + dotGap + dotSize;
                drawStretchedDot(canvas, x, y, stretchLength,
                        (int) argbEvaluator.evaluate(scrollOffset, inactiveColor, activeColor), paint);
            }

            x += space;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = dotSize;
        // Computed from the dot geometry alone, ignoring the parent's specs: one fully stretched
        // dot plus the remaining plain dots and their gaps, so three default dots give 2 × 11 + 15
        // = 37dp.
        int width = (dotCount - 1) * (dotSize + dotGap) + activeDotWidth;

        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    /**
     * Only stores the count; it shows up at the next measure and draw.
     */
    public void setDotCount(int dotCount) {
        if (dotCount <= 0) {
            Timber.e("the count of indicator dot must more than zero.");
        } else {
            this.dotCount = dotCount;
        }
    }
}
