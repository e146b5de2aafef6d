/*
 * Adds barcode decoding to the camera preview view. Each time preview starts, onCameraPreviewed
 * makes sure a CaptureActivityHandlerV2 exists and restarts preview with decoding. A decoded
 * Result comes back to handleDecodeResult, which stops preview, plays a beep from a single-stream
 * SoundPool and passes the result text to CodeScanResultListener. When the camera is released the
 * handler is quit and dropped, so the next preview builds a new one with the current decodeMode
 * and preview rectangle.
 */
package in.fenmevan.nearbymerchant.widget.scancode;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.zxing.Result;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;

import timber.log.Timber;

/**
 * 扫码预览View，自定义一个预览View，解耦预览和内容解析
 */

public class CodeRecognitionSurfaceView extends CameraSurfaceView {

    /**
     * Created in initSound and released when the view is detached.
     */
    public SoundPool                  soundPool;

    public CodeScanResultListener     scanListener;

    /**
     * The sound id from SoundPool.load, played by playBeep.
     */
    public int                        beepSoundId;

    /**
     * 扫描的上下文Context
     */
    public Context                    scanContext;

    /**
     * 解码模式
     */
    public int                        decodeMode = 512;

    /**
     * Created on the first preview and kept until onCameraReleased quits it. A decodeMode change
     * therefore affects only a handler created after that.
     */
    public CaptureActivityHandlerV2   captureHandler;

    public CodeRecognitionSurfaceView(Context context) {
        this(context, null);
    }

    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSound(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSound(context);
    }

    private void initSound(Context context) {
        this.scanContext = context;
        //初始化SoundPool，设置最大播放1个效果
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        // load is asynchronous and returns the sound id immediately.
        beepSoundId = soundPool.load(context, R.raw.beep, 1);
    }

    /**
     * 处理解码结果
     */
    private void handleDecodeResult(Message msg) {
        //停止预览
        stopPreview();
        //播放声音
        playBeep();
        //处理结果，回调
        String resultTxt = ((Result) msg.obj).toString();
        Timber.d("scan result is %s", resultTxt);
        //回调结果
        if(scanListener != null) {
            // With no listener set, the result is dropped after the beep.
            scanListener.onSuccess(resultTxt);
        }
    }

    @NonNull
    public final Rect getPreviewRect(CameraManager cameraManager) {
        Camera.Size size = cameraManager.getPreviewSize();
        // Width and height are swapped: a 1920x1080 preview size gives Rect(0, 0, 1080, 1920).
        return new Rect(0, 0, size.height, size.width);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放掉soundPool
        if(soundPool != null) {
            // Released after super has removed the holder callback.
            soundPool.release();
        }
    }

    @Override
    public void onCameraReleased() {
        super.onCameraReleased();
        //释放handler
        if(captureHandler != null) {
            Timber.i("quit capture thread...");
            // Clearing the field makes the next onCameraPreviewed build a new handler.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
    }

    @Override
    public void onCameraPreviewed() {
        super.onCameraPreviewed();

        if(captureHandler == null) {
            Timber.i("create new capture handler...");
            // handleDecodeResult becomes the decode callback. decodeMode and the preview rectangle
            // are read only here, at creation.
            captureHandler = new CaptureActivityHandlerV2(
                    this::handleDecodeResult,
                    getCameraManager(),
                    decodeMode,
                    getPreviewRect(getCameraManager()),
                    scanContext
            );
        }

        Timber.d("start preview and decode...");
        // Runs on every preview start, including when an existing handler is reused.
        captureHandler.initState();
        captureHandler.restartPreviewAndDecode();
    }

    public void setDecodeMode(int decodeMode) {
        // Takes effect only for the next handler that is created.
        this.decodeMode = decodeMode;
    }

    /**
     * 声音播放
     */
    public final void playBeep() {
        //播放音效预览
        soundPool.play(beepSoundId, 0.5f, 0.5f, 0, 0, 1);
    }

    /**
     * 设置结果回调
     */
    public void setScanResultListener(CodeScanResultListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * 开始扫码识别
     */
    public void startRecognition() {
        //开始预览和解码
        startPreview();
    }

    /**
     * 扫描返回结果监听
     */
    public interface CodeScanResultListener {
        void onSuccess(String result);
    }
}
