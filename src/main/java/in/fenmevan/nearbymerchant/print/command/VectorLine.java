package in.fenmevan.nearbymerchant.print.command;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.print.PrinterManager;

public interface VectorLine {
    /**
     * Interface fields are static: the width is read once, at first use, and is shared by every
     * line.
     */
    int mPaperWidth = PrinterManager.getInstance().getPaperWidth();

    @Nullable Bitmap genBitmap();
}
