package com.cyrabex.easeui;

import android.content.Context;

/**
 * Looks up a resource of the host app by type and name, so the SDK's screens take the app's
 * palette; 0 when the app has none.
 */
public class GlobalResState {
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
