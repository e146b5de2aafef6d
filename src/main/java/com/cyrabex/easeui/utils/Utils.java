/*
 * Turns an integer string counted in hundredths into a two-decimal string: "12345" gives "123.45",
 * "5" gives "0.05", "-7" gives "-0.07", and null or "" gives "0".
 */
package com.cyrabex.easeui.utils;

public class Utils {
    public static String getDotNumber(String s) {
        if (s == null || s.equals("")) {
            return "0";
        }
        if (s == "") {
            return "0";
        }
        String dotNumber = "0";
        int rt = 0;
        // Non-numeric input makes Long.parseLong throw NumberFormatException.
        long _amount = Long.parseLong(s);
        if (_amount < 0) {
            s = String.valueOf(_amount * -1);
            rt = 1;
        }
        if (s.length() > 2) {
            dotNumber = s.substring(0, s.length() - 2) + "." + s.substring(s.length() - 2, s.length());
        } else if (s.length() == 2) {
            dotNumber = "0." + s;
        } else if (s.length() == 1) {
            dotNumber = "0.0" + s;
        }
        if (rt == 1) {
            dotNumber = "-" + dotNumber;
        }
        return dotNumber;
    }

}
