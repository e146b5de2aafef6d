/*
 * Encodes a string as a CODE 128 barcode with ZXing and draws it into a bitmap, with the text
 * below it if asked. The requested height is split between the bars and a text strip. The bit
 * matrix becomes black and white pixels, and the text is painted centred in the strip.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成一维条码（CODE 128）图片
 */
public class BarcodeUtil {

    /**
     * @param noMargin    不留左右空白
     * @param displayCode 在条码下方写出内容
     * @return 条码图片；内容为空或无法编码时为null
     */
    public static Bitmap createBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                       boolean noMargin, boolean displayCode) {
        if (contents == null || contents.isEmpty() || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        // With text shown, a desiredHeight of 200 gives a 50 px strip and 150 px of bars. A height
        // of 40 gives 12 and 28, because the strip is never less than 12.
        int textHeight = displayCode ? Math.max(desiredHeight / 4, 12) : 0;
        int barHeight = Math.max(desiredHeight - textHeight, 1);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Sets the blank space at each side of the bars to 0 or 10.
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 10);
        BitMatrix matrix;
        try {
            // ZXing throws for contents that CODE 128 can't encode, and that case returns null.
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, barHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The matrix can come back wider than desiredWidth, so its own size sets the bitmap's
        // size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        // The white fill gives a background to the text strip, which setPixels doesn't cover.
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (displayCode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            // For a 50 px strip the text is 40 px high, and its baseline sits 42.5 px below the
            // bars.
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(contents, width / 2f, height + textHeight * 0.85f, paint);
        }
        return bitmap;
    }
}
