/*
 * Receives camera failures reported as CameraErrorException.
 */
package in.fenmevan.nearbymerchant.widget.scancode;

public interface CameraErrorCallback {
    /**
     * 异常回调
     */
    void onException(CameraErrorException e);
}
