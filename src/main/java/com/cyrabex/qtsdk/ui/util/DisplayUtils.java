/*
 * Converts dp to pixels with the screen density, rounding the result: 10 dp at density 2.75 gives
 * 27.5, which rounds to 28.
 */
package com.cyrabex.qtsdk.ui.util;

import android.content.Context;

/**
 * Density conversions.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
