/*
 * Builds the intents for picking a gallery picture, taking a photo into a given file and cropping
 * through the system crop screen, and re-encodes a picture as JPEG. Callers supply the file paths.
 * createTempPicPath gives a timestamped path for the camera or crop output, and compressPic writes
 * the final file from any source that can be decoded.
 */
package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Intents of the gallery, the camera and the system crop screen, and JPEG compression of the
 * result.
 */
public class PicChooseUtil {

    public static Intent createGalleryPicIntent() {
        // ACTION_PICK over external images returns a content URI for the chosen picture, not a
        // file path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public static String createTempPicPath() {
        // This call doesn't create the folder. Two calls in the same millisecond return the same
        // path.
        return ImageUploadUtils.getPICTURE_DIR() + "temp_" + System.currentTimeMillis() + ".jpg";
    }

    public static Intent createTakePicIntent(Context context, String savePath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(savePath);
        // From Android 7 a file: URI may not leave the app, so the camera writes the photo through the provider.
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // With EXTRA_OUTPUT set, the camera writes the full-size photo to this file instead of
        // returning a small bitmap in its result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    public static Intent createSystemCropIntent(Context context, String srcPath, int aspectX, int aspectY, String savePath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(srcPath)), "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY fix the ratio of the crop frame; for example, 1 and 1 give a square.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // With return-data false, the cropped picture comes back only in the file at savePath, not
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        return intent;
    }

    /** Writes srcPath as a JPEG of the given quality to destPath. */
    public static void compressPic(String destPath, String srcPath, int quality) throws FileNotFoundException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        // decodeFile returns null for a missing or undecodable file, which is reported as
        // FileNotFoundException on the source path.
        if (bitmap == null) {
            throw new FileNotFoundException(srcPath);
        }
        File dest = new File(destPath);
        // Creates any missing parent folders, so destPath may point into a folder that doesn't
        // exist yet.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            // quality runs from 0 to 100; try-with-resources closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }
}
