/*
 * Sends a preview frame to a registered Handler as a message carrying the frame bytes and the
 * camera resolution's x and y. CameraManager sets the handler before each one-shot frame request
 * and clears it on stopPreview.
 */
package in.fenmevan.nearbymerchant.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class PreviewCallback implements Camera.PreviewCallback {

    public static final String TAG = PreviewCallback.class.getSimpleName();

    public final CameraConfigurationManager configManager;
    public Handler handler;
    public int handlerMessageId;

    public PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // Read once so the null check and the send use the same handler even if setHandler runs
        // meanwhile.
        Handler theHandler = handler;
        if (cameraResolution != null && theHandler != null) {
            Message message = theHandler.obtainMessage(handlerMessageId, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing makes delivery one-shot: later frames are only logged until setHandler is
            // called again.
            handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

    public void setHandler(Handler handler, int handlerMessageId) {
        this.handler = handler;
        this.handlerMessageId = handlerMessageId;
    }

}
