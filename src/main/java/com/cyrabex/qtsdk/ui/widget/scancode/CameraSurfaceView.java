/*
 * Shows a camera preview by joining the shared CameraManager2 to this view's surface. The surface
 * callbacks drive it: surfaceChanged stores the holder and calls startPreview, and
 * surfaceDestroyed cancels any pending open and releases the camera on a background task.
 * startPreview either previews an already open camera or queues CameraInitTask to open it; when
 * that task finishes, it previews if autoPreview is set. The cameraInitializing flag, set and
 * cleared by that task, stops a second open from starting. Failures go to mCameraErrorCallback,
 * which by default only prints the stack trace.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.cyrabex.qtsdk.core.util.Logger2;
import com.cyrabex.qtsdk.core.util.StringUtils2;
import com.cyrabex.qtsdk.ui.scan.camera.manager.CameraManager2;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 摄像头预览视图。
 */

public class CameraSurfaceView extends SurfaceView implements CameraViewOperator, SurfaceHolder.Callback {

    /**
     * Set by surfaceCreated and surfaceChanged. While it is still null, as on the constructor's
     * startPreview call, preview cannot start.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Fetched in startPreview, which every constructor calls through initView, so it is non-null
     * in all later methods.
     */
    private CameraManager2 mCameraManager;
    private Context mCxt;
    /**
     * Kept so only one open task exists at a time; only releaseCameraAsync sets it back to null.
     */
    private CameraInitTask mCameraInitTask;
    /**
     * True from a CameraInitTask's onPreExecute until its onPostExecute or onCancelled;
     * startPreview returns early while it is true.
     */
    private volatile boolean cameraInitializing = false;
    private CameraErrorCallback mCameraErrorCallback;
    /**
     * When false, a finished open does not start preview, and a later startPreview call, such as
     * from surfaceChanged, starts it instead.
     */
    private boolean autoPreview = true;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Needs both an open camera and a holder, and does nothing otherwise. An IOException is
     * wrapped with its cause and sent to the error callback, and onCameraPreviewed runs only after
     * a successful start.
     */
    private void checkCameraShouldPreview() {

        if (mCameraManager.isCameraOpened() && mSurfaceHolder != null) {

            try {
                mCameraManager.startPreview(mSurfaceHolder);
                onCameraPreviewed();
            } catch (IOException e) {
                e.printStackTrace();
                mCameraErrorCallback.onException(new CameraErrorException("The camera preview failed.", e));
            }
        }
    }

