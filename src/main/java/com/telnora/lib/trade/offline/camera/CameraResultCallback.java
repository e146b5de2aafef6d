package com.telnora.lib.trade.offline.camera;

/**
 * Outcome of scanning a code with the camera.
 */
public interface CameraResultCallback {
    void onSuccess(String result);
    void onFailure(String reason);
}
