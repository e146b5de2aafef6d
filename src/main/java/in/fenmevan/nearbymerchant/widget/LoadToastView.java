/*
 * Draws a toast-like loading indicator: a pill in circlePaint's color holding a line of text
 * beside a spinning arc. On success() or error() the pill collapses into a colored circle with a
 * rotating check or error icon. show() starts a six-second repeating animator whose frames only
 * request redraws, and onDraw reads that animator's fraction to place the arc. success() and
 * error() start a 600 ms fade that drives progressFraction from 0 to 2; onDraw collapses the pill
 * over 0–1 and grows the result icon over 1–2. setText() reruns adjustTextSize(), which decides
 * whether onDraw shrinks or scrolls the text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import in.fenmevan.nearbymerchant.R;

public class LoadToastView extends View {

    /**
     * Message shown in the pill; an empty string makes onDraw draw the pill fully collapsed.
     */
    public String text = "";
    public Paint textPaint,
        circlePaint,
        backgroundPaint,
        progressPaint,
        successPaint,
        errorPaint;
    public Rect textBounds,
        iconBounds;
    public RectF circleRect;

    public Drawable successIcon,
        errorIcon;

    /**
     * Sizes are written in dp here and converted to pixels in place by the constructor;
     * scrollSpeed then means pixels scrolled per 16 ms of elapsed time.
     */
    public int viewWidth = 100,
        textSize = 20,
        circleSize = 40,
        viewHeight = 48,
        scrollSpeed = 1;

    /**
     * Wall-clock time when the current scroll pass began; 0 means onDraw starts a new pass on its
     * next call.
     */
    public long scrollStartTime = 0;

    public boolean isSuccess = true,
        needsScroll = false;

    /**
     * Fade progress from 0 to 2: up to 1 the pill shrinks, above 1 the success or error icon grows
     * in; show() resets it to 0.
     */
    public float progressFraction = 0;

    public ValueAnimator loadingAnimator,
        fadeAnimator;

    /**
     * Reused by onDraw for both the outline and the spinner arc, and reset before each.
     */
    public Path path = new Path();

    public AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public LoadToastView(Context context) {
        super(context);
        textBounds = new Rect();
        circleRect = new RectF();
        textPaint = new Paint();
        textPaint.setTextSize(15);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLUE);
        backgroundPaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(dpToPx(4));
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getAccentColor());
        progressPaint.setStyle(Paint.Style.STROKE);
        successPaint = new Paint();
        successPaint.setColor(getResources().getColor(R.color.color_success));
        errorPaint = new Paint();
        errorPaint.setColor(getResources().getColor(R.color.color_error));
        successPaint.setAntiAlias(true);
        errorPaint.setAntiAlias(true);

        // The conversion must come before the margin and iconBounds math below, which all work in
        // pixels.
        viewWidth = dpToPx(viewWidth);
        textSize = dpToPx(textSize);
        circleSize = dpToPx(circleSize);
        viewHeight = dpToPx(viewHeight);
        scrollSpeed = dpToPx(scrollSpeed);

        int margin = (viewHeight - circleSize) / 2;
        // Places the icon square at the right end, inset by margin on every side: at density 1
        // with the defaults, margin is 4 and the bounds are left 144, top 4, right 184, bottom 44
        // inside a 188-wide view.
        iconBounds = new Rect(viewHeight + viewWidth - margin, margin, viewHeight + viewWidth - margin + circleSize, margin + circleSize);

        successIcon = getResources().getDrawable(R.drawable.ic_navigation_check);
        successIcon.setBounds(iconBounds);
        errorIcon = getResources().getDrawable(R.drawable.ic_error);
        errorIcon.setBounds(iconBounds);

        // The animator drives only redraws: onLoadingUpdate invalidates, and onDraw maps its 0–1
        // fraction to six spinner units over 6 s.
        loadingAnimator = ValueAnimator.ofFloat(0, 1).setDuration(6000);
        loadingAnimator.addUpdateListener(this::onLoadingUpdate);
        loadingAnimator.setRepeatMode(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatCount(9999999);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        // Runs last because it needs textPaint and the pixel values of textSize and viewWidth.
        adjustTextSize();
    }

    /**
     * Fits text into viewWidth by lowering the text size one pixel at a time, stopping at 13 dp;
     * if the text is still wider, needsScroll makes onDraw scroll it instead. It also resets
     * scroll state so a new text starts its pass from the beginning, and leaves the final
     * measurement in textBounds for onDraw to center or scroll with.
     */
    public final void adjustTextSize() {
        needsScroll = false;
        scrollStartTime = 0;
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        if (textBounds.width() > viewWidth) {
            int size = textSize;
            while (size > dpToPx(13) && textBounds.width() > viewWidth) {
                size--;
                textPaint.setTextSize(size);
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
            }
            if (textBounds.width() > viewWidth) {
                needsScroll = true;
            }
        }
    }

    private void onLoadingUpdate(ValueAnimator listener) {
        postInvalidate();
    }

    public final void startFadeAnimation() {
        fadeAnimator = ValueAnimator.ofFloat(0, 1).setDuration(600);
        fadeAnimator.addUpdateListener(this::updateFadeProgress);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        fadeAnimator.start();
    }
    private void updateFadeProgress(ValueAnimator valueAnimator) {
        // Doubling the decelerated fraction lets one 600 ms animator cover both phases in onDraw:
        // 0–1 for the collapse, 1–2 for the icon reveal.
        progressFraction = valueAnimator.getAnimatedFraction() * 2;
        postInvalidate();
    }

    /**
     * The cast truncates toward zero, so 4 dp at density 2.625 gives 10 px, not 11.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getResources().getDisplayMetrics());
    }

    /**
     * Marks the result as failure so the fade ends on the error icon and errorPaint color.
     */
    public void error() {
        isSuccess = false;
        startFadeAnimation();
    }

    @SuppressWarnings("deprecation")
    public final int getAccentColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.colorAccent});
            int color = typedArray.getColor(0, 0);
            typedArray.recycle();
            return color;
        }
        return Color.rgb(155, 155, 155);
    }

    /**
     * Stops only the spinner animator; a fade that is already running keeps updating.
     */
    public void hide() {
        loadingAnimator.cancel();
    }

    /**
     * Uses the exact spec size when given; otherwise the natural height viewHeight, capped by the
     * spec size under AT_MOST.
     */
    public final int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);

        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = viewHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public final int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Natural width is text area plus circle plus one viewHeight for the two rounded ends,
            // e.g. 100 + 40 + 48 = 188 dp, then capped by the spec as in measureHeight.
            result = viewWidth + circleSize + viewHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // inProgress runs from 1 down to 0 as the pill collapses and stays 0 once progressFraction
        // passes 1.
        float inProgress = Math.max(1f - progressFraction, 0f);
        if (text.length() == 0) inProgress = 0;
        // Half the width lost so far; shifting both the path start and the circle left by it keeps
        // the shrinking pill centered, e.g. with 140 dp of text plus circle at inProgress 0.5 the
        // offset is 35 dp.
        float offset = ((circleSize + viewWidth) * (1 - inProgress)) / 2;
        // The text fades out within the first tenth of the collapse: inProgress 0.95 gives 0.5 and
        // alpha 127, and anything at or below 0.9 gives 0.
        float backgroundProg = Math.max(0, (inProgress * 10f) - 9);
        textPaint.setAlpha((int) (backgroundProg * 255));

        // Spinner rectangle: iconBounds inset by 4 dp and moved left with the collapse.
        circleRect.set(iconBounds.left + dpToPx(4) - offset, iconBounds.top + dpToPx(4),
            iconBounds.right - dpToPx(4) - offset, iconBounds.bottom - dpToPx(4));

        // Bezier control distances for rounded corners
        int x = (int) (viewHeight * 2 * (Math.sqrt(2) - 1) / 3);
        // x is the cubic handle length for a quarter circle of radius viewHeight/2 (about 0.552
        // times the radius), and z the same for radius circleSize/2; y is the gap between the
        // pill's right end and the circle.
        int y = (viewHeight - circleSize) / 2;

        int z = (int) (circleSize * 2 * (Math.sqrt(2) - 1) / 3);
        int w = circleSize;

        // pill-shaped outline around the text and the progress circle
        path.reset();
        // The outline runs along the top edge, takes a quarter arc down to mid-height, steps
        // inward by y into a full loop of diameter w around the spinner circle and back, then
        // takes the lower right quarter arc, the bottom edge and two quarter arcs for the left
        // end. Edge lengths scale with inProgress, so at 0 the outline is a circle of diameter
        // viewHeight.
        path.moveTo(viewHeight / 2 + offset, 0);
        path.rLineTo((circleSize + viewWidth) * inProgress, 0);
        path.rCubicTo((float) x, 0, viewHeight / 2, viewHeight / 2 - (float) x, viewHeight / 2, viewHeight / 2);
        path.rLineTo(-y, 0);
        path.rCubicTo(0, -(float) z, -w / 2 + (float) z, -w / 2, -w / 2, -w / 2);
        path.rCubicTo(-(float) z, 0, -w / 2, w / 2 - (float) z, -w / 2, w / 2);
        path.rCubicTo(0, (float) z, w / 2 - (float) z, w / 2, w / 2, w / 2);
        path.rCubicTo((float) z, 0, w / 2, -w / 2 + (float) z, w / 2, -w / 2);
        path.rLineTo(y, 0);
        path.rCubicTo(0, (float) x, (float) x - viewHeight / 2, viewHeight / 2, -viewHeight / 2, viewHeight / 2);
        path.rLineTo((-circleSize - viewWidth) * inProgress, 0);
        path.rCubicTo(-(float) x, 0, -viewHeight / 2, -viewHeight / 2 + (float) x, -viewHeight / 2, -viewHeight / 2);
        path.rCubicTo(0, -(float) x, -(float) x + viewHeight / 2, -viewHeight / 2, viewHeight / 2, -viewHeight / 2);

        // A filled circle slightly larger than half the icon height (divided by 1.9, not 2) goes
        // under the outline.
        canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), (float) iconBounds.height() / 1.9f, circlePaint);
        canvas.drawPath(path, circlePaint);

        // Spinner timing in units where 6 is one animator cycle: startAngle × 180° makes one full
        // turn every 2 units, and the sweep grows over the first half of each 3-unit span. At
        // progress % 3 = 1.5 the interpolator gives 0.5, so sweepAngle is 0.75 and the arc spans
        // 0.75 × 266.67 + 1 = 201°.
        float progress = loadingAnimator.getAnimatedFraction() * 6;
        float startAngle = progress % 2;
        float sweepAngle = (interpolator.getInterpolation((progress % 3) / 3) * 3f) - 0.75f;
        if (sweepAngle > 0.75f) {
            // Past the midpoint the start moves ahead by up to two extra half turns while the
            // sweep falls from 0.75 back to -0.75 by the end of the span.
            startAngle += ((progress % 3) - 1.5f) / 1.5f * 2f;
            sweepAngle = (0.75f - (progress % 3 - 1.5f));
        }
        path.reset();

        if (text.length() == 0) {
            // For empty text the pill stays collapsed but the arc still fades with
            // progressFraction, so inProgress is recomputed here without the forced zero.
            inProgress = Math.max(1f - progressFraction, 0f);
        }
        // As the collapse proceeds, (1 − inProgress) × 560° widens the arc toward a full ring,
        // capped just below 360°; progressPaint's alpha fades with inProgress at the same time.
        path.arcTo(circleRect, startAngle * 180, Math.min((((1 - inProgress) * 560f)) + sweepAngle * 266.66666f + 1, 359.9999f));
        progressPaint.setAlpha((int) (inProgress * 255));
        canvas.drawPath(path, progressPaint);

        // In the second phase ratio runs from 0 to 1 across progressFraction 1 to 2, growing a
        // colored disc from a quarter to the full viewHeight, lifting it from viewHeight/8 below
        // center, and rotating the icon from 90° to upright.
        if (progressFraction > 1) {
            Drawable icon = isSuccess ? successIcon : errorIcon;
            float ratio = progressFraction - 1;
            textPaint.setAlpha((int) (127 + ratio * 128));
            float smallRatio = 0.25f + (ratio * 0.75f);
            int padding = (int) ((1 - smallRatio) * viewHeight / 2);
            int offsetY = (int) ((1 - ratio) * viewHeight / 8);

            // This overwrites the icon's constructor bounds on every frame of this phase.
            icon.setBounds((int) circleRect.left + padding, (int) circleRect.top + padding + offsetY, (int) circleRect.right - padding, (int) circleRect.bottom - padding + offsetY);

            canvas.drawCircle(viewHeight / 2 + offset, viewHeight / 2 + ((1 - ratio) * viewHeight / 8), (smallRatio * viewHeight) / 2, isSuccess ? successPaint : errorPaint);
            canvas.save();
            canvas.rotate(90 * (1 - ratio), viewHeight / 2 + offset, viewHeight / 2);
            icon.draw(canvas);
            canvas.restore();

            // Returning here skips the text; clearing scrollStartTime makes a later scroll start
            // from its first position.
            scrollStartTime = 0;

            return;
        }
        // This baseline centers the glyphs vertically: ascent is negative, so subtracting half of
        // (descent + ascent) puts the baseline below the middle.
        int textY = (int) (viewHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        if (needsScroll) {
            float pixelScroll = 0;
            // The first frame of a pass only records the time and draws the text at its starting
            // position.
            if (scrollStartTime == 0) {
                scrollStartTime = System.currentTimeMillis();
            } else {
                // Moves about scrollSpeed pixels per 16 ms: after 1600 ms with scrollSpeed 3 px
                // the text has moved 300 px. Once it has travelled its own width plus viewWidth,
                // the pass restarts.
                pixelScroll = (System.currentTimeMillis() - scrollStartTime) / 16f * scrollSpeed;
                if (pixelScroll - viewWidth > textBounds.width()) {
                    scrollStartTime = 0;
                }
            }
            // The text starts at the right edge of the clipped text area and moves left, and the
            // clip hides it outside that area.
            canvas.clipRect(viewHeight / 2, 0, viewHeight / 2 + viewWidth, viewHeight);
            canvas.drawText(text, viewHeight / 2 - pixelScroll + viewWidth, textY, textPaint);
        } else {
            // Fitted text is centered horizontally in the text area.
            canvas.drawText(text, 0, text.length(), viewHeight / 2 + (viewWidth - textBounds.width()) / 2, (float) textY, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Recolors the pill and the circle behind the spinner instead of the View background; super is
     * not called.
     */
    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        backgroundPaint.setColor(color);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setText(String text) {
        this.text = text;
        adjustTextSize();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Removing the old fade's listeners stops a previous success or error fade from pushing
     * progressFraction away from the 0 just set.
     */
    public void show() {
        loadingAnimator.start();
        progressFraction = 0;
        if (fadeAnimator != null) {
            fadeAnimator.removeAllUpdateListeners();
        }
    }

    public void success() {
        isSuccess = true;
        startFadeAnimation();
    }
}
