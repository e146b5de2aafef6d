/*
 * Draws a row of dots centred in the view, with a highlight sweeping back and forth. Each onDraw
 * call moves scrollOffset by one dot pitch. Each dot is then coloured by its distance from that
 * offset, blending from startColor to endColor. onLayout must run before onDraw, because it stores
 * the size and the left offset that centres the row.
 */
package in.fenmevan.nearbymerchant.widget.surfaceview.anim;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PointLoadingAnimator implements MySurfaceAnimator {

    public ArgbEvaluator evaluator = new ArgbEvaluator();
    public Paint paint = new Paint();

    public int viewWidth, viewHeight;

    public int startColor = Color.parseColor("#FFDB0011");
    public int endColor = Color.parseColor("#1FDB0011");

    public int pointsMargin = 25;
    public int pointSize = 20;
    public int scrollOffset = 0;
    public boolean forward = true;
    public int startOffset = 0;

    public PointLoadingAnimator(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setPointSize(int pointSize) {
        if (pointSize > 0) {
            this.pointSize = pointSize;
        }
    }

    public void setPointsMargin(int pointsMargin) {
        if (pointsMargin > 0) {
            this.pointsMargin = pointsMargin;
        }
    }

    /**
     * Blend fraction is twice the distance divided by (viewWidth - pointSize - pointsMargin),
     * capped at 1. With width 500, size 20 and margin 25 the divisor is 455, so a dot 100 px away
     * gives about 0.44, and dots beyond about 228 px get endColor.
     */
    public final int colorAt(int pointStartOffset) {
        float step = ((Math.abs(pointStartOffset - scrollOffset) * 1f)
                / ((viewWidth - pointSize - pointsMargin))) * 2;
        if (step > 1) {
            step = 1;
        }
        return (int) evaluator.evaluate(step, startColor, endColor);
    }

    @Override
    public void onLayout(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;

        int pointCount = width / (pointSize + pointsMargin);
        // Centres the row: with width 500 and pitch 45 there are 11 dots spanning 11*20 + 10*25 =
        // 470 px, and the remaining 30 px halved gives 15.
        startOffset = (width - (pointCount * pointSize) - (pointsMargin * (pointCount - 1))) >> 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (forward) {
            scrollOffset += pointSize + pointsMargin;
            // The direction only flips once the offset reaches or passes an edge, so it can
            // overshoot by up to one pitch before turning.
            if (scrollOffset >= viewWidth) {
                forward = false;
            }
        } else {
            scrollOffset -= pointSize + pointsMargin;
            if (scrollOffset <= 0) {
                forward = true;
            }
        }

        for (int i = startOffset; i < viewWidth - pointSize; i += (pointSize + pointsMargin)) {
            int color = colorAt(i);
            paint.setColor(color);
            // Centre is the dot's left edge plus the radius, at half the view height.
            canvas.drawCircle((pointSize >> 1) + i, viewHeight >> 1, pointSize >> 1, paint);
        }
    }
}
