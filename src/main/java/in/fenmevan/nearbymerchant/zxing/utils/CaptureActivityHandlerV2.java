/*
 * Keeps a small state machine on the main thread around a decode thread. restartPreviewAndDecode
 * starts a round only from SUCCESS, failed frames keep the round going while in PREVIEW, and a
 * success returns the state to SUCCESS. quitSynchronously moves to DONE and stops the decode
 * thread. The decode thread alone uses the MultiFormatReader and posts each outcome back to this
 * handler.
 */
package in.fenmevan.nearbymerchant.zxing.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import in.fenmevan.nearbymerchant.utils.ZxingUtils;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Asks the camera for one preview frame at a time, decodes it on a background thread and, on a
 * result, hands the message (obj = zxing Result) to the listener on the main thread. A frame
 * without a code asks for the next one until quitSynchronously. The whole frame is decoded; the
 * preview rect is not used to crop it.
 */
public final class CaptureActivityHandlerV2 extends Handler {

    public interface CaptureActivityHandlerListener {
        void onScanSuccess(Message msg);
    }

    private static final int MSG_DECODE = 1;
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;

    /**
     * PREVIEW means a frame is being requested or decoded, SUCCESS means idle and ready to start,
     * and DONE means shut down.
     */
    private enum State {PREVIEW, SUCCESS, DONE}

    private final CaptureActivityHandlerListener listener;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Starts at SUCCESS so the first restartPreviewAndDecode begins a round; volatile so a write
     * on one thread is seen by reads on another.
     */
    private volatile State state = State.SUCCESS;

    public CaptureActivityHandlerV2(CaptureActivityHandlerListener listener, CameraManager cameraManager,
                                    int decodeMode, Rect previewRect, Context context) {
        super(Looper.getMainLooper());
        this.listener = listener;
        this.cameraManager = cameraManager;
        // Hints come from the decode mode and apply to every frame this reader decodes.
        Map<DecodeHintType, Object> hints = ZxingUtils.prepareHint(decodeMode);
        reader.setHints(hints);
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        // Frames are expected as MSG_DECODE messages carrying the bytes in obj and the width and
        // height in arg1 and arg2.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
    }

    public void initState() {
        state = State.SUCCESS;
    }

    public void restartPreviewAndDecode() {
        // The call is ignored while a round is running or after quitSynchronously, so repeated
        // calls do not put a second frame request in flight.
        if (state != State.PREVIEW && state != State.DONE) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread to end; an interrupt is passed on by
            // restoring the thread's interrupt flag.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops outcomes already queued so they are not delivered after the quit.
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SUCCEEDED) {
            state = State.SUCCESS;
            if (listener != null) {
                listener.onScanSuccess(msg);
            }
        } else if (msg.what == MSG_FAILED && state == State.PREVIEW) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null && width > 0 && height > 0) {
            // 预览帧为横向，竖屏扫码时先顺时针旋转90度
            byte[] rotated = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Turns the landscape luminance plane clockwise: pixel (x, y) goes to row x,
                    // column height-1-y of a picture that is height wide. For a 4x2 frame, (0,0)
                    // lands at index 1 and (0,1) at index 0. Only the first width*height bytes are
                    // read, and the rest of rotated stays zero.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            result = decodeSource(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
            if (result == null) {
                // If the turned picture has no code, the original orientation is tried, so a code
                // held either way can be found.
                result = decodeSource(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            }
        }
        // The outcome goes to this handler on the main looper; obj is the Result, or null on
        // failure.
        Message message = Message.obtain(this, result != null ? MSG_SUCCEEDED : MSG_FAILED, result);
        message.sendToTarget();
    }

    private Result decodeSource(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Resetting after every attempt, found or not, clears the reader's state before the
            // next frame.
            reader.reset();
        }
    }
}
