/*
 * Carries the username and password as public fields that the constructor sets once.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 前台账号登录的请求体
 */
public class LoginChengduRequest {
    public String username;
    public String password;

    public LoginChengduRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
