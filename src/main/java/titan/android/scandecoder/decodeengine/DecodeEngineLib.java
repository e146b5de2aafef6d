/*
 * Gives callers one shared entry point to the decoder. Each method forwards to the DecoderManager
 * singleton. The two decode methods first reject frames that are too small and return null in that
 * case without calling it. The error-code constants are plain int values kept on this class.
 */
package titan.android.scandecoder.decodeengine;

import android.util.Log;

import unnamed.DecoderManager;
import unnamed.LogUtils;

public class DecodeEngineLib {
    public static final int ERROR_BEEP_DISABLE = 524809;
    public static final int ERROR_DEBODELIB_IS_ALREADY_INITED = 524805;
    public static final int ERROR_DEBODELIB_NOT_INITED = 524806;
    public static final int ERROR_DECODELIB_NOT_FOUND = 524801;
    public static final int ERROR_INIT_DECODELIB_FAIL = 524802;
    public static final int ERROR_LICENSE_CA_FAIL = 524803;
    public static final int ERROR_OPEN_DEFAULT_DECODE_BARCODETYPE_FAIL = 524804;
    public static final int ERROR_SETPROPERTY_FAIL = 524808;
    public static final int ERROR_SETPROPERTY_NOT_SOPPORTED = 524807;
    /**
     * Holds the shared object. It is public and set lazily by getInstance, not when the class
     * loads.
     */
    public static DecodeEngineLib instance;

    /**
     * Creates the object on the first call and returns that same object on later calls, as long as
     * the field is unchanged.
     */
    public static DecodeEngineLib getInstance() {
        if (instance == null) instance = new DecodeEngineLib();
        return instance;
    }

    public String decode(byte[] image, int width, int height) {
        // Rejects the frame when the buffer holds fewer bytes than width*height, or when either
        // the buffer length or the pixel count is under 200. For example, 10x10 gives 100 pixels,
        // so null is returned even for a large buffer. A null image throws NullPointerException
        // here.
        if (image.length < width*height || image.length < 200 || width * height < 200) {
            Log.e("titan_scandecoder", LogUtils.getPrefix()+"decode param error, image length is too short");
            return null;
        }
        return DecoderManager.getInstance().decode(image, width, height);
    }

    public byte[] decodeBytes(byte[] image, int width, int height) {
        // Same size gate as decode, so both paths accept and reject the same frames.
        if (image.length < width*height || image.length < 200 || width*height < 200) {
            Log.e("titan_scandecoder", LogUtils.getPrefix()+"decode param error, image length is too short");
            return null;
        }
        return DecoderManager.getInstance().decodeBytes(image, width, height);
    }

    public int enableBeep(boolean enable) {
        return DecoderManager.getInstance().enableBeep(enable);
    }

    public void exit() {
        DecoderManager.getInstance().exit();
    }

    public int getCodeType() {
        return DecoderManager.getInstance().getCodeType();
    }

    public int getDecodeLibID() {
        return DecoderManager.getInstance().getDecodeLibId();
    }

    public byte[] getResultBytes() {
        return DecoderManager.getInstance().getResultBytes();
    }

    public int init() {
        return DecoderManager.getInstance().init();
    }

    /**
     * Passes both flags on unchanged; as Boolean objects they may also be null.
     */
    public int init(Boolean ca, Boolean douootype) {
        return DecoderManager.getInstance().init(ca, douootype);
    }

    public void setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) {
        DecoderManager.getInstance().setDecodeProperty(listenerTag, propertyTag, propertyValue);
    }
}
