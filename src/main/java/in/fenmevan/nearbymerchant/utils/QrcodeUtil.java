/*
 * Renders text as a QR code bitmap, optionally with a logo pasted over its center. The main
 * createBitmap scales the logo with scaleBitmap and has ZXing encode the content with high error
 * correction. It then fills an ARGB pixel array row by row: black for set modules, white
 * otherwise, and logo pixels inside a square around the center. The two shorter overloads only
 * supply defaults: one makes a square code with margin 3, the other omits the logo.
 */
package in.fenmevan.nearbymerchant.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrcodeUtil {

    public static Bitmap createBitmap(int qrcodeWidth, int qrcodeHeight, String content, int margin, Bitmap bitmap, int borderSize) throws WriterException {

        // A zero borderSize leaves the logo unscaled, but the center window below is then empty,
        // so no logo pixels are drawn at all.
        if (bitmap != null && borderSize != 0) {
            bitmap = scaleBitmap(bitmap, borderSize);
        }

        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
        // Level H is the highest correction level ZXing offers, which leaves the most redundancy
        // for modules hidden under the logo.
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hashtable.put(EncodeHintType.MARGIN, margin);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        BitMatrix bitMatrix = multiFormatWriter.encode(content,
                BarcodeFormat.QR_CODE, qrcodeWidth, qrcodeHeight, hashtable);
        int w = bitMatrix.getWidth();   //矩阵宽度，同时也是二维码的像素宽度
        int h = bitMatrix.getHeight();  //矩阵高度，同时也是二维码的像素高度

        int x, y;
        int halfW = w / 2;
        int halfH = h / 2;

        /**
         * 二维码为一个图像点阵,每一个点是黑色或是白色..
         * 此时用一个二维数组来记录每一个点是黑色或者白色..
         */
        int[] pixels = new int[w * h]; // total length of the pixel array
        for (y = 0; y < h; y++) {
            for (x = 0; x < w; x++) {
                /**
                 * 对logo图标周边的空白区域做处理...
                 */
                if (bitmap != null) {
                    //获取的是矩阵的像素位置,为二维码图片的宽高的一半加或减一些(本例为borderSize)
                    if ((x > halfW - borderSize && x < halfW + borderSize) && (y > halfH - borderSize && y < halfH + borderSize)) {
                        // The window bounds are exclusive, so logo coordinates run from 1 to
                        // 2*borderSize-1, inside the 2*borderSize square made by scaleBitmap.
                        // Example: w=200 and borderSize=20 cover x 81 to 119 and read logo x 1 to
                        // 39.
                        pixels[y * w + x] = bitmap.getPixel(x - halfW + borderSize, y - halfH + borderSize);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            //二维码内部填充为黑色
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            //二维码外部填充为白色
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                } else {
                    if (bitMatrix.get(x, y)) {
                        //二维码内部填充为黑色
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        //二维码外部填充为白色
                        pixels[y * w + x] = 0xffffffff;
                    }
                }

            }
        }

        // The size comes from the matrix, not the requested arguments, so the bitmap matches the
        // pixel array exactly.
        Bitmap qrcode = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        qrcode.setPixels(pixels, 0, w, 0, 0, w, h);

        return qrcode;
    }


    public static Bitmap createBitmap(int code_size,
                                      String content,
                                      Bitmap logoBitmap,
                                      int logo_size) throws WriterException {
        return createBitmap(code_size, code_size, content, 3, logoBitmap, logo_size);
    }

    public static Bitmap createBitmap(int qrcodeWidth,
                                      int qrcodeHeight,
                                      String content,
                                      int margin) throws WriterException {
        return createBitmap(qrcodeWidth, qrcodeHeight, content, margin, null, 0);
    }


    public static Bitmap scaleBitmap(Bitmap bitmap, int logoSize) {
        Matrix matrix = new Matrix();
        // Separate x and y factors stretch any logo to a 2*logoSize square whatever its aspect
        // ratio. A 100-pixel-wide logo with logoSize 20 gets factor 0.4 and ends up 40 pixels
        // wide.
        float sx = (float) (logoSize * 2) / bitmap.getWidth();
        float sy = (float) (logoSize * 2) / bitmap.getHeight();
        matrix.setScale(sx, sy);//后面这两个参数得自己去算,计算方式就是  码大小(logo_size*2)/logo.getWidth()
        Bitmap scaleBtp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return scaleBtp;
    }
}
