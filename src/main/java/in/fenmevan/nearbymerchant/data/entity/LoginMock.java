/*
 * Holds static constant account strings, plus one mutable static String field that stays null
 * until some code assigns it.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class LoginMock {
    public static final String CRYPTO_ACCOUNT = "YOUR_ACCOUNT";
    public static final String CRYPTO_PASSWD = "YOUR_PASSWORD";

    public static final String YYK_NAME = "";
    public static final Object YYK_PASS = "";
    public static String wangYan_user;
}
