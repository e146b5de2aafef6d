package com.pax.globalpay.opensdk;

import android.app.Activity;

/**
 * This class is the TransApi Factory.
 */
public class TransAPIFactory {

    /**
     * This is the method that would be called when creating the Transaction API
     *
     * @param activity the activity to be used
     * @return an {@link ITransAPI}
     */
    public static ITransAPI createTransAPI(Activity activity) {
        // Always builds a GlobalPayTransApi, so callers depend only on ITransAPI.
        return new GlobalPayTransApi(activity);
    }



}
