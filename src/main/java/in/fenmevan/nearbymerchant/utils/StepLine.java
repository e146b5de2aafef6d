/*
 * Paints a two-band background, the top half of the canvas orange and the bottom half gray, with
 * colors taken from app resources on each draw.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.R;

public class StepLine extends Drawable {

    public Context context;
    /**
     * One anti-aliased Paint is reused for both bands, and its color is switched before each
     * rectangle.
     */
    public Paint paint;

    public StepLine(Context context) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The bands span the whole canvas rather than getBounds(). Integer division puts the split
        // low for odd heights: height 5 gives orange over 0 to 2 and gray over 2 to 5, so gray
        // gets the extra row.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(context.getResources().getColor(R.color.palette_orange));
        Rect orangeRect = new Rect(0, 0, width, height/2);
        RectF orangeRectF = new RectF(orangeRect);
        canvas.drawRect(orangeRectF, paint);

        paint.setColor(context.getResources().getColor(R.color.palette_gray));
        Rect grayRect = new Rect(0, height/2, width, height);
        RectF grayRectF = new RectF(grayRect);
        canvas.drawRect(grayRectF, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
