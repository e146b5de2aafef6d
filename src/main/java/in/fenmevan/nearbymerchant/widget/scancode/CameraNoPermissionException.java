/*
 * A camera failure reported when the camera permission is not granted.
 */
package in.fenmevan.nearbymerchant.widget.scancode;

public final class CameraNoPermissionException extends CameraErrorException {
    public CameraNoPermissionException(String message) {
        super(message);
    }
}
