/*
 * Holds shared separator strings, a space and a comma, as constants.
 */
package in.fenmevan.nearbymerchant.data.utils;

public class CommonSign {

    public static final String SPACE = " ";
    public static final String COMMA = ",";
}
