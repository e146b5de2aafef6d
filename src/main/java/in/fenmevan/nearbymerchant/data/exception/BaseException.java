/*
 * Unchecked base for data-layer errors, so callers can catch a single type; the four constructors
 * pass the message and cause straight to RuntimeException.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 数据层异常基类
 */
public class BaseException extends RuntimeException {

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
