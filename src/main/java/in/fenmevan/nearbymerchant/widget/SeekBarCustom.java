/*
 * Draws a horizontal slider with a two-colored track and a round thumb, and maps touch x positions
 * to integer steps between minValue and maxValue. onSizeChanged derives the track ends and the
 * step width from the view size. moveThumbTo and snapThumbTo turn an x coordinate into
 * progressValue and a thumb position, and onDraw paints the result. The listener gets start and
 * end callbacks from touch events. Progress changes are reported from onDraw whenever
 * progressValue differs from the last value reported.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import in.fenmevan.nearbymerchant.R;

public class SeekBarCustom extends View {
    public Paint paint = null;
    public RectF trackRect = null;
    /**
     * Thumb center x in pixels. The touch paths clamp it between startX and endX before storing
     * it.
     */
    public float thumbPosition = 0;
    public int thumbRadius = 30;
    public int trackWidth = 20;
    public float centerY = 0;
    public int shadowRadius = 0;
    public int shadowDx = 0;
    public int shadowDy = 5;
    public int shadowColor = Color.BLACK;
    public int thumbColor = Color.DKGRAY;
    public int progressColor = Color.GRAY;
    public int secondProgressColor = Color.BLUE;
    public int maxValue = 10;
    public int minValue = 0;
    public int progressValue = 0;
    /**
     * Pixel width of one progress step, set in onSizeChanged. It stays zero until the first size
     * change.
     */
    public float stepWidth = 0;
    /**
     * Last value passed to onProgressChanged, which onDraw compares against to report only
     * changes.
     */
    public int lastNotifiedProgress = 0;
    public int touchSlop = 0;
    /**
     * startX and endX are the leftmost and rightmost thumb centers. They are inset by padding,
     * half the track width and the thumb radius, so the thumb and its shadow stay inside the view.
     */
    public float startX = 0;
    public float endX = 0;
    public boolean touchable = true;

    public OnSeekBarChanged listener;

    public SeekBarCustom(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SeekBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SeekBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        trackRect = new RectF();
        paint = new Paint();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Attributes are read by index into the SeekBarCustom styleable array. Each default equals
        // the field's initial value, so an absent attribute changes nothing. shadowRadius is not
        // read here; onSizeChanged sets it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCustom);
        if (ta != null) {
            progressColor = ta.getColor(0, Color.GRAY);
            secondProgressColor = ta.getColor(5, Color.BLUE);
            thumbColor = ta.getColor(9, Color.DKGRAY);
            shadowColor = ta.getColor(6, Color.BLACK);
            trackWidth = ta.getDimensionPixelSize(2, 20);
            thumbRadius = ta.getDimensionPixelSize(10, 30);
            shadowDx = ta.getDimensionPixelSize(7, 0);
            shadowDy = ta.getDimensionPixelSize(8, 5);
            maxValue = ta.getInteger(3, 10);
            minValue = ta.getInteger(4, 0);
            progressValue = ta.getInteger(1, 0);
            ta.recycle();
        }
    }

    public final void setThumbPosition(final float pos) {
        this.thumbPosition = pos;
        invalidate();
    }

    public final float clampToRange(final float position) {
        return Math.min(Math.max(position, startX), endX);
    }

    /**
     * Example with startX 40 and stepWidth 42: position 140 gives pos 100, val 2 and remains 16,
     * which is below half a step (21), so progress is 2. Position 150 gives remains 26, so
     * progress is 3.
     */
    public final void snapToProgress(final float position) {
        float pos = position - startX;
        int val = (int) (pos / stepWidth);
        float remains = pos % stepWidth;
        float s = stepWidth * 0.5f;

        // clampToRange returns exactly startX or endX for out-of-range input, so a drag past
        // either end lands on these branches and maps straight to minValue or maxValue.
        if (position == endX) {
            progressValue = maxValue;
        } else if (position == startX) {
            progressValue = minValue;
        } else {
            if (remains < s) {
                progressValue = val + minValue;
            } else {
                progressValue = val + minValue + 1;
            }
        }
    }

    /**
     * Used while dragging. The thumb follows the finger continuously while progressValue is
     * rounded to the nearest step.
     */
    public final void moveThumbTo(final float destX) {
        float x = clampToRange(destX);
        snapToProgress(x);
        setThumbPosition(x);
    }

    public final void snapThumbTo(final float destX) {
        // 移动到距离目标值最近的位置
        float x = clampToRange(destX);
        snapToProgress(x);
        // After progress is rounded, the thumb jumps to that step's x. With remains 26 of a 42
        // step at x 150, it moves forward by 16 to 166, which is startX + 3 * 42. Below half a
        // step it moves back by remains instead. The target is clamped again in case the next step
        // lies past endX.
        float remains = (x - startX) % stepWidth;
        float s = stepWidth * 0.5f;

        if (remains < s) {
            setThumbPosition(clampToRange(x - remains));
        } else {
            setThumbPosition(clampToRange(x + stepWidth - remains));
        }
    }

    public int getProgressValue() {
        return progressValue;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Tall enough for the full thumb diameter.
        return 2 * thumbRadius;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 5 * trackWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(trackWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // shadowRadius is zero until onSizeChanged sets it to half of trackWidth.
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        paint.setColor(secondProgressColor);

        // 画左侧已选择部分
        canvas.drawLine(startX, centerY, thumbPosition, centerY, paint);
        paint.setColor(progressColor);
        // 画右侧未选择部分
        canvas.drawLine(thumbPosition, centerY, endX, centerY, paint);

        // 画thumb
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbPosition, centerY, thumbRadius, paint);

        // Progress is reported while drawing, so a change made during touch handling reaches the
        // listener on the frame after invalidate. Because lastNotifiedProgress starts at 0, a
        // nonzero initial progress is reported on the first draw.
        if (listener != null) {
            if (progressValue != lastNotifiedProgress) {
                listener.onProgressChanged(this, progressValue);
                lastNotifiedProgress = progressValue;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        trackRect.left = getPaddingLeft();
        trackRect.right = w - getPaddingRight();
        trackRect.top = getPaddingTop();
        trackRect.bottom = h - getPaddingTop();
        shadowRadius = trackWidth / 2;
        // Integer division, so a height of 61 gives 30.
        centerY = h / 2;
        // Example: width 500, no padding, trackWidth 20 and thumbRadius 30 give shadowRadius 10,
        // startX 40 and endX 460. For the range 0..10 the stepWidth is then 42.
        startX = trackRect.left + shadowRadius + thumbRadius;
        endX = trackRect.right - shadowRadius - thumbRadius;
        stepWidth = (endX - startX) / (maxValue - minValue);

        // Places the thumb for the current progress. In that example, progress 3 puts it at 166.
        thumbPosition = startX + (progressValue - minValue) * stepWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            // When touch is disabled, events are still consumed, so parents do not act on them
            // either.
            return true;
        }

        int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from intercepting the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                float tDX = Math.abs(event.getX());

                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float mDX = Math.abs(event.getX());
                float start = 0;

                // A move is applied only when the touch x exceeds touchSlop, because start is 0.
                // Touches nearer the left edge leave the thumb where it is.
                if (!((mDX - start) > touchSlop)) {
                    break;
                }

                moveThumbTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // On release the thumb settles on the nearest step before onEndTrackingTouch runs.
                // The case then falls through to the empty break.
                snapThumbTo(event.getX());
                if (listener != null) {
                    listener.onEndTrackingTouch(this);
                }
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        return true;
    }

    public void setChangedListener(OnSeekBarChanged listener) {
        this.listener = listener;
    }

    /**
     * This setter and the two after it only store the value. stepWidth and thumbPosition are
     * derived from these values in onSizeChanged, and no redraw is requested here.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCurrentValue(int val) {
        this.progressValue = val;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setmThumbColor(int color) {
        this.thumbColor = color;
    }

    public void setmProgressColor(int color) {
        this.progressColor = color;
    }

    public void setmSecondProColor(int color) {
        this.secondProgressColor = color;
    }

    public interface OnSeekBarChanged {
        void onStartTrackingTouch(SeekBarCustom bar);

        void onProgressChanged(SeekBarCustom bar, int progress);

        void onEndTrackingTouch(SeekBarCustom bar);
    }
}
