/*
 * A printable line that renders itself as a bitmap, possibly null.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface VectorLine {
    @Nullable Bitmap genBitmap();
}
