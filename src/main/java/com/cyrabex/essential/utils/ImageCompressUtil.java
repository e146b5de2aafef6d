/*
 * Loads an image file at reduced size. A first bounds-only decode reads its dimensions, the loop
 * picks a power-of-two sample size, and a second decode returns the smaller bitmap.
 */
package com.cyrabex.essential.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageCompressUtil {

    /**
     * Decodes the file scaled down (by powers of two) to about reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(File file, float reqWidth, float reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // The sample doubles only while both halved sides stay at or above the request. For
        // 4000x3000 with a 1000x1000 request: sample 2 passes (2000x1500), sample 4 gives a height
        // of 750 and fails, so the result is 2000x1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
