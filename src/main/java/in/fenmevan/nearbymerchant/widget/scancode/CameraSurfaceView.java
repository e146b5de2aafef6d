/*
 * A SurfaceView that opens the shared CameraManager in a background task. It starts preview once
 * both the camera and a SurfaceHolder are ready. startPreview is the entry point, called from
 * construction and from surfaceChanged: it either starts preview directly or launches
 * OpenCameraTask, whose completion starts preview when autoPreview is set. The initializing flag
 * and openTask keep opens from overlapping. surfaceDestroyed releases the camera in a second task.
 * Failures go to errorCallback, a toast by default, and onCameraPreviewed and onCameraReleased are
 * overridable hooks.
 */
package in.fenmevan.nearbymerchant.widget.scancode;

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

import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CameraSurfaceView extends SurfaceView implements CameraViewOperator, SurfaceHolder.Callback {

    /**
     * Fetched in startPreview from CameraManager.getInstance, which the constructor already runs,
     * so it is set once construction ends.
     */
    public CameraManager   cameraManager;
    /**
     * When true, a successful open starts preview right away from OpenCameraTask.onPostExecute.
     */
    public boolean         autoPreview  = true;

    /**
     * 当前的Context
     */
    public Context             context;

    /**
     * 表明Camera是否正在初始化
     */
    public volatile boolean    initializing = false;

    /**
     * Set by surfaceCreated and surfaceChanged. While it is null, startPreviewWithHolder does
     * nothing.
     */
    public SurfaceHolder       surfaceHolder;

    /**
     * Never null after construction: initCamera installs a toast callback and
     * setCameraErrorCallback ignores null.
     */
    public CameraErrorCallback errorCallback;

    /**
     * Non-null from the first openCamera until releaseCamera clears it. This turns repeated
     * openCamera calls into no-ops.
     */
    public OpenCameraTask       openTask;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCamera(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCamera(context);
    }

    /**
     * 开始预览
     */
    public final void startPreviewWithHolder() {
        //未打开，则不允许预览
        if(!cameraManager.isOpen()) {
            return;
        }
        // With no surface yet, preview is skipped without an error. surfaceChanged later calls
        // startPreview, which comes back here.
        if(surfaceHolder != null) {
            try {
                // onCameraPreviewed runs only if this call does not throw, so subclasses see it
                // only once preview has really started.
                cameraManager.startPreview(surfaceHolder);
                //预览回调
                onCameraPreviewed();
            } catch (IOException ex) {
                ex.printStackTrace();
                //回调异常
                errorCallback.onException(new CameraErrorException("The camera preview failed.", ex));
            }
        }
    }

    /**
     * 获取CameraManager实例
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * 判断相机权限是否可用
     */
    public final boolean hasCameraPermission(Context context) {
        // True only when CAMERA is granted. Any other result counts as missing.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 开启相机(异步任务)
     */
    public final void openCamera() {
        if(openTask == null) {
            openTask = new OpenCameraTask(this, cameraManager);
            // Runs off the main thread on the serial executor, so a later release (CloseCameraTask,
            // also serial) runs only after the open has finished.
            openTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * 初始化相应的属性
     */
    public final void initCamera(Context context) {
        Timber.d("context's class is %s", context.getClass());
        // context must be stored before startPreview, which uses it for the CameraManager lookup
        // and the permission check. The default callback is installed first, so a missing
        // permission can be reported.
        this.context = context;
        //设置默认的错误回调
        setCameraErrorCallback(new ToastErrorCallback(context));
        //开始预览
        startPreview();
    }

    /**
     * 释放相机(异步任务)
     */
    public final void releaseCamera() {
        //开启中，先取消开启
        if(openTask != null && !openTask.isCancelled()) {
            // If the open is still running, its result goes to onCancelled instead of
            // onPostExecute, so preview does not start. Clearing openTask lets a later openCamera
            // create a new task.
            openTask.cancel(true);
            openTask = null;
        }
        //异步释放
        new CloseCameraTask(this).execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 打开相机的异步任务
     */
    public static class OpenCameraTask extends AsyncTask<Object, String, String> {

        /**
         * A weak reference, so a pending task does not keep the view alive. Each callback checks
         * for a collected view.
         */
        public WeakReference<CameraSurfaceView> viewRef;
        public CameraManager cameraManager;

        public OpenCameraTask(CameraSurfaceView view, CameraManager cameraManager) {
            viewRef = new WeakReference<>(view);
            this.cameraManager = cameraManager;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if(viewRef.get() != null) {
                // Set on the main thread before the background open starts, so startPreview turns
                // away a second attempt in the meantime.
                viewRef.get().initializing = true;
            }
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                // The blocking open runs off the main thread.
                cameraManager.openDriver();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // The return value is the outcome: null means success and a message means failure,
                // and onPostExecute treats an empty message as success, so the exception text
                // stands in when it has no message.
                return TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage();
            }
        }

        @Override
        public void onPostExecute(String errMsg) {
            super.onPostExecute(errMsg);
            if(viewRef.get() == null) {
                Timber.e("Surface view weak reference is null.");
                return;
            }
            // Cleared before the outcome is checked, so both success and failure allow a later
            // startPreview.
            viewRef.get().initializing = false;
            if(TextUtils.isEmpty(errMsg)) {
                Timber.d("Camera initialize success.");
                if(viewRef.get().autoPreview) {
                    Timber.d("auto preview after camera initialized");
                    // This is how a camera opened from startPreview reaches preview without
                    // another surfaceChanged.
                    viewRef.get().startPreviewWithHolder();
                }
            } else {
                // The failure text is wrapped and sent to errorCallback. The default shows it as a
                // toast.
                viewRef.get().errorCallback.onException(new CameraErrorException(errMsg));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if(viewRef.get() != null) {
                // Clears the flag so a later startPreview can try again.
                viewRef.get().initializing = false;
            }
        }
    }

    /**
     * 释放相机的异步任务
     */
    public static class CloseCameraTask extends AsyncTask<Object, Integer, String> {

        public WeakReference<CameraSurfaceView> viewWeakReference;

        public CloseCameraTask(CameraSurfaceView view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public String doInBackground(Object... params) {
            // Does nothing if the view was collected or has no manager. Otherwise it stops preview
            // before closing the driver.
            if(viewWeakReference.get() != null && viewWeakReference.get().cameraManager != null) {
                viewWeakReference.get().cameraManager.stopPreview();
                viewWeakReference.get().cameraManager.closeDriver();
                Timber.i("Camera release success.");
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if(viewWeakReference.get() != null) {
                // Runs on the main thread after the driver is closed, so overrides can drop
                // objects tied to the open camera.
                viewWeakReference.get().onCameraReleased();
            }
        }

    }

    public void onCameraPreviewed() {
        Timber.d("start previewed...");

    }

    public void onCameraReleased() {
        Timber.d("camera released...");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The holder callback is added on attach and removed on detach, so surface events reach
        // this view only while it is in a window.
        Timber.d("-----onAttachedToWindow-----");
        //添加SurfaceHolder回调
        getHolder().addCallback(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("-----onDetachedFromWindow-----");
        //移除SurfaceHolder回调
        getHolder().removeCallback(this);
    }

    /**
     * 是否自动预览
     */
    public void setAutoPreview(boolean autoPreview) {
        this.autoPreview = autoPreview;
    }

    /**
     * 设置发生错误时的回调
     */
    public final void setCameraErrorCallback(CameraErrorCallback callback) {
        // Ignoring null keeps errorCallback non-null for the calls that use it without a check.
        if(callback != null) {
            errorCallback = callback;
        }
    }

    @Override
    public void startPreview() {
        if (cameraManager == null) {
            // One shared manager, obtained with the application context.
            cameraManager = CameraManager.getInstance(context.getApplicationContext());
        }
        //正在预览，则不允许此操作
        if(cameraManager.isPreviewing()) {
            Timber.d("The camera is previewing...");
            return;
        }
        //正在初始化，则不允许此操作
        if(initializing) {
            Timber.d("The camera is initializing...");
            return;
        }
        //判断权限，是否可用
        if(!hasCameraPermission(context)) {
            // The permission is checked on every call, so once it is granted the next startPreview
            // goes ahead.
            errorCallback.onException(new CameraNoPermissionException("No camera permission, please view in setting."));
            return;
        }
        //已经打开相机，则可以进行预览操作
        if(cameraManager.isOpen()) {
            startPreviewWithHolder();
        } else {
            //反之打开相机
            openCamera();
        }
    }

    @Override
    public void stopPreview() {
        cameraManager.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.d("---surfaceCreated----");
        // Only stores the holder. Preview is first attempted in surfaceChanged.
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Timber.d("---surfaceChanged----format=%d, width=%d, height=%d", format, width, height);
        this.surfaceHolder = surfaceHolder;
        // If the open is still running, startPreview returns on initializing and onPostExecute
        // starts preview instead. After a release, this call opens the camera again, because
        // openTask was cleared.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Timber.d("---surfaceDestroyed----");
        //释放相机
        releaseCamera();
    }

    public static class ToastErrorCallback implements CameraErrorCallback {

        public Context context;

        public ToastErrorCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onException(CameraErrorException e) {
            // Shows the exception message as a long toast.
            ToastUtil.showLong(context, e.getMessage());
        }
    }
}
