/*
 * Draws a dashed horizontal rule across the paper width at the top of a one-row bitmap, below the
 * format's line spacing.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

public class DashLine extends TextLine {
    public DashLine() {
        this(new VectorFormat(2));
    }

    public VectorFormat format;

    public DashLine(VectorFormat format) {
        super("", format);
        this.format = format;
    }

    @Override
    public void drawText(TextPaint textPaint, Canvas canvas) {
        int width = format.getSize();
        // Dashes and gaps are 7 dots each.
        textPaint.setPathEffect(new DashPathEffect(new float[] { 7, 7 }, 0));
        // The format size sets the thickness, so the no-argument constructor gives 2-dot dashes.
        textPaint.setStrokeWidth(width);//线宽
        textPaint.setStyle(Paint.Style.STROKE);
        Path p=new Path();
        p.reset();
        p.moveTo(0, 0);
        p.lineTo(mPaperWidth, 0);
        canvas.drawPath(p, textPaint);
    }

    @Override
    public int calculateRowCount(String content, int height, int width) {
        // One row keeps the bitmap height fixed even though the text is empty.
        return 1;
    }
}
