/*
 * Runs its own Looper, so frames are decoded off the UI thread, one message at a time. Start the
 * thread, then call getHandler, which blocks until run has built the handler. Each frame message
 * gets exactly one reply on the result handler, found or not found, so the caller can ask for the
 * next frame after either reply.
 */
package com.cyrabex.qtsdk.ui.scanner.core.decode;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.CountDownLatch;

import scan.decode.result.ScanResult;

/**
 * Decode worker: message 5 carries a preview frame (obj bytes, arg1 width, arg2 height), which zxing
 * reads within the crop; a code found goes back to the result handler as message 2 with a
 * ScanResult, nothing found as message 3 (ask for another frame). Message 6 ends the thread.
 */
public class DecodeThread extends Thread {

    private final int decodeMode;
    private final Handler resultHandler;
    private final Rect crop;
    /**
     * Released only after run has made the handler, so getHandler does not return before it
     * exists.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    /**
     * One reader is reused for every frame; reset in decode's finally clears its state between
     * frames.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Handler handler;

    public DecodeThread(Context context, int decodeMode, Handler resultHandler, Rect crop) {
        this.decodeMode = decodeMode;
        this.resultHandler = resultHandler;
        this.crop = crop;
    }

    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            // If interrupted while waiting, the interrupt flag is restored and the handler is
            // returned as it stands, which may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::handle);
        // Counted down only after the handler exists, so threads waiting in getHandler see it.
        ready.countDown();
        Looper.loop();
    }

    private boolean handle(Message msg) {
        if (msg.what == 6) {
            // quit ends loop(), so run returns and the thread ends; messages still queued are
            // dropped.
            Looper.myLooper().quit();
        } else if (msg.what == 5) {
            String text = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            if (text != null) {
                Message.obtain(resultHandler, 2, new ScanResult(text)).sendToTarget();
            } else {
                Message.obtain(resultHandler, 3).sendToTarget();
            }
        }
        // Returns true for every message, so codes other than 5 and 6 are treated as handled and
        // ignored.
        return true;
    }

    private String decode(byte[] data, int width, int height) {
        if (data == null) {
            return null;
        }
        // The crop is clipped to the frame: a crop with left 100 and width 600 on a 640-wide frame
        // gives w = min(600, 540) = 540.
        int left = crop == null ? 0 : crop.left;
        int top = crop == null ? 0 : crop.top;
        int w = crop == null ? width : Math.min(crop.width(), width - left);
        int h = crop == null ? height : Math.min(crop.height(), height - top);
        try {
            // The last argument, false, means the luminance is read without horizontal reversal.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
