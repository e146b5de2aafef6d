/*
 * Unchecked like its base, so callers catch it among the other data errors.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 登录失效，需要重新登录
 */
public class NearLoginException extends BaseException {

    public NearLoginException(String message) {
        super(message);
    }
}
