/*
 * Replaces each Chinese character with the capital letter it is filed under. It encodes the
 * character in GB2312 and finds which START_CODES range its area-position code falls in. ASCII and
 * anything outside the ranges pass through, so the output is exactly one char per input char. Null
 * input gives "".
 */
package in.fenmevan.nearbymerchant.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（大写），按GB2312一级汉字的区位码范围查找；其他字符原样保留。
 */
public class PinYin2Abbreviation {

    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /** 每个首字母的第一个区位码，最后一项为一级汉字的结束 */
    private static final int[] START_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String cn2py(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initial(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        // ASCII is returned without encoding.
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character that GB2312 can't encode becomes a single replacement byte, so it is kept as
        // it is.
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 160 gives the area and the position. For example, bytes 0xB0 0xA1 give
        // (176−160)×100 + (161−160) = 1601, the first code of 'A'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        // Each range runs from START_CODES[i] up to but not including START_CODES[i+1]. Codes
        // below 1601, or 5590 and above, keep the original character.
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= START_CODES[i] && code < START_CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
