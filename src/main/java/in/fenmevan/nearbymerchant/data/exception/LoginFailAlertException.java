/*
 * Throwable carrying a login-failure message; getMessage returns the public message field, so
 * reassigning that field changes the reported text.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 登陆失败，展示对话框
 */
public class LoginFailAlertException extends Throwable {
    public String message;

    public LoginFailAlertException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
