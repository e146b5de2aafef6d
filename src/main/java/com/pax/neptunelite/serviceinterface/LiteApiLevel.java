package com.pax.neptunelite.serviceinterface;

/**
 * Exposes the api level and version of Neptune Lite.
 */
@SuppressWarnings("unused")
public class LiteApiLevel {
    /**
     * Fixed values that nothing here reads from the provider at run time.
     */
    public static int getLevel() {
        return 1;
    }

    public static int getVer() {
        return 16;
    }
}
