/*
 * A camera failure with a message and, optionally, the throwable that caused it. It is delivered
 * through CameraErrorCallback.
 */
package in.fenmevan.nearbymerchant.widget.scancode;

import com.cyrabex.essential.exception.BaseException;

public class CameraErrorException extends BaseException {

    public CameraErrorException(String message) {
        super(message);
    }

    public CameraErrorException(String message, Throwable cause) {
        super(message, cause);
    }

}
