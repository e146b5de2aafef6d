/*
 * Reports whether a package is installed by asking the package manager for it and treating
 * NameNotFoundException as absent.
 */
package titan.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApplicationUtils {
    /**
     * True when the package manager knows the package.
     */
    public static boolean isApplicationInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra data, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
