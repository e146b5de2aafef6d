/*
 * Throwable for a wrong username or password whose getMessage returns the public message field set
 * by the constructor.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 用户名或密码不正确的Error
 */
public class PasswordErrorException extends Throwable {

    public String message;

    public PasswordErrorException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
