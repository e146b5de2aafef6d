/*
 * Drives a barcode-decoding camera preview from its surface's lifecycle. surfaceChanged requests
 * camera permission. startScan then either opens the camera in InitCameraTask or, if it is already
 * open, restarts preview. After a successful open a CaptureActivityHandlerV2 is built; on success
 * it calls onScanSuccess, which stops preview and beeps. surfaceDestroyed tears everything down
 * through destroyCamera. Camera work runs as AsyncTasks on the thread pool, while the
 * cameraInitialized and cameraInitializing flags keep opening from running twice.
 */
package in.fenmevan.nearbymerchant.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.BeepManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;

import timber.log.Timber;

public abstract class BaseScanView extends RelativeLayout implements SurfaceHolder.Callback, CaptureActivityHandlerV2.CaptureActivityHandlerListener {

    /**
     * 相机管理类
     */
    public CameraManager cameraManager;
    public CaptureActivityHandlerV2 captureHandler;
    public InitCameraTask initCameraTask;
    public ReleaseCameraTask releaseCameraTask;
    public StartPreviewTask startPreviewTask;
    public BeepManager beepManager;
    /**
     * cameraInitialized is set only from InitCameraTask's result and cleared in releaseCamera2.
     * cameraInitializing covers the gap between initCamera2 and that task finishing.
     */
    public boolean cameraInitialized = false;
    public boolean cameraInitializing = false;
    /**
     * Blocks a second permission request while one is pending, since surfaceChanged can fire more
     * than once.
     */
    public boolean permissionRequesting = false;

    public Context context;
    public BaseActivity activity;

    abstract public int getDecodeMode();

    public BaseScanView(Context context) {
        this(context, null);
    }

