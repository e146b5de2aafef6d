/*
 * Encodes text as a QR matrix with zxing and paints it, pixel by pixel, black or white into an
 * ARGB bitmap. It can also draw a square logo at the centre of a mutable copy. The highest
 * error-correction level is used, which leaves the most room for modules covered by the logo.
 */
package com.cyrabex.qtsdk.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code with zxing, optionally with a logo of the given width at its centre.
 */
public class QrcodeUtils {

    public static Bitmap createQrcode(int width, int height, String content, int margin,
                                      Bitmap logo, int logoWidth) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // QRCodeWriter returns a matrix at least width by height, so each get below stays in
        // range.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // Row-major layout: pixel (x, y) sits at y * width + x, so (3, 2) in a 200-wide image is
        // index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null && logoWidth > 0) {
            // A bitmap made from an int array is immutable, so the logo is drawn on a mutable
            // copy.
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Centring: on a 400-pixel code, a 100-pixel logo spans 150 to 250 on both axes.
            // logoWidth is used for the height as well, and the logo is scaled into that square
            // whatever its own size.
            int left = (width - logoWidth) / 2;
            int top = (height - logoWidth) / 2;
            new Canvas(mutable).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoWidth), null);
            bitmap = mutable;
        }
        return bitmap;
    }
}
