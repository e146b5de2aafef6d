/*
 * Formats strings for display: groups card numbers, trims decimal zeros, and wraps text in
 * font-color or bold HTML tags.
 */
package com.cyrabex.essential.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class FormatUtil {

    /**
     * Groups a card number by four, separated by a space: "1234567890" gives "1234 5678 90".
     */
    public static String formatBankCard(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        // Existing spaces are stripped first, so formatting already grouped input gives the same
        // result again.
        String bare = cardNum.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bare.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(bare.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Drops trailing zeros of a decimal and a dangling dot: "12.50" gives "12.5", "3.00" gives "3".
     */
    public static String subZeroAndDot(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        // indexOf > 0 limits trimming to strings with a dot after the first character, so "100"
        // keeps its zeros and ".50" is returned unchanged.
        if (s.indexOf('.') > 0) {
            // The lazy quantifier still removes every trailing zero because of the end anchor:
            // "1.500" becomes "1.5".
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String formatColorHtml(Context context, String text, int colorRes) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six digits: 0xFF00FF00
        // becomes "00FF00".
        int color = ContextCompat.getColor(context, colorRes) & 0xFFFFFF;
        return "<font color=\"#" + String.format("%06X", color) + "\">" + text + "</font>";
    }

    public static String formatBoldHtml(String text) {
        return "<b>" + text + "</b>";
    }
}
