/*
 * Camera preview view that decodes codes from the preview and reports each hit with a beep. When
 * the superclass reports a running preview, a CardWorkerHandler is built on first use with the
 * current decode mode and a crop rectangle, then told to wait and dispatch pending work. Its
 * callback lands in handleScanResult, which stops the preview, plays the sound and passes the text
 * to the listener. Releasing the camera shuts the handler down and clears it, so the next preview
 * builds a fresh one. The caller resumes scanning with startRecognition.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

import scan.decode.result.ScanResult;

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

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.util.log.Logger2;
import com.cyrabex.qtsdk.ui.scan.decode.camera.CameraManager2;
import com.cyrabex.qtsdk.ui.capture.CardWorkerHandler;

public class CodeRecognitionSurfaceView extends CameraSurfaceView {
    private Context mCxt;
    private SoundPool mSoundPool;
    private CodeScanResultListener mScanResultListener;
    //音效
    private int mScanSoundId;
    /**
     * Read only when the handler is created, so a change made while a handler exists takes effect
     * only after the camera is released and a new handler is built.
     */
    private int mDecodeMode = 512;
    private CardWorkerHandler mCaptureHandler;

    public CodeRecognitionSurfaceView(Context context) {
        this(context, null);
    }

    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CodeRecognitionSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mCxt = context;
        // At most one stream plays at a time, on the system stream; load returns the sound id at
        // once while the file keeps loading in the background.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        mScanSoundId = mSoundPool.load(context, R.raw.beep, 1);
    }

    @Override
    public void onCameraPreviewed() {
        super.onCameraPreviewed();
        if (mCaptureHandler == null) {
            Logger2.info("create new capture handler...");
            mCaptureHandler = new CardWorkerHandler(
                    (Message message) -> handleScanResult(message),
                    getCameraManager(), mDecodeMode, initCrop(getCameraManager()), mCxt
            );
        }
        Logger2.debug("start preview and decode...");
        mCaptureHandler.markWaiting();
        mCaptureHandler.dispatchPending();
    }

    @Override
    public void onCameraReleased() {
        super.onCameraReleased();
        if (mCaptureHandler != null) {
            Logger2.info("quit capture thread...");
            mCaptureHandler.shutdown();
            mCaptureHandler = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundPool != null)
            mSoundPool.release();
    }

    private void handleScanResult(Message msg) {
        // The preview is stopped first so scanning halts after a hit; with no listener set, the
        // result is only logged.
        stopPreview();
        playSucSound();
        ScanResult result = (ScanResult) msg.obj;
        String code = result.toString();
        Logger2.debug("scan result is %s", code);
        if (mScanResultListener != null) {
            mScanResultListener.onSuccess(code);
        }

    }

    @NonNull
    private Rect initCrop(CameraManager2 cameraManager) {
        Camera.Size cameraResolution = cameraManager.getCameraResolution();
        // Width and height are swapped: a 1920×1080 camera resolution yields Rect(0, 0, 1080,
        // 1920).
        int cropWidth = cameraResolution.height;
        int cropHeight = cameraResolution.width;
        return new Rect(0, 0, cropWidth, cropHeight);
    }

    /**
     * 设置解码类型
     */
    public void setDecodeMode(int mode) {
        mDecodeMode = mode;
    }

    public void setScanResultListener(CodeScanResultListener scanResultListener) {
        mScanResultListener = scanResultListener;
    }

    public void startRecognition() {
        startPreview();
    }

    private void playSucSound() {
        // Plays at half volume on both channels, priority 0, no loop, normal rate.
        mSoundPool.play(mScanSoundId, 0.5f, 0.5f, 0, 0, 1.0f);
    }

    public interface CodeScanResultListener {
        void onSuccess(String result);
    }

}
