package com.cyrabex.qtsdk.data.util;

import android.content.Context;

import java.util.Locale;

/**
 * The language the SDK sends along: that of the app's current configuration, as "en-us".
 */
public class LocaleUtils {

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage()
                : locale.getLanguage() + "-" + country.toLowerCase(Locale.ROOT);
    }
}
