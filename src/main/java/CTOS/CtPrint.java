/*
 * Drives a printer reached through a binder service. It finds the service by name and lays out a
 * page in an off-screen RGB_565 bitmap by drawing text, images and ZXing barcodes on it. printPage
 * then packs that bitmap to one bit per pixel and sends it in a single printLineEx call.
 * setupPageBuffers, directly or through initPage, must run before any draw or print call, because
 * it creates the bitmap, canvas, paint and mono buffer they all share. The page can also be
 * written out as BMP, PNG or JPEG.
 */
package CTOS;

import android.binder.aidl.IPrinterAPI;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CtPrint {

    /**
     * Aliases of ZXing formats, so callers can pass a format to encodeToBitmap without importing
     * ZXing themselves.
     */
    public static final BarcodeFormat QR_CODE = BarcodeFormat.QR_CODE;
    public static final BarcodeFormat CODE_39 = BarcodeFormat.CODE_39;
    public static final BarcodeFormat CODE_93 = BarcodeFormat.CODE_93;
    public static final BarcodeFormat CODE_128 = BarcodeFormat.CODE_128;

    public static final BarcodeFormat EAN_8 = BarcodeFormat.EAN_8;
    public static final BarcodeFormat EAN_13 = BarcodeFormat.EAN_13;

    /**
     * Static, so one lock is shared by every instance. It is reentrant, which lets printPage hold
     * it while getMonoArray runs.
     */
    public static Lock printLock = new ReentrantLock();
    /**
     * Stays null when bindPrinterService cannot find the service, so every method that calls it
     * needs a successful binding first.
     */
    public IPrinterAPI printerApi;
    public Canvas pageCanvas;
    public Bitmap pageBitmap;
    public Paint pagePaint;
    public int pageWidth;
    public int pageHeight;
    /**
     * One bit per page pixel, filled by getMonoArray and sent by printPage; its length equals
     * monoDataSize.
     */
    public byte[] monoData;
    public int monoDataSize;
    /**
     * Last reading stored by printGetTemperature; getTemperature only returns this cached value.
     */
    public int temperature = 0;

    /**
     * Binding happens here, so a new instance can talk to the printer at once, but the page
     * buffers still need initPage or setupPageBuffers.
     */
    public CtPrint() {
        bindPrinterService();
        Log.d("CtPrint SDK", "version : 0.0.5");
    }

    /**
     * Sends caller-built raw line data straight to the service under the print lock; returns the
     * service result, or 0 if the remote call throws.
     */
    public int lineEx(byte[] bitmap_hex) {
        int ret = 0;

        printLock.lock();

        try {
            ret = printerApi.printLineEx(bitmap_hex);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        printLock.unlock();

        return ret;
    }

    /**
     * Unlike lineEx and roll, this query does not take the print lock; returns 0 if the remote
     * call throws.
     */
    public int status() {
        int ret = 0;

        try {
            ret = printerApi.printStatus();
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        return ret;
    }

    /**
     * Paper feed under the print lock, so it cannot interleave with a page being sent by
     * printPage.
     */
    public int roll(int line) {
        int ret = 0;

        printLock.lock();

        try {
            ret = printerApi.printRoll(line);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        printLock.unlock();

        return ret;
    }

    public void setHeatLevel(int level) {
        try {
            printerApi.printSetHeatLevel(level);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }
    }

    public void setWorkTime(int pulseTime, int pulseTimeGap) {
        try {
            printerApi.printSetWorkTime(pulseTime, pulseTimeGap);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }
    }

    public int setOverheatThreshold(int threshold) {
        int ret = 0;

        try {
            ret = printerApi.printSetOverheatThreshold(threshold);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        return ret;
    }

    /**
     * The service writes the reading into the one-element array. temperature is cleared first, so
     * after a failed remote call it reads 0 rather than an older value.
     */
    public int printGetTemperature() {
        int ret = 0;

        temperature = 0;
        int [] temp = new int[1];
        try {
            ret = printerApi.printGetTemperature(temp);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        temperature = temp[0];
        return ret;
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * Declared final, so the call from the constructor cannot be redirected by a subclass
     * override.
     */
    public final void bindPrinterService() {
        IBinder binder = null;
        Log.d("CtPrint SDK", "getPrinterAPIService");
        try {
            // ServiceManager is a hidden API, so it is reached through reflection
            Object obj = new Object();
            Class c = Class.forName("android.os.ServiceManager");
            Method method = c.getMethod("getService", String.class);
            // getService is static, so the receiver object passed to invoke is ignored.
            binder = (IBinder) method.invoke(obj, new String("android.binder.printer"));
        } catch (Exception e) {
            Log.d("CtPrint SDK", e.toString());
        }

        if(binder != null)
        {
            printerApi = IPrinterAPI.Stub.asInterface(binder);
            Log.d("CtPrint SDK", "Find Printer binder");
        }
        else
        {
            Log.d("CtPrint SDK", "Service is null.");
        }
    }
    
    /**
     * Fixes the width at 384 pixels, already a multiple of 32; only the height is rounded.
     */
    public void initPage(int pageHeight)
    {
        setupPageBuffers(384, pageHeight);
    }

    /**
     * Needs the page canvas from setupPageBuffers. Drawing uses the shared pagePaint, so any state
     * left by an earlier drawText call also applies here.
     */
    public void drawImage(Bitmap bitmap, int x, int y)
    {
        printLock.lock();

        pageCanvas.drawBitmap(bitmap, x, y, pagePaint);

        printLock.unlock();
    }

    public void drawImage(Bitmap bitmap, Rect src, Rect dst)
    {
        printLock.lock();

        pageCanvas.drawBitmap(bitmap, src, dst, pagePaint);

        printLock.unlock();
    }

    /**
     * Every paint attribute this method changes is set on each call, so one call's style does not
     * carry into the next text. The family name is turned into a Typeface with the NORMAL style.
     */
    public void drawText(int left, int bottom, String text, int size, int strokeWidth, int color, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText, String typeface) {
        printLock.lock();

        Typeface myTypeface;
        myTypeface = Typeface.create(typeface, Typeface.NORMAL);
        pagePaint.setTypeface(myTypeface);

        pagePaint.setFakeBoldText(isBold);
        // The scaleX argument is applied as the text skew; 0 gives upright text, which is what the
        // shorter overloads pass.
        pagePaint.setTextSkewX(scaleX);
        pagePaint.setUnderlineText(isUnderlineText);
        pagePaint.setStrikeThruText(isStrikeThruText);
        pagePaint.setColor(color);

        pagePaint.setTextSize(size);
        pagePaint.setStrokeWidth(strokeWidth);
        // The y coordinate is the text baseline, so glyphs extend above bottom. Text drawn with
        // bottom equal to the text size starts about at the page top.
        pageCanvas.drawText(text, left, bottom, pagePaint); //x,y

        printLock.unlock();
    }

    public void drawText(int left, int bottom, String text, int size, int strokeWidth, int color, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText, Typeface myTypeface) {
        printLock.lock();

        pagePaint.setTypeface(myTypeface);

        pagePaint.setFakeBoldText(isBold);
        pagePaint.setTextSkewX(scaleX);
        pagePaint.setUnderlineText(isUnderlineText);
        pagePaint.setStrikeThruText(isStrikeThruText);
        pagePaint.setColor(color);

        pagePaint.setTextSize(size);
        pagePaint.setStrokeWidth(strokeWidth);
        pageCanvas.drawText(text, left, bottom, pagePaint); //x,y

        printLock.unlock();
    }

    /**
     * Each shorter overload fills missing arguments with black, stroke width 1, no bold, skew 0,
     * no underline or strike-through, and the "sans" family.
     */
    public void drawText(int left, int bottom, String text, int size, int strokeWidth, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText, String typeface) {
        drawText(left, bottom, text, size, strokeWidth, Color.BLACK, isBold, scaleX, isUnderlineText, isStrikeThruText, typeface);
    }

    public void drawText(int left, int bottom, String text, int size, int strokeWidth, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText) {
        drawText(left, bottom, text, size, strokeWidth, Color.BLACK, isBold, scaleX, isUnderlineText, isStrikeThruText, "sans");
    }

    public void drawText(int left, int bottom, String text, int size, int strokeWidth, String typeface) {
        drawText(left, bottom, text, size, strokeWidth, Color.BLACK, false, 0f, false, false, typeface);
    }

    public void drawText(int left, int bottom, String text, int size, int strokeWidth) {
        drawText(left, bottom, text, size, strokeWidth, Color.BLACK, false, 0f, false, false, "sans");
    }

    public void drawText(int left, int bottom, String text, int size, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText, String typeface) {
        drawText(left, bottom, text, size, 1, Color.BLACK, isBold, scaleX, isUnderlineText, isStrikeThruText, typeface);
    }

    public void drawText(int left, int bottom, String text, int size, boolean isBold, float scaleX, boolean isUnderlineText, boolean isStrikeThruText) {
        drawText(left, bottom, text, size, 1, Color.BLACK, isBold, scaleX, isUnderlineText, isStrikeThruText, "sans");
    }

    public void drawText(int left, int bottom, String text, int size, String typeface) {
        drawText(left, bottom, text, size, 1, Color.BLACK, false, 0f, false, false, typeface);
    }

    public void drawText(int left, int bottom, String text, int size) {
        drawText(left, bottom, text, size, 1, Color.BLACK, false, 0f, false, false, "sans");
    }

    /**
     * Returns "UTF-8" only when some character lies above 0xFF; otherwise null, meaning no charset
     * hint. For example, 'é' (0xE9) gives null and '€' (0x20AC) gives "UTF-8"; an empty string
     * gives null.
     */
    public static String chooseCharset(CharSequence contents) {
        String encoding = null;
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                encoding = "UTF-8";
                break;
            }
        }

        return encoding;
    }

    /**
     * Returns null for null contents or a format the writer rejects. Other encoding failures
     * surface as WriterException.
     */
    public Bitmap createBarcodeBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        if (contents == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = null;
        String encoding = chooseCharset(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The bitmap takes the matrix's own size, which the writer may make differ from the
        // requested width and height.
        int imgWidth = result.getWidth();
        int imgHeight = result.getHeight();
        int[] pixels = new int[imgWidth * imgHeight];

        for (int i = 0; i < imgHeight; i++) {
            int offset = i * imgWidth;

            for (int j = 0; j < imgWidth; j++) {
                // Row-major fill: module (j, i) goes to index i*imgWidth + j, set opaque black,
                // else opaque white.
                pixels[offset + j] = result.get(j, i) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        return bitmap;
    }

    /**
     * Same as createBarcodeBitmap, but a WriterException is printed and null is returned.
     */
    public Bitmap encodeToBitmap(String text, BarcodeFormat format, int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = createBarcodeBitmap(text, format, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Rounds the width up to a multiple of 32 and the height to a multiple of 8. For example, 384
     * by 100 becomes 384 by 104, giving a mono buffer of 384*104/8 = 4992 bytes. Calling it again
     * replaces the page, so earlier drawing is lost.
     */
    public final void setupPageBuffers(int width, int height) {
        printLock.lock();

        if((width % 32) != 0) {
            width = ((width / 32) + 1) * 32;
        }

        pageWidth = width;

        if((height % 8) != 0) {
            height = ((height / 8) + 1) * 8;
        }

        pageHeight = height;

        monoData = new byte[pageWidth * pageHeight / 8];
        monoDataSize = pageWidth * pageHeight / 8;
        
        pageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
        // A new bitmap starts blank, so it is filled white to give the page its paper color.
        pageBitmap.eraseColor(Color.WHITE);
        pageCanvas = new Canvas(pageBitmap);

        pagePaint = new Paint();
        // The paint is created once here and shared by all draw calls until the next setup.
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setAntiAlias(true);

        printLock.unlock();
    }

    public void saveBmp(String path) {

        Bitmap pbmp = pageBitmap;
        if (pbmp == null)
            return;
        int bmpWidth = pbmp.getWidth();
        int bmpHeight = pbmp.getHeight();

        // Each BMP row holds 3 bytes per pixel, padded to a multiple of 4. width%4 equals that
        // padding: width 5 gives 15 + 1 = 16 bytes, and width 384 gives 1152 + 0.
        int krow = bmpWidth * 3;
        int ktail = bmpWidth % 4;
        int kadd = krow + ktail;
        int kdatasize = kadd * bmpHeight;

        /*
         * 14-byte file header, then a 40-byte BITMAPINFOHEADER, then the
         * 24-bit pixel rows stored bottom-up.
         */
        try {
            File f = new File(path);
            if (!f.exists()) {
                f.createNewFile();
            }

            FileOutputStream output = null;
            output = new FileOutputStream(path);

            // File header: type, total size, two reserved words, and the pixel data offset of 14 +
            // 40 = 54.
            writeWord(output, 0x4D42); // BM
            writeDword(output, 14 + 40 + kdatasize);
            writeWord(output, 0);
            writeWord(output, 0);
            writeDword(output, 14 + 40);

            // Structure of BITMAPINFOHEADER
            writeDword(output, 40);
            // A positive height marks the rows as bottom-up. Then come 1 plane, 24 bits per pixel
            // and no compression; image size, resolution and palette count are left 0.
            writeLong(output, bmpWidth);
            writeLong(output, bmpHeight);
            writeWord(output, 1);
            writeWord(output, 24);
            writeDword(output, 0);
            writeDword(output, 0);
            writeLong(output, 0);
            writeLong(output, 0);
            writeDword(output, 0);
            writeDword(output, 0);

            // data: pure white pixels keep their color, all others become black
            byte[] color_data = new byte[kdatasize];
            // Source row k is written to file row j = height-1-k, so the top page row ends up last
            // in the file. Bytes go in blue, green, red order.
            for (int j = bmpHeight - 1, k = 0; j >= 0; j--, k++) {
                for (int i = 0, m = 0; i < bmpWidth; i++, m++) {
                    int rgb = pbmp.getPixel(i, k);
                    if ((Color.blue(rgb) >= 255) && (Color.green(rgb) >= 255) && (Color.red(rgb) >= 255)) {
                        color_data[j * (krow + ktail) + m * 3] = (byte) Color.blue(rgb); // 0 -255
                        color_data[j * (krow + ktail) + m * 3 + 1] = (byte) Color.green(rgb); // 0 -255
                        color_data[j * (krow + ktail) + m * 3 + 2] = (byte) Color.red(rgb); // 0 -255
                    } else {
                        color_data[j * (krow + ktail) + m * 3] = (byte) 0x00; // 0 -255
                        color_data[j * (krow + ktail) + m * 3 + 1] = (byte) 0x00; // 0 -255
                        color_data[j * (krow + ktail) + m * 3 + 2] = (byte) 0x00; // 0 -255
                    }
                }
            }

            output.write(color_data);
            output.flush();
            output.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the page in bands of 8 rows and writes one byte per column per band. Row i+k goes into
     * bit k, so the band's top row is the least significant bit. Byte index is (i/8)*pageWidth +
     * j; for a 384-wide page, column 0 of the second band is byte 384.
     */
    public void getMonoArray() {
        int i = 0;
        int j = 0;
        int k = 0;
        int v = 0;
        int c = pageHeight;
        int d = pageWidth;

        for(i = 0; i < c; i += 8) {

            for(j = 0; j < d; j++) {
                for(k = 0; k < 8; k++) {
                    if (pageBitmap.getPixel(j, i + k) < 0xff000000
                            || pageBitmap.getPixel(j, i + k) < 0xff888888) { // 2
                                                                                // color

                        monoData[v] |= (1 << k);
                    }
                }

                if (v++ == monoDataSize) {
                    return;
                }
            }
        }
    }

    /**
     * Holds the print lock across packing and sending, so no draw call can change the page in
     * between. The service's return value is discarded.
     */
    public void printPage()
    {
        printLock.lock();

        getMonoArray();

        try {
            printerApi.printLineEx(monoData);
        } catch (RemoteException e) {
            Log.d("CtPrint SDK", e.toString());
        }

        printLock.unlock();
    }

    /**
     * Quality 100 matters only for JPEG; PNG is lossless and ignores it. Any failure is swallowed
     * silently.
     */
    public void savePNG(String path) {
        try {
            pageBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(path)));
        } catch (Exception e) { }
    }

    public void saveJPEG(String path) {
        try {
            pageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(new File(path)));
        } catch (Exception e) { }
    }

    /**
     * Writes the low 16 bits in little-endian order, as BMP headers require; 0x4D42 comes out as
     * the bytes 'B' then 'M'.
     */
    public void writeWord(FileOutputStream stream, int value) throws IOException {
        byte[] b = new byte[2];

        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        stream.write(b);
    }

    /**
     * Writes the low 32 bits little-endian. writeLong produces exactly the same bytes and differs
     * only in name.
     */
    public void writeDword(FileOutputStream stream, long value) throws IOException {
        byte[] b = new byte[4];

        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        stream.write(b);
    }

    public void writeLong(FileOutputStream stream, long value) throws IOException {
        byte[] b = new byte[4];

        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        stream.write(b);
    }
}
