/*
 * Shows short or long toasts from a string or a string resource, and does nothing when the context
 * is null.
 */
package com.cyrabex.essential.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLong(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastOnUiThread(Activity activity, String msg) {
        if (activity != null) {
            // A toast must be created on a thread with a looper, so the call is posted to the
            // activity's UI thread; runOnUiThread runs it at once when already on that thread.
            activity.runOnUiThread(() -> showShort(activity, msg));
        }
    }
}
