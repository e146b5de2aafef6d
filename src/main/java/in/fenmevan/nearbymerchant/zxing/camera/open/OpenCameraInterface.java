/*
 * Opens a camera by index, or else the first back-facing one, with camera 0 as the fallback when
 * none faces back.
 */
package in.fenmevan.nearbymerchant.zxing.camera.open;

import android.hardware.Camera;

/**
 * 打开摄像头：指定编号，或优先后置摄像头
 */
public final class OpenCameraInterface {

    private OpenCameraInterface() {
    }

    /** 编号无效或没有摄像头时返回null */
    public static Camera open(int cameraId) {
        int count = Camera.getNumberOfCameras();
        if (cameraId < 0 || cameraId >= count) {
            return null;
        }
        return Camera.open(cameraId);
    }

    public static Camera open() {
        int count = Camera.getNumberOfCameras();
        // With no cameras at all, null is returned instead of trying camera 0.
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // One CameraInfo is reused and refilled for each index in turn.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(i);
            }
        }
        return Camera.open(0);
    }
}
