/*
 * Fails fast with a NullPointerException carrying the given message; otherwise it returns the
 * reference so the check can be used inline.
 */
package com.cyrabex.essential.utils;

public class Preconditions {

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
