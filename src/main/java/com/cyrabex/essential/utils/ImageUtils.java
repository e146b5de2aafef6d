/*
 * Static helpers for images and colours: press-state colour lists, downsampled decoding of image
 * files, PNG export of a bitmap, publishing an existing image file to the shared image collection,
 * and an extension test on URLs. saveBitmap2File and saveImage2Gallery fit together: the first
 * writes a PNG file, and the second needs that file to exist and always registers it with a PNG
 * MIME type.
 */
package com.cyrabex.essential.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ImageUtils {

    /**
     * Colours for a text: pressedColor while pressed, normalColor otherwise.
     */
    public static ColorStateList generateColorSelector(int pressedColor, int normalColor) {
        // Order matters here: a state list picks the first entry whose states all match, and the
        // empty set matches every state, so it must come last as the fallback.
        int[][] states = new int[][]{{android.R.attr.state_pressed}, {}};
        return new ColorStateList(states, new int[]{pressedColor, normalColor});
    }

    /**
     * The same from colour strings such as "#FF8100".
     */
    public static ColorStateList generateColorSelector(String pressedColor, String normalColor) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and some colour names; any
        // other string makes it throw IllegalArgumentException.
        return generateColorSelector(Color.parseColor(pressedColor), Color.parseColor(normalColor));
    }

    /**
     * Decodes an image file scaled down (by powers of two) to fit maxWidth x maxHeight.
     */
    public static Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the size is read into outWidth and outHeight, and no
        // pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until both sides fit. For example, 4000x3000 into 1000x1000 goes 1, 2, 4 and
        // stops at 4, because 4000/4 = 1000 is no longer greater.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        // The same options object is reused, so the flag must be switched back, or the second
        // decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as PNG into dir/name, or into the file dir itself when name is empty.
     * Returns the file, or null when writing failed.
     */
    public static File saveBitmap2File(Bitmap bitmap, String dir, String name) {
        // A null or empty name means dir already holds the whole file path.
        File file = TextUtils.isEmpty(name) ? new File(dir) : new File(dir, name);
        // Parent folders are created first; the result of mkdirs is not checked, so a failure
        // shows up as the IOException below.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the image dir/name to the device gallery.
     */
    public static boolean saveImage2Gallery(Context context, String dir, String name) throws IOException {
        File file = new File(dir, name);
        if (!file.exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ refuses the file path column: the image is copied in through the new entry.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The row is inserted before any bytes exist; a null uri means the provider refused
            // the insert.
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                // Copies in 8 KB chunks. An IOException from either stream leaves the method, as
                // its throws clause allows.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        }
        // Before Android 10, the row only points at the existing file, which is not copied; the
        // scan broadcast lets the media scanner read the file's details.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return uri != null;
    }

    public static boolean urlIsImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the path part is tested, so a query after it is ignored: a path /a.PNG followed by
        // ?w=100 is lower-cased to /a.png and matches. When there is no path, the whole string is
        // tested.
        String path = Uri.parse(url).getPath();
        path = (path == null ? url : path).toLowerCase(Locale.ENGLISH);
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".gif") || path.endsWith(".bmp") || path.endsWith(".webp");
    }
}
