/*
 * Returns a new FdmsTransApi bound to the given Activity on each call.
 */
package com.pax.fdms.opensdk;

import android.app.Activity;

public class TransAPIFactory {

    public static ITransAPI createTransAPI(Activity activity) {
        return new FdmsTransApi(activity);
    }

}
