/*
 * Draws a ring with a colored arc whose length shows a value out of maxValue, starting at the top,
 * with optional value and description text in the middle. The two-argument constructor reads the
 * attributes. onMeasure records the size and calls initPaints, which derives the center, radius,
 * arc bounds, sweep angle and all paints, and onDraw draws from those fields. setSweepValue
 * converts a value to degrees and redraws, and anim drives setSweepValue from 0 up to the current
 * sweepValue with a ValueAnimator. The paints are rebuilt on every measure, so color and style
 * fields changed earlier take effect at the next measure.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import in.fenmevan.nearbymerchant.R;

public class CircleProgress extends View {
    public Paint ringPaint;
    public Paint arcPaint;
    public Paint innerPaint;
    public Paint valueTextPaint;
    public Paint descTextPaint;
    public RectF arcBounds;

    public int ringColor;
    public int progressColor;
    public int strokeWidth;
    public String valueText;
    public int valueTextColor;
    public int valueTextSize;
    public String descText;
    public int descTextColor;
    public int descTextSize;
    public boolean showValueText;
    public boolean showDescText;
    public boolean showInnerCircle;
    public float radius;
    public float center;
    public int measuredWidth;
    public int measuredHeight;
    public float sweepAngle;
    public float sweepValue;
    /**
     * Android measures arc angles clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock.
     */
    public float startAngle = 270.0F;
    /**
     * 0 draws the ring and the arc as strokes; any other value fills them, with the arc drawn as a
     * wedge.
     */
    public int drawStyle;
    /**
     * The value that maps to a full 360-degree sweep.
     */
    public float maxValue = 100.0F;
    public Interpolator interpolator = new BounceInterpolator();
    public int animDuration = 1000;
    public ValueAnimator animator;

    public CircleProgress(Context context) {
        super(context);
    }

    /**
     * Attributes are read by their position in the CircleProgress styleable. The one-argument and
     * three-argument constructors skip this, which leaves the colors and stroke width at 0, the
     * texts null and every show flag false.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        this.ringColor = mTypedArray.getColor(5, context.getResources().getColor(R.color.palette_purple_royal));
        this.progressColor = mTypedArray.getColor(6, context.getResources().getColor(R.color.palette_member_notify_red));
        this.strokeWidth = (int) mTypedArray.getDimension(0, 5.0F);
        this.valueText = mTypedArray.getString(9);
        this.valueTextColor = mTypedArray.getColor(10, context.getResources().getColor(R.color.palette_purple_royal));
        this.valueTextSize = (int) mTypedArray.getDimension(12, 25.0F);
        this.descText = mTypedArray.getString(1);
        // If either text is missing, both are replaced, so a value given without a description is
        // still reset to "0".
        if (null == valueText || null == descText) {
            valueText = "0";
            descText = context.getString(R.string.notify_total_count_des);
        }
        this.descTextColor = mTypedArray.getColor(2, context.getResources().getColor(R.color.palette_purple_royal));
        this.descTextSize = (int) mTypedArray.getDimension(4, 15.0F);
        this.showValueText = mTypedArray.getBoolean(11, true);
        this.showDescText = mTypedArray.getBoolean(3, true);
        this.showInnerCircle = mTypedArray.getBoolean(7, true);
        int innerCircleColor = context.getResources().getColor(R.color.palette_shallow_purple);
        this.drawStyle = mTypedArray.getInt(8, 0);
        // Recycled after the last read; the TypedArray must not be used after this.
        mTypedArray.recycle();
    }


    private void updateSweepFromAnimator(ValueAnimator animation) {
        setSweepValue((float) animation.getAnimatedValue());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void anim() {
        // Animates from 0 to whatever sweepValue holds now, so setSweepValue must be called with
        // the target first; each frame then overwrites sweepValue and the last one lands on the
        // target. The interpolator and duration are also read here.
        this.animator = ValueAnimator.ofFloat(0.0F, this.sweepValue);
        this.animator.addUpdateListener((animation) -> updateSweepFromAnimator(animation));
        this.animator.setInterpolator(this.interpolator);
        animator.setDuration((long) this.animDuration);
        animator.start();

    }

    public final void initPaints() {
        // Uses the smaller side, and center serves as both x and y. For example, 200 wide by 300
        // high gives a size of 200, center 100 and radius 90 (18/40 of the size), so the ring sits
        // in the top 200 × 200 square.
        int canvasSize = measuredHeight < getMeasuredWidth() ? measuredHeight : measuredWidth;
        this.center = (float) canvasSize / 2.0F;
        this.radius = (float) canvasSize * 18.0F / 40.0F;

        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint.setColor(this.ringColor);
        this.ringPaint.setStrokeWidth((float) this.strokeWidth);

        this.arcBounds = new RectF(center - radius, center - radius, center + radius, center + radius);
        // Recomputes the angle from sweepValue each time the view is measured.
        this.sweepAngle = this.valueToAngle(this.sweepValue);
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcPaint.setColor(this.progressColor);
        this.arcPaint.setStrokeWidth((float) this.strokeWidth);

        if (this.drawStyle == 0) {
            this.arcPaint.setStyle(Paint.Style.STROKE);
            this.ringPaint.setStyle(Paint.Style.STROKE);
        } else {
            this.arcPaint.setStyle(Paint.Style.FILL);
            this.ringPaint.setStyle(Paint.Style.FILL);
        }

        // innerPaint stays null when the inner circle is off, and onDraw checks that null to skip
        // it.
        if (this.showInnerCircle) {
            this.innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.innerPaint.setColor(Color.WHITE);
            this.innerPaint.setStrokeWidth((float) this.strokeWidth);
        }

        this.valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valueTextPaint.setColor(this.valueTextColor);
        this.valueTextPaint.setTextSize((float) this.valueTextSize);
        this.valueTextPaint.setTextAlign(Paint.Align.CENTER);

        this.descTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.descTextPaint.setColor(this.descTextColor);
        this.descTextPaint.setTextSize((float) this.descTextSize);
        this.descTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    /**
     * Linear mapping: with maxValue 100, a value of 25 gives 90 degrees and 100 gives a full
     * circle; values above maxValue go past 360.
     */
    public final float valueToAngle(float value) {
        return value / this.maxValue * 360.0F;
    }

    public void forceInvalidate() {
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The white circle, 2 px larger, is drawn first so the ring and arc paint over it.
        if (null != this.innerPaint) {
            canvas.drawCircle(this.center, this.center, this.radius + 2.0F, this.innerPaint);
        }

        canvas.drawCircle(this.center, this.center, this.radius, this.ringPaint);
        if (this.drawStyle == 0) {
            canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, false, this.arcPaint);
        } else {
            // useCenter true closes the filled arc into a pie slice.
            canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, true, this.arcPaint);
        }

        if (this.showValueText) {
            // Integer division raises the value text by a fifth of its size: size 25 puts its
            // baseline 5 px above the center.
            canvas.drawText(this.valueText, 0, this.valueText.length(), this.center, this.center - (float) (this.valueTextSize / 5), this.valueTextPaint);
        }

        if (this.showDescText) {
            // The description's baseline sits 1.5 text sizes below the center: size 15 gives
            // center + 22.5.
            canvas.drawText(this.descText, 0, this.descText.length(), this.center, (float) ((double) this.center + (double) this.descTextSize * 1.5D), this.descTextPaint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given whatever the mode, so wrap_content receives the size the
        // parent offers.
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        // The paints and geometry depend on the measured size, so they are rebuilt here, before
        // the first draw.
        this.initPaints();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        // Redraws at once. The text must not be null while showValueText is on, since onDraw reads
        // its length.
        this.forceInvalidate();
    }

    /**
     * Read by the next anim() call; it does not change an animation already running.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * The animator also calls this on every frame, so during anim it receives each intermediate
     * value.
     */
    public void setSweepValue(float sweepValue) {
        this.sweepValue = sweepValue;
        this.sweepAngle = this.valueToAngle(sweepValue);
        this.invalidate();
    }
}
