/*
 * Language tags in language-region form, held as non-final public static strings.
 */
package com.cyrabex.essential.constants;

public class I18Language {
    public static String ZH_CN = "zh-CN";
    public static String EN = "en-US";
    public static String JA = "ja-JP";
    public static String ZH_HK = "zh-HK";
    public static String ZH_TW = "zh-TW";
}
