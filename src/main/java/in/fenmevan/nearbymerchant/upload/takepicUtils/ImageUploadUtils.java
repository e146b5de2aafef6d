package in.fenmevan.nearbymerchant.upload.takepicUtils;

import android.os.Environment;

import java.io.File;

/**
 * Where picked pictures and client logs are kept on external storage.
 */
public class ImageUploadUtils {

    private static final String APP_DIR = "nearmerchant";

    public static boolean haveSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The picture folder, ending with a separator. */
    public static String getPICTURE_DIR() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR
                + File.separator + "pictures" + File.separator;
    }

    /** The client log folder, ending with a separator. */
    public static String getClientDir() {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR
                + File.separator + "client" + File.separator;
        new File(dir).mkdirs();
        return dir;
    }
}
