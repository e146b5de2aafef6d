/*
 * Turns a bitmap into a paper-wide print line. genBitmap takes the image from getPaintBmp, which
 * subclasses override to generate one, and scales it so its width matches the format size.
 * drawAligned then places it on a white canvas below the line spacing. mPaperWidth is read once,
 * when the line is built.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

import in.fenmevan.nearbymerchant.print.PrinterManager;

public class ImageLine implements VectorLine {
    public VectorFormat format;
    public Bitmap bitmap;
    /** The paper width (dots) when the line is made. */
    public final int mPaperWidth = PrinterManager.getInstance().getPaperWidth();

    public ImageLine(Bitmap bitmap, VectorFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    /**
     *  由于支持文字居中，左对齐， 右对齐，所以需要精确处理居中或者右对齐时的情形
     *  bitmap最终生成的大小是connet view的宽度，所以只需要考虑向画布的右侧偏移的
     *  距离
     */
    public final void drawAligned(Canvas canvas) {
        int x = 0;

        // Example with 384-dot paper and a 200-dot bitmap: opposite gives x 184, center gives 92,
        // normal stays at 0.
        switch (format.getAlignment()) {
            case ALIGN_OPPOSITE:
                //绘制偏移到右边
                x = mPaperWidth - bitmap.getWidth();
                break;
            case ALIGN_CENTER:
                //绘制偏移到中间
                x = (mPaperWidth - bitmap.getWidth()) / 2;
                break;
            case ALIGN_NORMAL:
        }

        canvas.drawBitmap(this.bitmap, x, 0, null);
    }

    /**
     *
     * 按照format的大小对图片进行拉伸放大或者缩小
     *
     * @return the bitmap for this object
     */
    @Override
    public final @Nullable
    Bitmap genBitmap() {

        // Overwrites the field, so subclasses that pass null to the constructor still get their
        // generated image here.
        bitmap = getPaintBmp();

        if (bitmap == null) {
            return null;
        }

        VectorFormat format = this.format;

        int linespace = format.getLineSpace();
        int size = format.getSize();

        int bitmapWidth = bitmap.getWidth();

        // The scale factor is rounded to two decimals, e.g. size 200 over width 300 gives 0.67,
        // and it is applied to both axes.
        float sx = new BigDecimal(size).divide(new BigDecimal(bitmapWidth), 2, BigDecimal.ROUND_HALF_UP).floatValue();

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sx); //长和宽放大缩小的比例

        // The scaled bitmap replaces the field because drawAligned reads this.bitmap.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        int layoutH = bitmap.getHeight();

        Bitmap paintBmp = Bitmap.createBitmap(mPaperWidth, layoutH + linespace, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(paintBmp);
        //clear the paint bitmap first.
        paintBmp.eraseColor(Color.WHITE);

        canvas.translate(0, linespace);

        canvas.save();
        drawAligned(canvas);
        canvas.restore();

        return paintBmp;
    }

    public Bitmap getPaintBmp() {
        return this.bitmap;
    }
}
