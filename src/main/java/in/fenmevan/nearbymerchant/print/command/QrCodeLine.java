/*
 * Prints content as a QR code through ImageLine.genBitmap, which calls this getPaintBmp and then
 * scales and aligns the image.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import in.fenmevan.nearbymerchant.utils.QrcodeUtil;

public class QrCodeLine extends ImageLine {
    public String content;
    public VectorFormat format;

    public QrCodeLine(String content, VectorFormat format) {
        super(null, format);
        this.content = content;
        this.format = format;
    }

    @Override
    public Bitmap getPaintBmp() {
        try {
            // A WriterException is logged and null is returned, so genBitmap also returns null.
            return QrcodeUtil.createBitmap(format.getSize(), content, null, 0);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
