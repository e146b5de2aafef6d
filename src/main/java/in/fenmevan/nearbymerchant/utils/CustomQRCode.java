/*
 * Renders a styled QR code bitmap from the settings held in Builder. build() calls generate, which
 * has ZXing encode the content into a BitMatrix and measures the top-left finder pattern to work
 * out the module size. It then draws the three finder patterns with the chosen
 * LocationPointDrawStyle and paints the optional centre logo and bottom-right image. Finally it
 * walks the module grid, drawing each dark module with the chosen PointDrawStyle while skipping
 * finder areas and modules that touch either image. One Paint is shared through all steps, so
 * finder styles restore its colour after use.
 */
package in.fenmevan.nearbymerchant.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 自定义二维码
 */
public class CustomQRCode {
    public Bitmap generate(Builder builder) throws WriterException {

        // 二维码编码配置信息
        Hashtable hints = new Hashtable();
        // 二维码的纠错级别(排错率),4个级别：L (7%)、M (15%)、Q (25%)、H (30%)
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // 编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 二维码与图片边缘的空白区域
        hints.put(EncodeHintType.MARGIN, builder.margin);
        // ZXing encodes the content at error correction level H, in UTF-8 and with the builder
        // margin, into a matrix of the requested size; w and h are taken from the matrix.
        BitMatrix bm = new MultiFormatWriter().encode(
                builder.content,
                BarcodeFormat.QR_CODE,
                builder.width,
                builder.height,
                hints);

        int w = bm.getWidth();
        int h = bm.getHeight();

        // 包围矩形的位置信息(矩形最上角[0],矩形最上角[1],宽度,高度)
        int[] rect = bm.getEnclosingRectangle();
        // 矩形最左上方的水平坐标
        int rectX = rect[0];
        // 矩形最左上方的垂直坐标
        int rectY = rect[1];

        // 二维码区域的左上角和右下角坐标
        int[] leftTopBlock = new int[]{rect[0], rect[1]};
        // Exclusive bottom-right corner of the dark area: left plus width and top plus height of
        // the enclosing rectangle.
        int[] rightBottomBlock = new int[]{rect[0] + rect[2], rect[1] + rect[3]};

        // The bitmap starts fully transparent and is never filled with backgroundColor, which is
        // painted only inside the finder patterns, so light modules stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This Paint is shared by every draw below; the finder styles change its colour and set it
        // back to builder.color, which the dot loop relies on.
        Paint paint = new Paint();
        paint.setColor(builder.color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 定位点宽度
        int locationPointWidth = 0;
        // Counts dark pixels along the top row from the enclosing rectangle's corner; that run is
        // the outer edge of the top-left finder pattern, which is seven modules wide. The light
        // ring around the finder stops the loop. Example: 10 px modules give 70, so blockWidth is
        // 10; the grid loop needs blockWidth of at least 1 to advance.
        while (true) {
            if (bm.get(rectX + locationPointWidth, rectY)) {
                locationPointWidth++;
            } else {
                break;
            }
        }
        // 单个格子宽度
        int blockWidth = locationPointWidth / 7; // 定位点宽度七个格子

        // 定位点 需要3个，分别在左上角，右上角，左下角
        // 左上角定位点
        RectF lb1 = new RectF(leftTopBlock[0], leftTopBlock[1],
                leftTopBlock[0] + locationPointWidth, leftTopBlock[1] + locationPointWidth);
        // The three finder rectangles sit at the top-left, top-right and bottom-left of the dark
        // area, each locationPointWidth square; they are drawn whole here and skipped cell by cell
        // in the grid loop.
        builder.locationPointStyle.draw(canvas, lb1, builder, blockWidth, paint);

        // 右上角定位点
        RectF lb2 = new RectF(rightBottomBlock[0] - locationPointWidth, leftTopBlock[1],
                rightBottomBlock[0], leftTopBlock[1] + locationPointWidth);
        builder.locationPointStyle.draw(canvas, lb2, builder, blockWidth, paint);

        // 左下角定位点
        RectF lb3 = new RectF(leftTopBlock[0], rightBottomBlock[1] - locationPointWidth,
                leftTopBlock[0] + locationPointWidth, rightBottomBlock[1]);
        builder.locationPointStyle.draw(canvas, lb3, builder, blockWidth, paint);

        // 绘制中间小图标
        Bitmap headerLogo = builder.centerImage;
        RectF headerLogoRectF = null;
        if (headerLogo != null) {
            // The logo side is its larger dimension capped at a fifth of the requested width,
            // drawn into a square centred on the requested size, so a non-square logo is
            // stretched. Example: width 500 and a 200x150 logo give min(100, 200) = 100 and the
            // span 200 to 300 on each axis.
            int headerLogoWight = Math.max(headerLogo.getWidth(), headerLogo.getHeight());
            int headerLogoMaxWidth = builder.width / 5;
            headerLogoWight = Math.min(headerLogoMaxWidth, headerLogoWight);
            int centerX = builder.width / 2;
            int centerY = builder.height / 2;
            int halfLogoWidth = headerLogoWight >> 1;
            RectF dstRectF = new RectF(centerX - halfLogoWidth, centerY - halfLogoWidth,
                    centerX + halfLogoWidth, centerY + halfLogoWidth);
            headerLogoRectF = dstRectF;
            canvas.drawBitmap(
                    headerLogo,
                    null,
                    dstRectF,
                    paint);
        }

        // 右下角(在绘制普通码的时候会抠出来)
        Bitmap imageRightBottom = builder.bottomRightImage;
        RectF imageRightBottomRectF = null;
        if (imageRightBottom != null) {
            // The side is two thirds of the finder width with integer division first, so 70 / 3 *
            // 2 = 46; the square is anchored to the bottom-right corner of the dark area.
            int imageRightBottomW = locationPointWidth / 3 * 2;

            imageRightBottomRectF = new RectF(rightBottomBlock[0] - imageRightBottomW, rightBottomBlock[1] - imageRightBottomW,
                    rightBottomBlock[0], rightBottomBlock[1]);

            canvas.drawBitmap(
                    imageRightBottom,
                    null,
                    imageRightBottomRectF,
                    paint);
        }

        // 是否画点(小格子),由于中间有logo图片,所以不能全部画点,因为logo位于正中间,要避免覆盖
        // 从左到右,再从上到下
        for (int i = leftTopBlock[1]; i < rightBottomBlock[1]; i += blockWidth) {
            for (int j = leftTopBlock[0]; j < rightBottomBlock[0]; j += blockWidth) {
                RectF rectF;
                // 定位点的位置
                if (lb1.contains((float) j, (float) i)) {
                    continue;
                }
                if (lb2.contains((float) j, (float) i)) {
                    continue;
                }
                if (lb3.contains((float) j, (float) i)) {
                    continue;
                }
                // 中间logo的位置
                if (headerLogoRectF != null && bm.get(j, i)) {
                    if (headerLogoRectF.contains((float) j, (float) i)) {
                        continue;
                    }

                    if (headerLogoRectF.contains((float) (j + blockWidth), (float) i)) {
                        continue;
                    }

                    if (headerLogoRectF.contains((float) j, (float) (i + blockWidth))) {
                        continue;
                    }

                    if (headerLogoRectF.contains((float) (j + blockWidth), (float) (i + blockWidth))) {
                        continue;
                    }
                }
                // 右下角logo的位置
                if (imageRightBottomRectF != null && bm.get(j, i)) {
                    if (imageRightBottomRectF.contains((float) j, (float) i)) {
                        continue;
                    }

                    if (imageRightBottomRectF.contains((float) (j + blockWidth), (float) i)) {
                        continue;
                    }

                    if (imageRightBottomRectF.contains((float) j, (float) (i + blockWidth))) {
                        continue;
                    }

                    if (imageRightBottomRectF.contains((float) (j + blockWidth), (float) (i + blockWidth))) {
                        continue;
                    }
                }
                // Only dark modules are painted, each as a blockWidth square in the chosen point
                // style.
                if (bm.get(j, i)) {
                    rectF = new RectF((float) j, (float) i,
                            (float) (j + blockWidth), (float) (i + blockWidth)
                    );
                    builder.pointStyle.draw(canvas, rectF, paint);
                }
            }
        }
        return bitmap;
    }

    /**
     * 二维码画点(小格子)的样式
     */
    public enum PointDrawStyle {
        /**
         * 点阵为矩形
         */
        RECT {
            @Override
            public void draw(Canvas canvas, RectF rectF, Paint paint) {
                canvas.drawRect(rectF, paint);
            }
        },

        /**
         * 点阵为圆形
         */
        CIRCLE {
            @Override
            public void draw(Canvas canvas, RectF rectF, Paint paint) {
                // Corner radii as large as the whole cell round it into a dot, which is a circle
                // for a square cell.
                canvas.drawRoundRect(rectF, rectF.width(), rectF.height(), paint);
            }
        };

        /**
         * 绘制方法
         */
        public abstract void draw(Canvas canvas, RectF rectF, Paint paint);
    }

    /**
     * 二维码定位点的样式
     */
    public enum LocationPointDrawStyle {
        /**
         * 方块
         */
        RECT {
            @Override
            public void draw(Canvas canvas, RectF rectF, CustomQRCode.Builder builder, int blockWidth, Paint paint) {
                // Draws the three nested squares of a finder: the full seven-module square in
                // color, a one-module inset in backgroundColor, then the three-module centre in
                // color, which also leaves paint set back to color.
                canvas.drawRect(rectF, paint);
                RectF rectBg = new RectF(rectF.left + blockWidth, rectF.top + blockWidth,
                        rectF.right - blockWidth, rectF.bottom - blockWidth);
                paint.setColor(builder.backgroundColor);
                canvas.drawRect(rectBg, paint);

                RectF rectCenter = new RectF(rectBg.left + blockWidth, rectBg.top + blockWidth,
                        rectBg.right - blockWidth, rectBg.bottom - blockWidth);
                paint.setColor(builder.color);
                canvas.drawRect(rectCenter, paint);
            }
        },

        /**
         * 圆角矩形
         */
        ROUND_RECT {
            @Override
            public void draw(Canvas canvas, RectF rectF, CustomQRCode.Builder builder, int blockWidth, Paint paint) {

                // Each layer gets corner radii of a quarter of its own size, so all three are
                // rounded in the same proportion.
                float roundX = rectF.width() / 4;
                float roundY = rectF.width() / 4;
                canvas.drawRoundRect(rectF, roundX, roundY, paint);
                RectF rectBg = new RectF(rectF.left + blockWidth, rectF.top + blockWidth,
                        rectF.right - blockWidth, rectF.bottom - blockWidth);
                paint.setColor(builder.backgroundColor);
                roundX = rectBg.width() / 4;
                roundY = rectBg.height() / 4;
                canvas.drawRoundRect(rectBg, roundX, roundY, paint);

                RectF rectCenter = new RectF(rectBg.left + blockWidth, rectBg.top + blockWidth,
                        rectBg.right - blockWidth, rectBg.bottom - blockWidth);
                paint.setColor(builder.color);
                roundX = rectCenter.width() / 4;
                roundY = rectCenter.height() / 4;
                canvas.drawRoundRect(rectCenter, roundX, roundY, paint);
            }
        };

        /**
         * 绘制方法
         */
        public abstract void draw(Canvas canvas, RectF rectF, CustomQRCode.Builder builder, int blockWidth, Paint paint);
    }
    
    /**
     * 二维码生成的建造者模式
     */
    public static class Builder {
        // 二维码背景颜色
        public int backgroundColor = Color.WHITE;
        // 二维码黑色块的颜色
        public int color = Color.BLACK;
        // 二维码与图片边缘的空白区域
        public int margin = 0;
        // 二维码图片分辨率
        public int width;
        /**
         * Width and height default to 0 and content to null, so setSize and setContent are needed
         * before build; margin goes to ZXing as the quiet zone, and its default 0 adds none.
         */
        public int height;
        // 二维码内容
        public String content = null;
        // 二维码中间widget
        public Bitmap centerImage = null;
        // 二维码右下角image
        public Bitmap bottomRightImage = null;

        // 定位点类型,默认方块
        public LocationPointDrawStyle locationPointStyle = LocationPointDrawStyle.RECT;
        // 二维码点阵类型,默认方块
        public PointDrawStyle pointStyle = PointDrawStyle.RECT;


        public Builder() {
        }

        public Bitmap build() throws WriterException {
            // Each call makes a new CustomQRCode that reads the builder's current fields, so one
            // builder can produce several bitmaps.
            return new CustomQRCode().generate(this);
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBottomRightImage(Bitmap bottomRightImage) {
            this.bottomRightImage = bottomRightImage;
            return this;
        }

        public Builder setCenterImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLocationPointStyle(LocationPointDrawStyle locationPointStyle) {
            this.locationPointStyle = locationPointStyle;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setPointStyle(PointDrawStyle pointStyle) {
            this.pointStyle = pointStyle;
            return this;
        }

        /**
         * The centre logo's position and size cap are computed from these values rather than from
         * the matrix size.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