    public BaseScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindContext(context);
    }

    public void closeFlash() {
        if (cameraManager != null) {
            cameraManager.closeFlash();
        }
    }

    /**
     * Stops preview, then cancels tasks, quits the handler and starts the release, then closes
     * beep resources before the subclass hook. The stop and close steps run on the pool, so they
     * may finish after this returns.
     */
    public void destroyCamera() {
        stopPreview2();
        releaseCamera2();
        releaseResources();
        onDestroyCamera();
    }

    @Override
    public void onScanSuccess(Message msg) {
        // Stopping preview ends further decoding of frames, and the beep runs off the main thread.
        stopPreview2();
        new BeepTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void openFlash() {
        if (cameraManager != null) {
            cameraManager.openFlash();
        }
    }

    public final void initCamera2(SurfaceHolder surfaceHolder) {
        Timber.i("initCamera()：isCameraInitialized = %s, isCameraInitializing = %s", cameraInitialized, cameraInitializing);
        // A call while opening or after a successful open returns without doing anything.
        if (cameraInitialized || cameraInitializing) {
            return;
        }
        // The flag is raised before the null check, so a null holder leaves it set until an error
        // dialog button calls initCameraStatus.
        cameraInitializing = true;
        if (surfaceHolder == null) {
            Timber.e("could not init camera, the surface holder is null");
            showOpenCameraError();
            return;
        }
        // A release still in flight is cancelled so it does not work against the camera that is
        // about to be opened.
        if (releaseCameraTask != null && releaseCameraTask.getStatus() != AsyncTask.Status.FINISHED) {
            Timber.i("cancel camera release task");
            releaseCameraTask.cancel(true);
        }
        initCameraTask = new InitCameraTask();
        initCameraTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, surfaceHolder);
    }

    public final void showOpenCameraError() {
        // isAttachedToWindow exists only from API 19; on older versions the dialog is shown
        // without this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isAttachedToWindow()) {
                Timber.e("displayFrameworkBugMessageAndExit but not attached to window.");
                return;
            }
        }
        showErrorDialog(context.getString(R.string.open_camera_err));
    }

    /**
     * calculate preview rect
     * @return 预览区域
     */
    @NonNull
    public final Rect computePreviewRect() {
        // Width and height are swapped, so a 1920x1080 preview size yields Rect(0, 0, 1080, 1920).
        // This needs a non-null cameraManager and is called only after a successful open.
        Camera.Size previewSize = cameraManager.getPreviewSize();
        return new Rect(0, 0, previewSize.height, previewSize.width);
    }

    public final void bindContext(Context context) {
        this.context = context;
        // The cast means the view must be created with a BaseActivity context, or construction
        // throws ClassCastException.
        activity = (BaseActivity) context;
        beepManager = new BeepManager(activity);
    }

    public void requestCameraPermission() {
        if (!hasCameraPermission()) {
            Timber.i("no permission");
            if (activity == null || permissionRequesting) {
                return;
            }
            permissionRequesting = true;
            Timber.d("-----requestCameraPermission-----");
            // On grant the flag is cleared and startScan runs. On denial the error dialog appears
            // only while the app is in the foreground.
            activity.requestPermission(2, new String[]{Manifest.permission.CAMERA}, new Interaction.RequestPermissionCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    Timber.i("on permission granted");
                    permissionRequesting = false;
                    startScan();
                }

                @Override
                public void onPermissionDeny(int requestCode) {
                    permissionRequesting = false;
                    if (ApkUtil.isAppForeground(getContext())) {
                        showErrorDialog(getContext().getString(R.string.camera_no_permission));
                    }
                }
            });
        } else {
            startScan();
        }
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开相机时失败需要重置扫码界面状态
     */
    public void initCameraStatus() {
        // Only the initializing flag is cleared, so a later startScan can try to open the camera
        // again.
        this.cameraInitializing = false;
    }

    public abstract SurfaceHolder getSurfaceHolder();

    abstract public void onStartPreview();

    public final boolean isScanPayVisibleNow() {
        // Visibility is judged only by horizontal position: an x of exactly 0 counts as on screen.
        // Any other x means the camera opens without starting preview.
        boolean visible = this.getX() == 0;
        Timber.i("scan pay visible completed ？%s", visible);
        return visible;
    }

    public void startScan() {
        Timber.i("the camera is initialized : %b", cameraInitialized);
        // An open camera only needs preview restarted; otherwise it is opened first, and
        // InitCameraTask starts preview on success.
        if (cameraInitialized) {
            startPreview2();
        } else {
            initCamera2(getSurfaceHolder());
        }
    }

    /* -------------- start implements SurfaceHolder.Callback ------------ */

    public abstract void onDestroyCamera();

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Timber.d("------surfaceChanged-----, format = %s, width = %s, height = %s", format, width, height);
        // Each surface change triggers the permission check and, if already granted, startScan.
        // Repeats are absorbed by the permissionRequesting and initialization guards.
        requestCameraPermission();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.d("------surfaceCreated-----");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Timber.d("---------surfaceDestroyed-------");
        destroyCamera();
    }

    /* -------------- end implements SurfaceHolder.Callback ------------ */

    public final void releaseCamera2() {
        // 取消初始化相机任务是因为下面要释放相机了
        if (initCameraTask != null) {
            Timber.d("releaseCamera()---------release mCameraInitTask-------");
            // Cancelling the open first keeps it from completing after the release has been
            // scheduled.
            initCameraTask.cancel(true);
         }
        if (startPreviewTask != null) {
            startPreviewTask.cancel(true);
        }
        if (captureHandler != null) {
            Timber.d("releaseCamera()---------release captureHandler-------");
            // The handler is stopped and dropped, so the next successful open builds a fresh one.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        releaseCameraTask = new ReleaseCameraTask();
        releaseCameraTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The flag is cleared at once, although closeDriver runs later on the pool.
        cameraInitialized = false;
    }

    public final void releaseResources() {
        if (null != initCameraTask && initCameraTask.isCancelled()) {
            initCameraTask.cancel(true);
        }
        // Dropping the reference lets the next initCamera2 create a new task.
        initCameraTask = null;

        if (beepManager != null) {
            beepManager.close();
        }
    }

    public abstract void onCameraErrorDialogCancel();

    public abstract void onCameraErrorDialogConfirm();

    /**
     * Both buttons reset the initializing flag before the subclass hook, so a later startScan can
     * retry. Touching outside does not dismiss the dialog. A BadTokenException, thrown when the
     * window is no longer valid, is caught and printed.
     */
    public final void showErrorDialog(String errMsg) {
        try {
            DialogFactory.getDoubleBtnDialogBuilder()
                    .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onCancel() {
                            initCameraStatus();
                            onCameraErrorDialogCancel();
                        }

                        @Override
                        public void onConfirm() {
                            initCameraStatus();
                            onCameraErrorDialogConfirm();
                        }
                    })
                    .setMsg(errMsg)
                    .setTitle(context.getString(R.string.app_name))
                    .setTouchOutDismiss(false)
                    .build(getContext()).show();
        } catch (WindowManager.BadTokenException e ) {
            e.printStackTrace();
        }
    }

    public final void startPreview2() {
        onStartPreview();
        Timber.i("startPreview()---------start preview-------");
        // Preview needs both an opened manager and a handler; otherwise it is only logged, after
        // onStartPreview has already run.
        if (cameraManager != null && captureHandler != null) {
            startPreviewTask = new StartPreviewTask();
            startPreviewTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Timber.e("cannot start preview, cause the camera manager or capture handler is null.");
        }
    }

    public final void stopPreview2() {
        StopPreviewTask stopPreviewTask = new StopPreviewTask();
        stopPreviewTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class InitCameraTask extends AsyncTask<SurfaceHolder, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Timber.i("camera init task start.");
            cameraInitializing = true;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            Timber.d("init camera onCancelled");
            cameraInitializing = false;
        }

        @Override
        public Boolean doInBackground(SurfaceHolder... surfaceHolders) {
            // Runs on a pool thread and stores the manager into the shared field. If the manager
            // reports it is already open, the task counts as success without reopening.
            cameraManager = CameraManager.getInstance(context);
            if (cameraManager.isOpen()) {
                Timber.e("the camera is already initialized, please don't repeat init.");
                return Boolean.TRUE;
            }
            try {
                // Any exception while opening becomes FALSE, which onPostExecute turns into the
                // error dialog.
                cameraManager.openDriver(surfaceHolders[0]);
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("open camera error, error=%s", e.getMessage());
                return Boolean.FALSE;
            }

            return Boolean.TRUE;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            Timber.i("init camera result is %b", result);

            cameraInitializing = false;
            // onPostExecute runs on the main thread. The result becomes cameraInitialized, a
            // handler is created only if none exists, and preview starts only when
            // isScanPayVisibleNow holds.
            cameraInitialized = result;
            try {
                if (!result) {
                    showOpenCameraError();
                } else {
                    captureHandler = null == captureHandler ? new CaptureActivityHandlerV2(BaseScanView.this, cameraManager, getDecodeMode(),
                            computePreviewRect(), context.getApplicationContext()) : captureHandler;
                    if (isScanPayVisibleNow()) {
                        startPreview2();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e(e, "CaptureActivityHandlerV2 init error.");
            }
        }
    }

    public class StartPreviewTask extends AsyncTask<Object, Integer, Boolean> {

        @Override
        public Boolean doInBackground(Object[] objects) {
            // Copying the fields to locals keeps the null check and the calls on the same objects
            // even if another task clears the fields meanwhile.
            CameraManager manager = cameraManager;
            CaptureActivityHandlerV2 handler = captureHandler;
            if (manager != null && handler != null) {
                Timber.i("CameraStartPreviewTask(): camera manager start preview.");
                manager.startPreview();
                // The handler's state is reset before decoding restarts. The task returns TRUE
                // whether or not anything started.
                handler.initState();
                handler.restartPreviewAndDecode();
            } else {
                Timber.e("camera preview fail, the camera manager is %s, the capture handler is %s.",
                        manager, handler);
            }
            return Boolean.TRUE;
        }
    }

    public class StopPreviewTask extends AsyncTask<Object, Integer, Boolean> {

        @Override
        public Boolean doInBackground(Object[] objects) {
            Timber.d("stopPreview()---------stop preview-------thread : " + Thread.currentThread().getName());
            CameraManager manager = cameraManager;
            if (manager != null) {
                manager.stopPreview();
            }
            return Boolean.TRUE;
        }
    }

    public class ReleaseCameraTask extends AsyncTask<Object, Integer, Boolean> {

        @Override
        public Boolean doInBackground(Object[] objects) {
            if (cameraManager != null) {
                Timber.i("releaseCamera()---------release cameraManager-------thread : " + Thread.currentThread().getName());
                cameraManager.closeDriver();
                // Nulling the field makes later flash and preview calls no-ops until
                // InitCameraTask fetches the manager again.
                cameraManager = null;
            }
            return Boolean.TRUE;
        }
    }

    public class BeepTask extends AsyncTask<Object, Object, Object> {
        @Override
        public Object doInBackground(Object[] objects) {
            // Playing the sound and vibration here keeps onScanSuccess from blocking the main
            // thread.
            beepManager.playBeepSoundAndVibrate();
            return null;
        }
    }
}
