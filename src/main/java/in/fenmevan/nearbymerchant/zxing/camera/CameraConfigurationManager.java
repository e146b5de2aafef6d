/*
 * Picks a camera preview size and applies camera settings for scanning. initFromCameraParameters
 * must run first: it records the screen size in landscape order and chooses the closest supported
 * preview size. setDesiredCameraParameters then applies focus, that size and a 90 degree display
 * turn, and setCameraFlashMode switches the torch on or off where supported.
 */
package in.fenmevan.nearbymerchant.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * 选择预览分辨率（与屏幕比例最接近），设置对焦与闪光灯
 */
public final class CameraConfigurationManager {

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(Camera camera) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 预览为横向，屏幕按横向比较
        screenResolution = new Point(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
        cameraResolution = findBestPreviewSize(camera.getParameters(), screenResolution);
    }

    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        // Safe mode leaves the focus mode as the camera has it. Otherwise continuous-picture focus
        // is preferred over auto, and neither is set if the camera supports neither.
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // This stays null until initFromCameraParameters has run; in that case the camera keeps
        // its current preview size.
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // Turns the shown preview by 90 degrees for a portrait screen; preview frames handed to
        // the app keep their landscape layout.
        camera.setDisplayOrientation(90);
    }

    public void setCameraFlashMode(Camera camera, boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode, or a camera that lists no flash modes, leaves the parameters
        // untouched.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // With no supported list, the camera's current preview size is used, or the screen size if
        // that is missing too.
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size size = parameters.getPreviewSize();
            return size == null ? new Point(screen.x, screen.y) : new Point(size.width, size.height);
        }
        double screenRatio = (double) screen.x / screen.y;
        Camera.Size best = sizes.get(0);
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The ratio gap is weighted by 10000 and the area gap divided by 10000, so shape
            // dominates and area mainly separates sizes of the same shape. For a 1920x1080 screen,
            // 1920x1080 scores 0, 1280x720 scores 115.2 and 1440x1080 about 4496. The strict
            // comparison keeps the earlier size on a tie.
            double score = Math.abs((double) size.width / size.height - screenRatio) * 10000
                    + Math.abs(size.width * size.height - screen.x * screen.y) / 10000.0;
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return new Point(best.width, best.height);
    }
}
