/*
 * String helpers that append a full-width or ASCII colon, increment the trailing number of a
 * string, or drop its last character.
 */
package com.cyrabex.essential.utils;

public class StringUtil {

    public static String addColon(String str) {
        return str + "：";
    }

    public static String addEnColon(String str) {
        return str + ":";
    }


    /**
     * 给字符串加 1
     *
     * @param str
     * @return
     */
    public static String addOne(String str) {
        // Example "A99": nums is ["A", "99"], end "99", n2 "100", begin = min(2, 3) = 2, giving
        // "A" + "100" = "A100"; "A009" gives "A010".
        String nums[] = str.split("[^0-9]");
        String end = nums[nums.length - 1];
        if (end == null || end.length() <= 0) {
            throw new NumberFormatException();
        }
        int count = end.length();
        // More than ten digits, or a value past Integer.MAX_VALUE, throws NumberFormatException.
        String n2 = String.valueOf(Integer.parseInt(end) + 1);
        int begin = Math.min(count, n2.length());
        return str.subSequence(0, str.length() - begin) + n2;
    }

    /**
     * 去除字符串末尾的最后一个字符
     *
     * @param str
     * @return
     */
    public static String removeLastChar(String str) {
        // Null or empty input returns "" rather than throwing.
        if (str == null || str.length() == 0) {
            return "";
        }
        return str.substring(0, str.length() - 1);
    }
}
