/*
 * Wraps the native decode library in a lazily created shared instance whose synchronized methods
 * guard its state. init must succeed before decodeFrame, decode, decodeBytes, enableBeep and
 * setDecodeProperty do any work; until then they return null, an error code or nothing. Each
 * non-null decode is kept as lastResult, which getCodeType and getResultBytes read until the next
 * successful decode or exit.
 */
package unnamed;

import android.util.Log;

import titan.android.scandecoder.decodeengine.DecodeEngineLib;
import titan.android.scandecoder.decodeengine.Result;
import titan.android.scandecoder.decodeengine.nativeMethod;

/**
 * Holds the state of the native decode library (initialised, library id, beep, last result) and
 * forwards the work to it. A missing native library is reported as ERROR_DECODELIB_NOT_FOUND.
 */
public class DecoderManager {
    public static DecoderManager instance;

    public boolean inited = false;
    public boolean beepEnabled = true;
    public int decodeLibId = -1;
    public Result lastResult;

    public static synchronized DecoderManager getInstance() {
        if (instance == null) instance = new DecoderManager();
        return instance;
    }

    public int init() {
        return init(true, true);
    }

    /**
     * @param ca          whether the library checks its licence
     * @param defaultType whether the default barcode types are opened
     */
    public synchronized int init(Boolean ca, Boolean defaultType) {
        // A second init returns an error without touching the library, and exit resets the flag so
        // init can run again.
        if (inited) return DecodeEngineLib.ERROR_DEBODELIB_IS_ALREADY_INITED;
        try {
            nativeMethod lib = nativeMethod.getInstance();
            // A null flag counts as false; a non-zero return fails init, reported as a licence
            // error only when the check was requested.
            if (lib.initDecoder(0, Boolean.TRUE.equals(ca) ? 1 : 0, "") != 0) {
                return Boolean.TRUE.equals(ca) ? DecodeEngineLib.ERROR_LICENSE_CA_FAIL : DecodeEngineLib.ERROR_INIT_DECODELIB_FAIL;
            }
            // The && short-circuits, so code types are opened only when defaultType is true.
            if (Boolean.TRUE.equals(defaultType) && lib.enableCodeOrder(0) != 0) {
                return DecodeEngineLib.ERROR_OPEN_DEFAULT_DECODE_BARCODETYPE_FAIL;
            }
            // Kept for decodeFrame, which passes it to every native decode.
            decodeLibId = lib.getDecodeLibId(0);
        } catch (UnsatisfiedLinkError e) {
            Log.e("titan_scandecoder", LogUtils.getPrefix() + "decode library not found");
            return DecodeEngineLib.ERROR_DECODELIB_NOT_FOUND;
        }
        // Set only after every step passed, so any early return leaves the manager uninitialised.
        inited = true;
        return 0;
    }

    public synchronized String decode(byte[] image, int width, int height) {
        Result result = decodeFrame(image, width, height);
        return result != null ? result.getText() : null;
    }

    public synchronized byte[] decodeBytes(byte[] image, int width, int height) {
        Result result = decodeFrame(image, width, height);
        return result != null ? result.getBytes() : null;
    }

    /**
     * Null when the library is not initialised or nothing was decoded; a decoded result is kept
     * for getCodeType and getResultBytes.
     */
    public synchronized Result decodeFrame(byte[] image, int width, int height) {
        if (!inited) return null;
        Result result = nativeMethod.getInstance().decode(decodeLibId, image, width, height, 0);
        // A null result leaves the previous lastResult in place.
        if (result != null) lastResult = result;
        return result;
    }

    public synchronized int enableBeep(boolean enable) {
        if (!inited) return DecodeEngineLib.ERROR_DEBODELIB_NOT_INITED;
        beepEnabled = enable;
        return 0;
    }

    public synchronized void exit() {
        if (!inited) return;
        nativeMethod.getInstance().exitDecoder(0);
        inited = false;
        lastResult = null;
    }

    public synchronized int getCodeType() {
        // Gives 0 when nothing has been decoded yet or exit has cleared the result.
        return lastResult != null ? lastResult.getType() : 0;
    }

    /**
     * Not synchronized; it stays -1 until init succeeds, and exit does not reset it.
     */
    public int getDecodeLibId() {
        return decodeLibId;
    }

    public synchronized byte[] getResultBytes() {
        return lastResult != null ? lastResult.getBytes() : null;
    }

    public synchronized void setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) {
        if (!inited) return;
        nativeMethod.getInstance().setDecodeProperty(listenerTag, propertyTag, propertyValue);
    }
}