    private boolean hasCameraPermission(Context context) {

        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 异步初始化摄像头
     */
    private void initCameraAsync() {

        // A task already held means an open is queued, running or done, so no second one is made.
        if (mCameraInitTask == null) {
            mCameraInitTask = new CameraInitTask(this, mCameraManager);
            mCameraInitTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    private void initView(Context context) {

        Logger2.log("context's class is %s", context.getClass());
        mCxt = context;
        // Must come before startPreview, which can report a missing permission through this
        // callback straight away.
        setCameraErrorCallback(new DefaultCameraErrorCallback(context));

        // The holder is still null here, so this can only report a missing permission or queue the
        // camera open; preview waits for the open to finish or for surfaceChanged.
        startPreview();
    }

    private void releaseCameraAsync() {
        // A cancelled task does not reach onPostExecute; its onCancelled clears the initializing
        // flag instead.
        if (mCameraInitTask != null && !mCameraInitTask.isCancelled()) {
            mCameraInitTask.cancel(true);
            mCameraInitTask = null;
        }

        new CameraReleaseTask(this).execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public CameraManager2 getCameraManager() {

        return mCameraManager;
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        Logger2.log("-----onAttachedToWindow-----");

        // Preview and release are driven by surface callbacks, which are registered only while the
        // view is attached.
        getHolder().addCallback(this);
    }

    /**
     * Hook that only logs here; being public and non-final, subclasses can override it to react to
     * preview start.
     */
    public void onCameraPreviewed() {

        Logger2.log("start previewed...");
    }

    /**
     * Hook run from CameraReleaseTask.onPostExecute once the manager has released the camera.
     */
    public void onCameraReleased() {

        Logger2.log("camera released...");
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        Logger2.log("-----onDetachedFromWindow-----");

        getHolder().removeCallback(this);
    }

    /**
     * 是否在初始化完成后自动预览。
     *
     * @param autoPreview 默认：true;
     */
    public void setAutoPreview(boolean autoPreview) {

        this.autoPreview = autoPreview;
    }

    /**
     * 设置相机异常的回调方法
     *
     * @param cameraErrorCallback 相机异常回调
     */
    public final void setCameraErrorCallback(CameraErrorCallback cameraErrorCallback) {

        // A null argument is ignored and the old callback kept, so the field is never null after
        // construction.
        if (cameraErrorCallback != null) {
            mCameraErrorCallback = cameraErrorCallback;
        }
    }

    @Override
    public void startPreview() {

        if (mCameraManager == null) {
            mCameraManager = CameraManager2.getInstance(mCxt.getApplicationContext());
        }

        // Checks run in order: already previewing, open in progress, no permission. Only the
        // permission case reports an error.
        if (mCameraManager.isPreviewing()) {
            Logger2.log("The camera is previewing...");
            return;
        }

        if (cameraInitializing) {
            Logger2.log("The camera is initializing...");
            return;
        }

        if (!hasCameraPermission(mCxt)) {
            mCameraErrorCallback.onException(new CameraNoPermissionException("No camera permission, please view in setting."));
            return;
        }

        // Example: on a later surfaceChanged after the open task succeeded, the camera is open and
        // the holder is set, so preview starts at once.
        if (mCameraManager.isCameraOpened()) {
            checkCameraShouldPreview();
        } else {
            initCameraAsync();
        }

    }

    @Override
    public void stopPreview() {

        mCameraManager.stopPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        Logger2.log("---surfaceChanged----format=%d, width=%d, height=%d", format, width, height);
        mSurfaceHolder = surfaceHolder;

        // Preview starts from surfaceChanged, not surfaceCreated, since a call can be repeated
        // safely: the previewing and initializing checks make extra calls no-ops.
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        Logger2.log("---surfaceCreated----");
        mSurfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        Logger2.log("---surfaceDestroyed----");
        // Release runs even if an open is still pending; that task is cancelled first.
        releaseCameraAsync();
    }

    /**
     * Opens the camera off the main thread. It holds the view through a weak reference, so each
     * main-thread callback checks for a cleared reference before touching the view.
     */
    public static class CameraInitTask extends AsyncTask<Object, String, String> {

        private WeakReference<CameraSurfaceView> cameraSurfaceView;
        private CameraManager2 cameraManager;

        public CameraInitTask(CameraSurfaceView cameraSurfaceView, CameraManager2 cameraManager) {

            this.cameraSurfaceView = new WeakReference<>(cameraSurfaceView);
            this.cameraManager = cameraManager;
        }

        @Override
        public String doInBackground(Object... objects) {

            try {
                cameraManager.openCamera();
            } catch (Exception ex) {
                ex.printStackTrace();
                // A null return means the camera opened. Otherwise the exception message, or the
                // exception text when it has no message, is passed to onPostExecute as the error.
                return StringUtils2.isEmpty(ex.getMessage()) ? ex.toString() : ex.getMessage();
            }
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            // Without this, the flag would stay true after a cancel and block every later
            // startPreview.
            if (cameraSurfaceView.get() != null) {
                cameraSurfaceView.get().cameraInitializing = false;
            }
        }

        @Override
        public void onPostExecute(String errorMsg) {

            super.onPostExecute(errorMsg);

            if (cameraSurfaceView.get() == null) {
                Logger2.warn("Surface view weak reference is null.");
                return;
            }

            // Cleared before either branch, so after a failed open a later startPreview can try
            // again.
            cameraSurfaceView.get().cameraInitializing = false;

            // 使用成功
            if (StringUtils2.isEmpty(errorMsg)) {
                Logger2.log("Camera initialize success.");
                if (cameraSurfaceView.get().autoPreview) {
                    Logger2.log("auto preview after camera initialized");
                    cameraSurfaceView.get().checkCameraShouldPreview();
                }

            }
            // 使用失败, 给出失败原因
            else {
                // Only the message survives the background thread, so the original exception is
                // not kept as the cause here.
                CameraErrorException ex = new CameraErrorException(errorMsg);
                cameraSurfaceView.get().mCameraErrorCallback.onException(ex);
            }
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            if (cameraSurfaceView.get() != null) {
                cameraSurfaceView.get().cameraInitializing = true;
            }
        }
    }

    /**
     * 默认的相机异常回调
     */
    public static class DefaultCameraErrorCallback implements CameraErrorCallback {

        private Context context;

        public DefaultCameraErrorCallback(Context context) {

            this.context = context;
        }

        @Override
        public void onException(CameraErrorException ex) {
            // Only prints the stack trace; the stored context is not used by this method.
            ex.printStackTrace();
        }
    }

    /**
     * Stops preview and then releases the camera on a background thread; the view is held weakly,
     * and nothing is done if it is gone.
     */
    public static class CameraReleaseTask extends AsyncTask<Object, Integer, String> {

        private WeakReference<CameraSurfaceView> cameraSurfaceView;

        public CameraReleaseTask(CameraSurfaceView cameraSurfaceView) {

            this.cameraSurfaceView = new WeakReference<>(cameraSurfaceView);
        }

        @Override
        public String doInBackground(Object... objects) {

            if (cameraSurfaceView.get() != null && cameraSurfaceView.get().mCameraManager != null) {
                // Preview is stopped before release, so the camera is never released while it is
                // still previewing.
                cameraSurfaceView.get().mCameraManager.stopPreview();
                cameraSurfaceView.get().mCameraManager.release();
                Logger2.info("Camera release success.");
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {

            super.onPostExecute(s);
            if (cameraSurfaceView.get() != null) {
                // Runs on the main thread after the release, so overrides of onCameraReleased can
                // touch the UI.
                cameraSurfaceView.get().onCameraReleased();
            }
        }
    }
}
