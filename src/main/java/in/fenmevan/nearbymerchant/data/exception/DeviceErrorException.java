/*
 * Throwable for a rejected device whose getMessage returns the public message field instead of the
 * superclass message.
 */
package in.fenmevan.nearbymerchant.data.exception;

/**
 * 设备不合法的Error
 */
public class DeviceErrorException extends Throwable {
    public String message;

    public DeviceErrorException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
