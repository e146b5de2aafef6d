/*
 * Wraps one private SharedPreferences file behind a single lazily built instance per process.
 * Reads fall back to the caller's default when a key is missing, and writes are applied
 * asynchronously.
 */
package com.cyrabex.qtsdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings file (token, session key).
 */
public class PreferenceStore {

    private static volatile PreferenceStore sInstance;
    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("qf_sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance. Only the first caller's context is used; later contexts are ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreferenceStore.class) {
                if (sInstance == null) {
                    sInstance = new PreferenceStore(context);
                }
            }
        }
        return sInstance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString2(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // result or error reaches the caller.
        prefs.edit().putString(key, value).apply();
    }
}
