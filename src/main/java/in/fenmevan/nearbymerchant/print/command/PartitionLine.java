/*
 * Draws a solid horizontal line across the paper width at the top of a one-row bitmap, below the
 * line spacing.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Canvas;
import android.text.TextPaint;

public class PartitionLine extends TextLine {
    public PartitionLine() {
        this(new VectorFormat(2));
    }

    public PartitionLine(VectorFormat format) {
        super("", format);
    }

    @Override
    public void drawText(TextPaint textPaint, Canvas canvas) {
        canvas.drawLine(0, 0, mPaperWidth, 0, textPaint);
    }

    @Override
    public int calculateRowCount(String content, int height, int width) {
        // Empty text still reserves one row.
        return 1;
    }
}
