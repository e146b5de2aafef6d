/*
 * Renders text into a paper-wide bitmap for printing. genBitmap builds the paint from the format
 * and asks calculateRowCount how many rows to size the bitmap for. It then calls drawText, and
 * subclasses can override those two methods to change the layout. The paint field is set only by
 * genBitmap and calculateRowCount reads it, so rows must be counted after genBitmap has made the
 * paint.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cyrabex.essential.utils.TextUtils;

import timber.log.Timber;

import in.fenmevan.nearbymerchant.print.PrinterManager;

/**
 * A vector line can consist of multiple lines. Drawn by StaticLayout.
 *
 */
public class TextLine implements VectorLine {
    public TextPaint paint;
    public VectorFormat format;
    public String text;
    /** The paper width (dots) when the line is made. */
    public final int mPaperWidth = PrinterManager.getInstance().getPaperWidth();

    public TextLine(String text, VectorFormat format) {
        this.text = text;
        this.format = format;
    }

    /**
     * Rows are counted by laying the text out at the given width with the current paint. The
     * height argument is not used, and null or empty text counts 0 rows.
     */
    public int calculateRowCount(String content, int height, int width) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }

        StaticLayout layout = new StaticLayout(content, this.paint, width, this.format.getAlignment(), 1, 0, false);
        int l = layout.getLineCount();
        Timber.d("calculate line count is %d", l);
        return l;
    }

    public void drawText(TextPaint textPaint, Canvas canvas) {
        // Null or empty text draws nothing, matching the zero rows counted for it.
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        StaticLayout layout = new StaticLayout(this.text,
                textPaint,
                mPaperWidth,
                this.format.getAlignment(),
                1,
                0,
                false);

        layout.draw(canvas);
    }

    /**
     * we will do the layouting
     *
     */
    @Override
    public final Bitmap genBitmap() {

        VectorFormat merchantFormat = this.format;

        int size = merchantFormat.getSize();
        int linespace = merchantFormat.getLineSpace();
        paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(size);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);

        if (merchantFormat.isBold()) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }

        // Example: 2 rows with a font spacing of 28.5 give 57, and 10 of line spacing makes the
        // bitmap 67 dots high. Empty text gives only the line spacing.
        int layoutH = (int) (calculateRowCount(this.text, size, mPaperWidth) * paint.getFontSpacing());
        // Has not baked line spacing.
        Bitmap paintBmp = Bitmap.createBitmap(mPaperWidth, layoutH + linespace, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(paintBmp);
        canvas.translate(0, linespace);

        canvas.save();

        // drawColor fills the whole canvas regardless of the translation, so the spacing band is
        // white too.
        canvas.drawColor(Color.WHITE);

        drawText(paint, canvas);
        canvas.restore();

        return paintBmp;
    }
}
