/*
 * Loads an image file and hands the decoded bitmap to ImageLine, which scales it to the format
 * size and aligns it; any failure yields null.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.cyrabex.essential.utils.ImageUtils;

import java.io.File;

public class FileImageLine implements VectorLine {
    public VectorFormat format;
    public File file;

    public FileImageLine(File file, VectorFormat format) {
        this.file = file;
        this.format = format;
    }

    @Override
    public @Nullable
    Bitmap genBitmap() {

        // A null, missing or unreadable file returns null before any decoding.
        if (file == null || !file.exists() || !file.canRead()) {
            return null;
        }

        Bitmap bitmap = ImageUtils.getBitmap(this.file.getPath(), this.format.getSize(), Integer.MAX_VALUE);

        if (bitmap == null) {
            return null;
        }

        ImageLine imageLine = new ImageLine(bitmap, format);
        return imageLine.genBitmap();
    }
}
