/*
 * Two URI scheme names held as non-final public static strings.
 */
package com.cyrabex.essential.constants;

public class NearScheme {
    public static String NEARMCHT = "nearmcht";
    public static String HTTP = "http";
}
