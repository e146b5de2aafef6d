/*
 * Compares two separator-delimited strings of integers, such as version numbers, segment by
 * segment. It returns the first nonzero difference, or, when the shared prefix is equal, favours
 * the string with more segments.
 */
package in.fenmevan.nearbymerchant.utils;

import timber.log.Timber;

/**
 * 数值比较工具类
 */

public class CompareUtil {

    /**
     * 比较数字型的字符串大小
     *
     * @return 如果str1>str2,返回正数，如果str1<str2，返回负数，str1 == str2返回 0
     */
    public static int compareStrOfInt(String str1, String str2,
                                      String separator) {
        // String.split treats separator as a regular expression, so a dot has to be passed as \\.
        // to split on dots.
        String[] str1s = str1.split(separator);
        String[] str2s = str2.split(separator);
        int str1sLength = str1s.length;
        int str2sLength = str2s.length;

        int compareLength = (str1sLength >= str2sLength) ? str2sLength : str1sLength;

        for (int i = 0; i < compareLength; i++) {
            try {
                int val1 = Integer.parseInt(str1s[i]);
                int val2 = Integer.parseInt(str2s[i]);
                // Example with \\.: 1.10.2 against 1.9 gives 10 - 9 = 1; a segment that fails to
                // parse is logged and treated as equal.
                if (val1 - val2 != 0) {
                    return (val1 - val2);
                }
            } catch (NumberFormatException e) {
                Timber.e(e.getMessage());
            }
        }

        // For equal prefixes, 1.2.0 against 1.2 returns 1, so even a trailing zero segment counts.
        if (str1sLength > compareLength) {
            return 1;
        } else if (str2sLength > compareLength) {
            return -1;
        }

        return 0;
    }
}
