/*
 * Draws a filled rounded shape whose bounds reach one view width past the left edge, so only its
 * right half shows, with both corner radii equal to the width. The color comes from the first
 * ModuleTagView styled attribute, falls back to black when that is missing or transparent, and can
 * be changed at runtime through setColor. onMeasure has to run before onDraw because it sizes the
 * bounds.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import in.fenmevan.nearbymerchant.R;

public class ModuleTagView extends View {
    public RectF bounds;
    public Paint paint = null;

    /**
     * Every constructor in the chain calls initPaint, so it runs several times and the Paint from
     * the last call is the one kept.
     */
    public ModuleTagView(Context context) {
        this(context, null);
        initPaint(context, null);
    }

    public final void initPaint(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        // Without attributes the paint keeps Paint's default color.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ModuleTagView);
            int color = typedArray.getColor(0, Color.TRANSPARENT);
            typedArray.recycle();

            if (color != Color.TRANSPARENT) {
                paint.setColor(color);
            } else {
                paint.setColor(Color.parseColor("#000000"));
            }
        }

        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }

    public ModuleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint(context, attrs);
    }

    public ModuleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bounds, getMeasuredWidth(), getMeasuredWidth(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        // starts left of the view so only the right half of the rounded shape is visible
        if (bounds == null) {
            bounds = new RectF();
        }
        // The rect is twice the view width wide, with its center on the left edge.
        bounds.set(-width, 0, width, height);
    }

    public void setColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            paint.setColor(Color.parseColor(color));
            invalidate();
        }
    }
}
