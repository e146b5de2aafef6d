/*
 * Decides which runtime permissions the app still has to ask for, and helps handle the answers.
 * Two builders each assemble a list of candidate permissions, keep only those that ContextCompat
 * reports as not granted, and return them as an array ready for a request call. getPermName turns
 * such an array into readable labels from string resources. hasAllPermissionGranted checks the
 * result codes delivered after the request. The class holds no state, so the methods can be called
 * in any order.
 */
package in.fenmevan.nearbymerchant.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PermissionUtil {
    public static final String PERMISSION_PHONE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_EXTRA_STORAGE_READ_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";


    /**
     * Request codes are distinct small integers so a result callback can tell which request it is
     * answering; reusing one of them for another request would mix the two up.
     */
    public static final int REQUEST_PERMISSION_ACCESS_LOCATION = 1;
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    public static final int REQUEST_PERMISSION_PHONE_STATE = 3;
    public static final int REQUEST_PERMISSION_STORAGE = 4;


    @NonNull
    public static String[] getImportantPermGroups(Context context) {
        List<String> importantPermissions = new ArrayList<>(2);
        List<String> needList = new ArrayList<>(2);
        importantPermissions.add(Manifest.permission.READ_PHONE_STATE);
        importantPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

        for (String permission : importantPermissions) {
            int have = ContextCompat.checkSelfPermission(context, permission);
            if (have != PackageManager.PERMISSION_GRANTED) {
                needList.add(permission);
            }
        }
        return needList.toArray(new String[needList.size()]);
    }


    @NonNull
    public static String[] getNeededPermGroups(Context context) {
        List<String> neededPermissions = new ArrayList<>(2);
        List<String> needList = new ArrayList<>(2);
        // On API 33 (TIRAMISU) and later the list asks for notifications plus image, audio and
        // video reads; below that it asks for external storage write and read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            neededPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
            neededPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            neededPermissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            neededPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Phone state is added only when DeviceUtil.isA8posCnDevice reports true, so on other
        // devices it never appears in this result.
        if (DeviceUtil.isA8posCnDevice()) {
            neededPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        for (String permission : neededPermissions) {
            int have = ContextCompat.checkSelfPermission(context, permission);
            if (have != PackageManager.PERMISSION_GRANTED) {
                needList.add(permission);
            }
        }

        return needList.toArray(new String[needList.size()]);
    }


    @Nullable
    public static List<String> getPermName(final Context context, final String[] permissions) {
        // A null context, a null array or an empty array is logged and answered with null rather
        // than an empty list, so callers must check for null.
        if (context == null || permissions == null || permissions.length == 0) {
            Timber.e("params error: %s, %s", context, permissions);
            return null;
        }
        List<String> permNames = new ArrayList<>(permissions.length);
        String temp;
        for (String permission : permissions) {
            temp = null;
            // Only four permissions have labels, and any other permission is skipped, so the list
            // can be shorter than the input. Example: [CAMERA, POST_NOTIFICATIONS] yields one
            // entry, the camera label.
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    temp = context.getString(R.string.location_permission);
                    break;
                case Manifest.permission.CAMERA:
                    temp = context.getString(R.string.camera_permission);
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    temp = context.getString(R.string.phone_permission);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    temp = context.getString(R.string.storage_permission);
                    break;
                default:
                    break;
            }
            if (temp != null){
                permNames.add(temp);
            }
        }
        return permNames;
    }


    public static boolean hasAllPermissionGranted(final int[] grantResults) {
        // A null or empty result array counts as not granted, so such a result never reads as
        // success.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }

        boolean all = true;
        // The loop keeps going after a denial, but the answer is the same: a single denied entry
        // makes the whole result false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }

        return all;
    }
}
