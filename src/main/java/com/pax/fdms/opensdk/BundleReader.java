package com.pax.fdms.opensdk;

import android.os.Bundle;

/**
 * Reads reply values from a result bundle; an absent bundle or key gives the type's default.
 */
class BundleReader {

    static String readString(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    static int readInt(Bundle bundle, String key) {
        return bundle == null ? 0 : bundle.getInt(key);
    }

    static long readLong(Bundle bundle, String key) {
        return bundle == null ? 0 : bundle.getLong(key);
    }

    static String getString(Bundle bundle, String key) {
        return readString(bundle, key);
    }

    static int getInt(Bundle bundle, String key) {
        return readInt(bundle, key);
    }

    static long getLong(Bundle bundle, String key) {
        return readLong(bundle, key);
    }

    static boolean getBoolean(Bundle bundle, String key) {
        return bundle != null && bundle.getBoolean(key);
    }

    static byte[] getByteArray(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getByteArray(key);
    }
}
