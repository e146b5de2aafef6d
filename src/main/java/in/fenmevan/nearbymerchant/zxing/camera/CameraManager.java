package in.fenmevan.nearbymerchant.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import in.fenmevan.nearbymerchant.zxing.camera.open.OpenCameraInterface;

import java.io.IOException;

import timber.log.Timber;

/**
 * This object wraps the Camera service object and expects to be the only one talking to it. The
 * implementation encapsulates the steps needed to take preview-sized images, which are used for
 * both preview and decoding.
 *
 */
public class CameraManager {
    public static volatile CameraManager instance;
    public Camera camera;
    public CameraConfigurationManager configManager;
    public Context context;
    public volatile boolean initialized;
    public volatile boolean previewing;
    // 允許手動（指定）打開相機
    public int manualCameraId = -1;
    public PreviewCallback previewCallback;

    public void closeFlash()
    {
        // This needs openDriver first; configManager is null before it and after closeDriver.
        configManager.setCameraFlashMode(camera,false);
    }

    public void openFlash()
    {
        configManager.setCameraFlashMode(camera,true);
    }

    /**
     * On success, the camera switches to continuous-picture focus so it keeps refocusing without
     * further calls. Settings the device rejects are only logged.
     */
    public static void handleAutoFocus(boolean success, Camera camera) {
        Timber.d("onAutoFocus result is %s", success);
        if (success) {
            try {
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            } catch (RuntimeException re) {
                re.printStackTrace();
            }
        }
    }

    /**
     * Only the first caller's context is kept.
     */
    public static CameraManager getInstance(Context context) {
        if (instance == null)
            instance = new CameraManager(context);
        return instance;
    }

    /**
     * Asks the camera hardware to begin autofocusing.
     */
    public void autoFocus() {
        camera.autoFocus((success, camera) -> handleAutoFocus(success, camera));
    }

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Closes the camera driver if still in use.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        previewCallback = null;
        configManager = null;
        initialized = false;
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }

    /**
     * Returns null while no camera is open.
     */
    public Camera.Size getPreviewSize(){
        if (camera !=null) {
            return camera.getParameters().getPreviewSize();
        }
        return null;
    }

    /**
     * Tells if the camera driver is open.
     *
     * @return true if the driver is used.
     */
    public synchronized boolean isOpen() {
        return camera != null;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver() throws IOException {
        openDriver(null);
    }

    /**
     * A single preview frame will be returned to the handler supplied. The data will arrive as byte[]
     * in the message.obj field, with width and height encoded as message.arg1 and message.arg2,
     * respectively.
     *
     * @param handler The handler to send the message to.
     * @param message The what field of the message to be sent.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Requests made while not previewing are ignored, and the handler gets no message. Each
        // request yields at most one frame.
        if (camera != null && previewing) {
            Log.i("CameraManager", "requestPreviewFrame: start capture once");
            previewCallback.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 允許手動（指定）打開相機
     *
     * @param manualCameraId 要打開的相機id
     */
    public synchronized void setManualCameraId(int manualCameraId) {
        this.manualCameraId = manualCameraId;
    }

    /**
     * Tells the camera to start drawing preview frames.
     */
    public synchronized void startPreview(){

        try {
            // With no holder, the preview display is left as set by openDriver or an earlier call.
            startPreview(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public synchronized void stopPreview() {
        try {
            if (camera != null && previewing) {
                camera.stopPreview();
                camera.cancelAutoFocus();
                // The handler is cleared so a one-shot frame still pending is not delivered after
                // the stop.
                previewCallback.setHandler(null, 0);
                previewing = false;
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the camera driver failed to open.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A new config manager and callback are built on every call, so any handler set on the
        // previous callback is dropped.
        configManager = new CameraConfigurationManager(context);
        initialized = false;
        previewCallback = new PreviewCallback(configManager);
        Camera theCamera = camera;
        // An already-open camera is reused. A non-negative manualCameraId opens that specific
        // camera; otherwise OpenCameraInterface picks one.
        if (theCamera == null) {
            // 允許手動（指定）打開相機
            if (manualCameraId >= 0) {
                theCamera = OpenCameraInterface.open(manualCameraId);
            } else {
                theCamera = OpenCameraInterface.open();
            }
            // A null result means no camera could be obtained, and it is reported like any other
            // driver failure.
            if (theCamera == null) throw new IOException();
            camera = theCamera;
        }
        if (holder != null) theCamera.setPreviewDisplay(holder);
        // Initialization from camera parameters runs once for each new config manager; the flag is
        // cleared above and by closeDriver.
        if (initialized == false) {
            initialized = true;
            configManager.initFromCameraParameters(theCamera);
        }
        Camera.Parameters parameters = theCamera.getParameters();
        // The current parameters are saved as a flattened string so that if the desired settings
        // are rejected, the camera can be rolled back to the values it had before this call.
        String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily
        try {
            configManager.setDesiredCameraParameters(theCamera, false);
        } catch (RuntimeException re) {
            re.printStackTrace();
            // Reset:
            Log.w("CameraManager", "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i("CameraManager", "Resetting to saved camera params: " + parametersFlattened);
            // Restore the saved parameters, set portrait orientation and retry in safe mode. A
            // second failure is only logged, so openDriver still returns normally with the camera
            // open.
            if (parametersFlattened != null) {
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    theCamera.setDisplayOrientation(90);
                    configManager.setDesiredCameraParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    re2.printStackTrace();
                    // Well, darn. Give up
                    Log.w("CameraManager", "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }

    }

    /**
     * Starts the preview, drawing into the given surface if one is supplied.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the preview display could not be set.
     */
    public synchronized void startPreview(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            return;
        }

        // 每次打開相機的時候都刷一下停止攝像頭
        stopPreview();
        // The stopPreview call above normally clears previewing, so this call restarts the preview
        // with a fresh autofocus even if one was already running.
        if (holder != null) theCamera.setPreviewDisplay(holder);
        if (previewing == false) {
            try {
                theCamera.startPreview();
                previewing = true;
                // Autofocus is only valid while a preview is running, so it starts after
                // startPreview succeeds.
                autoFocus();
            } catch (RuntimeException re) {
                re.printStackTrace();
            }
        }

    }
}
