/*
 * Records in a static flag whether Google Play services report SUCCESS; the flag stays false until
 * googleServiceCheck runs, and any other status also leaves it false.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleServiceUtils {

    public static boolean googleServiceUsable = false;

    public static void googleServiceCheck(Context context) {
        int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        googleServiceUsable = isAvailable == ConnectionResult.SUCCESS;
    }

}
