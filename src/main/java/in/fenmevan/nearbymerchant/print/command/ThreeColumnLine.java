/*
 * Prints three strings side by side in equal columns, each a third of the paper width. They are
 * left-aligned, centered and right-aligned, whatever the format alignment. The row count is that
 * of the tallest column, so the bitmap fits the longest one.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class ThreeColumnLine extends TextLine {
    public String first;
    public String second;
    public String third;
    public VectorFormat format;
    public final int columnWidth; // Column的宽度

    public ThreeColumnLine(String first, String second, String third, VectorFormat format) {
        super(first + second + third, format);
        this.first = first;
        this.second = second;
        this.third = third;
        this.format = format;

        // Integer division, e.g. 384 gives 128; any remainder dots are left unused.
        this.columnWidth = mPaperWidth / 3;
    }

    @Override
    public int calculateRowCount(String content, int height, int width) {
        // The arguments are ignored. Each column is measured at the column width, and an empty
        // column counts 0 rows.
        int firstRows = super.calculateRowCount(this.first, format.getSize(), columnWidth);
        int secondRows = super.calculateRowCount(this.second, format.getSize(), columnWidth);
        int thirdRows = super.calculateRowCount(this.third, format.getSize(), columnWidth);

        int maxLinecount = Math.max(Math.max(firstRows, secondRows), thirdRows);
        return maxLinecount;
    }

    @Override
    public void drawText(TextPaint textPaint, Canvas canvas) {
        StaticLayout layout;

        canvas.save();
        layout = new StaticLayout(this.first,
            textPaint,
            this.columnWidth,
            Layout.Alignment.ALIGN_NORMAL, // first is always on the left
            1,
            0,
            false);

        layout.draw(canvas);
        canvas.restore();

        canvas.save();
        // Shifts the second column one column width to the right; the restore afterwards returns
        // to x 0 for the third column.
        canvas.translate(this.columnWidth, 0);
        layout = new StaticLayout(this.second,
                textPaint,
                this.columnWidth,
                Layout.Alignment.ALIGN_CENTER, // second is always on the central
                1,
                0,
                false);

        layout.draw(canvas);
        canvas.restore();

        // There is no save here: the restore that genBitmap makes after drawText undoes this
        // translation.
        canvas.translate(this.columnWidth * 2, 0);
        layout = new StaticLayout(this.third,
                textPaint,
                this.columnWidth,
                Layout.Alignment.ALIGN_OPPOSITE, // third is always on the right
                1,
                0,
                false);

        layout.draw(canvas);
    }
}
