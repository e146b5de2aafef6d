/*
 * Prints content as a barcode: ImageLine.genBitmap calls this getPaintBmp, then scales the image
 * to the format size and aligns it.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.content.Context;
import android.graphics.Bitmap;

import in.fenmevan.nearbymerchant.utils.BarcodeUtil;

public class BarCodeLine extends ImageLine {
    public String content;
    public Context context;
    public VectorFormat format;
    public BarCodeLine(Context context, String content, VectorFormat format) {
        super(null, format);
        this.content = content;
        this.context = context;
        this.format = format;
    }

    @Override
    public Bitmap getPaintBmp() {
        // Passes the format size and a third of it, e.g. 300 and 100.
        return BarcodeUtil.createBarcode(this.context, content, format.getSize(), format.getSize() / 3, true, true);
    }
}
