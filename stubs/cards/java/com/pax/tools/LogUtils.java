/* Stand-in of the PAX SDK's log helper (not served), for the acquirer-app open SDKs. */
package com.pax.tools;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
