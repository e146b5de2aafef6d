/*
 * Five process-wide mutable String fields, each starting empty, read and written by whatever code
 * uses them.
 */
package com.cyrabex.easeui.utils;

public class TestData {
    public static String syssn = "";
    public static String txamt = "";
    public static String busicd = "";
    public static String txdtm = "";
    public static String clisn = "";
}
