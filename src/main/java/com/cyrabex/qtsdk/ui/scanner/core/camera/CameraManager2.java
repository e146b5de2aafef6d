/*
 * Every method is synchronized on the instance, so callers on different threads see one camera and
 * one previewing state. Calls go in this order: openCamera, then startPreview with a ready
 * surface, then requestPreviewFrame for each frame. Each request delivers at most one frame.
 * release stops the preview and frees the camera; openCamera can then open it again.
 */
package com.cyrabex.qtsdk.ui.scanner.core.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the scan screen: opens it, previews into a surface and hands one preview
 * frame at a time to a decode handler (message obj = the frame's bytes, arg1/arg2 = its size).
 */
public class CameraManager2 {

    protected final Context context;
    private Camera camera;
    private boolean previewing;

    protected CameraManager2(Context context) {
        this.context = context;
    }

    public synchronized void openCamera() throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none, hence the check.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera could be opened.");
            }
        }
    }

    public synchronized boolean isCameraOpened() {
        return camera != null;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /**
     * Does nothing if no camera is open or preview is already running, so repeated calls leave the
     * state unchanged.
     */
    public synchronized void startPreview(SurfaceHolder holder) throws IOException {
        if (camera != null && !previewing) {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void release() {
        // The preview is stopped before the camera is released, and previewing is cleared, so a
        // later open starts fresh.
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized Camera.Size getCameraResolution() {
        // Null before openCamera and after release.
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }

    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // One-shot: the callback runs for a single frame and is then removed, so the decode
            // loop must call this again for each new frame.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                // The size is read when the frame arrives: arg1 is the width and arg2 the height,
                // in pixels, of the frame's byte buffer.
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
