/*
 * Paints a two-tone rounded panel: first the whole bounds in backColor, then a fillColor shape.
 * The shape covers the full width below splitY plus one side above it, and the two parts meet
 * along an edge slanted at angle degrees near the horizontal center. setFocusDirection picks which
 * side of the top strip is filled, and draw reads that choice together with the bounds stored by
 * setBounds. Each draw builds a fresh Path, rounding every corner with cornerRadius, including
 * both ends of the slanted edge.
 */
package in.fenmevan.nearbymerchant.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginWayBgView extends Drawable {


    public Paint fillPaint;
    public Paint backPaint;
    public final float cornerRadius;
    public RectF bounds;
    public float width;
    public float height;
    /**
     * Angle in degrees between the slanted edge and the horizontal.
     */
    public float angle = 70f;
    public FocusDirection focusDirection;
    /**
     * Height in pixels, measured from the top, where the upper strip ends and the full-width fill
     * begins.
     */
    public final int splitY;
    public final int fillColor;
    public final int backColor;

    public enum FocusDirection {
        FOCUS_DIRECTION_LEFT,
        FOCUS_DIRECTION_RIGHT
    }

    public LoginWayBgView(int splitY, int fillColor, int backColor, float cornerRadius) {
        this.splitY = splitY;
        this.fillColor = fillColor;
        this.backColor = backColor;
        this.cornerRadius = cornerRadius;
        initPaints();
    }

    public final void initPaints() {
        focusDirection = FocusDirection.FOCUS_DIRECTION_LEFT;
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(10);
        fillPaint.setAntiAlias(true);

        backPaint = new Paint();
        backPaint.setColor(backColor);
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // draw reads this copy, so setBounds must run before the first draw.
        bounds = new RectF(left, top, right, bottom);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // width and height are cached here for the shape methods, which use width / 2 as the
        // middle of the slope.
        width = bounds.width();
        height = bounds.height();
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backPaint);

        if (focusDirection == FocusDirection.FOCUS_DIRECTION_LEFT) {
            drawLeftShape(canvas);
        } else {
            drawRightShape(canvas);
        }
    }

    /**
     * Fills the top-left tab, descends along the slope to splitY and covers the full width below.
     * Corner rectangles use cornerDiameter and width / 2 as absolute coordinates, so the shape
     * lines up with bounds that start at 0,0.
     */
    public final void drawLeftShape(Canvas canvas) {
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        float cornerDiameter = cornerRadius * 2;
        float centerX = width / 2;


        Path path = new Path();

        PointF pointF = new PointF(left, height / 2);
        path.moveTo(pointF.x, pointF.y);

        RectF topLeftCorner = new RectF(left, top, cornerDiameter, cornerDiameter);
        path.lineTo(left, cornerRadius);
        path.arcTo(topLeftCorner, 180, 90, false);

        // Rounding a turn of angle degrees needs a tangent distance of cornerRadius ×
        // tan(angle/2); its components along the slope give these offsets. With radius 10 and 70°
        // that is 7.0 along the slope, 2.39 across and 6.58 down.
        float InCornerX = cornerRadius * tanDegrees(angle / 2) * cosDegrees(angle);
        float InCornerY = cornerRadius * tanDegrees(angle / 2) * sinDegrees(angle);

        // Half the slope's horizontal run: the edge drops splitY while moving splitY × cot(angle),
        // so it spans centerX − a to centerX + a. For splitY 100 at 70°, a ≈ 18.2.
        float a = splitY * tanDegrees(90 - angle) / 2;
        RectF topCenterCorner = new RectF((centerX - a) - cornerDiameter + InCornerX, top, (centerX - a) + InCornerX, cornerDiameter);
        path.lineTo(topCenterCorner.left + cornerRadius, topCenterCorner.top);
        // Turns clockwise by angle degrees from heading right to following the slope down.
        path.arcTo(topCenterCorner, -90, angle, false);

        RectF centerCorner = new RectF((centerX + a) - InCornerX, splitY - cornerDiameter, (centerX + a) + cornerDiameter - InCornerX, splitY);
        path.lineTo((centerX + a) - InCornerX, splitY - InCornerY);
        // The negative sweep turns back from the slope to horizontal at splitY.
        path.arcTo(centerCorner, angle + 90, -angle, false);

        RectF innerCorner1 = new RectF(right - cornerDiameter, splitY, right, splitY + cornerDiameter);
        RectF bottomRightCorner = new RectF(right - cornerDiameter, bottom - cornerDiameter, right, bottom);
        path.lineTo(right - cornerRadius, splitY);
        // Rounds the corner where the top strip's lower edge meets the right side at splitY.
        path.arcTo(innerCorner1, -90, 90, false);
        path.lineTo(right, bottom - cornerRadius);
        path.arcTo(bottomRightCorner, 0, 90, false);

        RectF bottomLeftCorner = new RectF(left, bottom - cornerDiameter, left + cornerDiameter, bottom);
        path.lineTo(left + cornerRadius, bottom);
        path.arcTo(bottomLeftCorner, 90, 90, false);
        path.lineTo(pointF.x, pointF.y);
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Mirror of drawLeftShape: fills below splitY, climbs the slope from centerX − a at splitY to
     * centerX + a at the top, and fills the top-right tab.
     */
    public final void drawRightShape(Canvas canvas) {
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        float cornerDiameter = cornerRadius * 2;
        float centerX = width / 2;


        Path path = new Path();

        PointF pointF = new PointF(left, height / 2);
        path.moveTo(pointF.x, pointF.y);

        RectF topLeftCorner = new RectF(left, top + splitY, cornerDiameter, top + splitY + cornerDiameter);
        path.lineTo(left, cornerRadius);
        path.arcTo(topLeftCorner, 180, 90, false);

        float InCornerX = cornerRadius * tanDegrees(angle / 2) * cosDegrees(angle);
        float InCornerY = cornerRadius * tanDegrees(angle / 2) * sinDegrees(angle);

        float a = splitY * tanDegrees(90 - angle) / 2;
        RectF topCenterCorner = new RectF((centerX - a) - cornerDiameter + InCornerX, splitY - cornerDiameter, (centerX - a) + InCornerX, splitY);
        path.lineTo(topCenterCorner.left + cornerRadius, topCenterCorner.bottom);
        // The negative sweep turns from the horizontal at splitY onto the slope rising toward the
        // top.
        path.arcTo(topCenterCorner, 90, -angle, false);

        RectF centerCorner = new RectF((centerX + a) - InCornerX, top, (centerX + a) + cornerDiameter - InCornerX, cornerDiameter);
        path.lineTo((centerX + a) - InCornerX, centerCorner.top + InCornerY);
        path.arcTo(centerCorner, 270 - angle, angle, false);


        RectF innerCorner1 = new RectF(right - cornerDiameter, top, right, cornerDiameter);
        RectF bottomRightCorner = new RectF(right - cornerDiameter, bottom - cornerDiameter, right, bottom);
        path.lineTo(right - cornerRadius, top);
        path.arcTo(innerCorner1, -90, 90, false);
        path.lineTo(right, bottom - cornerRadius);
        path.arcTo(bottomRightCorner, 0, 90, false);

        RectF bottomLeftCorner = new RectF(left, bottom - cornerDiameter, left + cornerDiameter, bottom);
        path.lineTo(left + cornerRadius, bottom);
        path.arcTo(bottomLeftCorner, 90, 90, false);
        path.lineTo(pointF.x, pointF.y);
        canvas.drawPath(path, fillPaint);

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Degree wrappers over Math; at angle 0, tanDegrees(90 - angle) has no finite value, so a
     * grows without bound.
     */
    public final float tanDegrees(float degrees) {
        return (float) Math.tan((double) degrees * Math.PI / 180);
    }

    public final float sinDegrees(float degrees) {
        return (float) Math.sin((double) degrees * Math.PI / 180);
    }

    public final float cosDegrees(float degrees) {
        return (float) Math.cos((double) degrees * Math.PI / 180);
    }

    /**
     * Takes effect on the next draw; this method does not invalidate.
     */
    public void setFocusDirection(FocusDirection direction) {
        focusDirection = direction;
    }

}
