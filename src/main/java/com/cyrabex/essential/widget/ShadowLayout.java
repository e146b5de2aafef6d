/*
 * Draws a white rounded rectangle with an optional paint shadow inside the padding area before the
 * children are drawn, so the children sit on top of the card. Each setter stores one shadow
 * setting and invalidates, and dispatchDraw builds the shadow layer from the fields again on every
 * draw.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a rounded card with a soft shadow (colour, blur radius and vertical offset)
 * behind its children.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = 0x22000000;
    private float shadowRadius;
    private float cornerRadius;
    private float dx;
    private float dy;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the flag that lets a ViewGroup skip drawing itself.
        setWillNotDraw(false);
        // A software layer is used because hardware acceleration on older Android versions does
        // not draw a paint's shadow layer on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setDx(float dx) {
        this.dx = dx;
        invalidate();
    }

    public void setDy(float dy) {
        this.dy = dy;
        invalidate();
    }

    /**
     * Redraws the shadow after its settings or the size changed.
     */
    public void invalidateShadow() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The card fills the view minus its padding, and the shadow spreads outward from it, so
        // the padding must leave room for the radius and offsets or the shadow is clipped.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A radius of zero or less clears the shadow, leaving a plain card.
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.dispatchDraw(canvas);
    }
}
