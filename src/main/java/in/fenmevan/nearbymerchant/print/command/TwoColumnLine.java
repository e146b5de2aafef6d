/*
 * Prints a left and a right string on one row when they fit together, and otherwise stacks the
 * right one below the left. calculateRowCount decides which layout to use and stores it in
 * multiLine. drawText reads that flag, so it relies on genBitmap counting rows before drawing.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TwoColumnLine extends TextLine {
    public String left;
    public String right;
    public VectorFormat format;
    public boolean multiLine = false;

    public TwoColumnLine(String left, String right, VectorFormat format) {
        super(left + right, format);
        this.left = left;
        this.right = right;
        this.format = format;
    }

    @Override
    public int calculateRowCount(String content, int height, int width) {
        // The two strings are joined with no gap and measured at full paper width. If "Total" plus
        // "12.00" fits on one row, the line takes 1 row.
        int sum = super.calculateRowCount(left + right, height, mPaperWidth);
        int linecount = 0;

        // In the stacked case the rows are the left rows plus the right rows, each measured at
        // full width, e.g. 2 + 1 = 3. Two empty strings count 0 and fall to the single-row case.
        if (sum > 1) {
            multiLine = true;
            linecount = super.calculateRowCount(this.left, height, mPaperWidth);
            linecount += super.calculateRowCount(this.right, height, mPaperWidth);
        } else {
            multiLine = false;
            linecount = 1;
        }

        return linecount;
    }

    @Override
    public void drawText(TextPaint textPaint, Canvas canvas) {
        StaticLayout layout;

        if (multiLine) {
            canvas.save();

            layout = new StaticLayout(this.left,
                    textPaint,
                    mPaperWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1,
                    0,
                    false);

            layout.draw(canvas);
            canvas.restore();

            int size = layout.getLineCount();
            // The right block starts below the left one, at the bottom of its last laid-out line.
            canvas.translate(0, layout.getLineBottom(size - 1));

            layout = new StaticLayout(this.right,
                    textPaint,
                    mPaperWidth,
                    Layout.Alignment.ALIGN_OPPOSITE,
                    1,
                    0,
                    false);

            layout.draw(canvas);
        } else {
            layout = new StaticLayout(this.left,
                    textPaint,
                    mPaperWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1,
                    0,
                    false);

            layout.draw(canvas);

            // Drawn over the same row as the left text, pushed to the right edge.
            layout = new StaticLayout(this.right,
                    textPaint,
                    mPaperWidth,
                    Layout.Alignment.ALIGN_OPPOSITE,
                    1,
                    0,
                    false);

            layout.draw(canvas);
        }
    }
}
