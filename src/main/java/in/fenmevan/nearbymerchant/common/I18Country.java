/*
 * Six uppercase two-letter string constants, each with a value equal to its field name.
 */
package in.fenmevan.nearbymerchant.common;

public class I18Country {
    public static final String CN = "CN";
    public static final String EN = "EN";
    public static final String HK = "HK";
    public static final String JP = "JP";
    public static final String ID = "ID";
    public static final String AR = "AR";
}
