/*
 * Binds Java to the native decoder library jni_titan_decode. The static block logs the device
 * model and Android version, then loads the library once when the class is first initialized. The
 * public methods are thin wrappers that pass their arguments straight to private native methods
 * and return whatever the native code returns. Callers therefore go through getInstance and never
 * call the natives directly. Each native declaration must match an exported JNI symbol in that
 * library; a mismatch surfaces only as UnsatisfiedLinkError at the first call.
 */
package titan.android.scandecoder.decodeengine;

import android.os.Build;
import android.util.Log;

import unnamed.LogUtils;

public class nativeMethod {
    /**
     * Shared object, created lazily by getInstance. The native library is already loaded by then,
     * because the static block runs at class initialization.
     */
    public static nativeMethod instance;

    static {
        String mProMode = Build.MODEL;
        String mSdkverion = Build.VERSION.SDK;
        String mAndVersion = Build.VERSION.RELEASE;
        Log.d("ScanDecoder_nativeMethod", "productInfo: productModel:" + mProMode + ",SDKVersion:" + mSdkverion + ",androidVersion:" + mAndVersion);
        // Works out the major Android version. A release string with a dot, such as "10.0", is
        // split on the dot and its first part "10" is parsed to 10. A dotless string such as "11"
        // is parsed whole. The result is used only in the log line below.
        int iAndroidVersion = 0;
        if (mAndVersion.indexOf(".") != -1) {
            Log.d("ScanDecoder_nativeMethod", "androidVersion include '.' ");
            // The dot is escaped because split takes a regular expression, where a bare dot
            // matches any character and would split away every character of the string.
            String[] strArray = mAndVersion.split("\\.");
            if (strArray[0] != null) {
                iAndroidVersion = Integer.parseInt(strArray[0]);
            } else {
                Log.d("ScanDecoder_nativeMethod", "androidVersion.split failed");
            }
        } else {
            Log.d("ScanDecoder_nativeMethod", "androidVersion not include '.' ");
            iAndroidVersion = Integer.parseInt(mAndVersion);
        }
        Log.d("ScanDecoder_nativeMethod", "iAndroidVersion=" + iAndroidVersion);
        try {
            // A load failure is only logged, so the class still initializes; each later native
            // call then throws UnsatisfiedLinkError instead.
            System.loadLibrary("jni_titan_decode");
        } catch (UnsatisfiedLinkError e) {
            Log.e("ScanDecoder_nativeMethod", "load jni_decode failed");
        }
    }

    /**
     * Logs whether it created the object or reused the existing one, then returns it.
     */
    public static nativeMethod getInstance() {
        if (instance == null) {
            Log.d("ScanDecoder_nativeMethod", "mNativeMethod==null");
            instance = new nativeMethod();
        } else {
            Log.d("ScanDecoder_nativeMethod", "mNativeMethod exist");
        }
        return instance;
    }

    /**
     * Logs decodeId, then returns the Result built by the native decoder for this frame, size and
     * code type.
     */
    public Result decode(int decodeId, byte[] frameData, int width, int height, int codeType) {
        Log.d("ScanDecoder_nativeMethod", LogUtils.getPrefix()+"reserve=" + decodeId);
        return nativeDecode(decodeId, frameData, width, height, codeType);
    }

    public int enableCodeOrder(long codeOrder) {
        return nativeEnableCodeOrder(codeOrder);
    }

    public int exitDecoder(int exitReserve) {
        return nativeExitDecoder(exitReserve);
    }

    public int getBeepMode(int getBeepReserve) {
        return nativeGetBeepMode(getBeepReserve);
    }

    public int getDecodeLibId(int reserve) {
        return nativeGetDecodeLibID(reserve);
    }

    public int getJniLibVersion(int getJniLibVersionReserve) {
        return nativeGetJniLibVersion(getJniLibVersionReserve);
    }

    /**
     * Arguments are passed by position, so the native side receives applicationSource as
     * decodeFromSource and version as decodeMode.
     */
    public int initDecoder(int initReserve, int applicationSource, String version) {
        return nativeInitDecoder(initReserve, applicationSource, version);
    }

    public int setDecodeProperty(int setDecodePropertyReserve, int whichProperty, int propertyValue) {
        return nativeSetDecodeProperty(setDecodePropertyReserve, whichProperty, propertyValue);
    }

    /**
     * Declared native and private, so the bodies live in jni_titan_decode and are reachable from
     * Java only through the wrappers above.
     */
    private native Result nativeDecode(int decodeId, byte[] frameData, int width, int height, int codeType);

    private native Result nativeDecodeCom(int reserve, byte[] buffer, int width, int height, int codeType);

    private native Result nativeDecodeLaser(int reserve, byte[] buffer, int width, int height, int codeType);

    private native int nativeEnableCodeOrder(long codeOrder);

    private native int nativeEnableFixFocus(int enableFixFocusReserve);

    private native int nativeEnableScanFlash(int enableScanFlashReserve);

    private native int nativeExitDecoder(int exitReserve);

    private native int nativeGetBeepMode(int reserve);

    private native int nativeGetDecodeLibID(int reserve);

    private native int nativeGetDecodeProperty(int LibID, int property);

    private native byte[] nativeGetDecodeResultCenter(int getDecodeResultCenterReserve);

    private native int nativeGetJniLibVersion(int reserve);

    private native byte[] nativeGetLaserCameraModuleInfo(int getLaserCameraModuleInfoReserve);

    private native byte[] nativeGetLaserLineCenter(int getLaserLineCenterReserve);

    private native byte[] nativeGetLaserLineCoordinate(int getLaserLineCoordinateReserve);

    private native int nativeInitDecoder(int initReserve, int decodeFromSource, String decodeMode);

    private native int nativeReadCOM(int readCOMReserve);

    private native int nativeSetDecodeProperty(int LibID, int property, int value);

    private native int nativeSetDecodeResultCenter(int buff, int decodeEnableReserve);

    private native int nativeSetFixFocusDistance(int setFixFocusDistanceReserve, int distance);

    private native int nativeSetLaserCameraModuleInfo(byte[] moduleInfo, byte[] parameCount);

    private native int nativeSetLaserLineCenter(int buff, int setLaserLineCenterReserve);

    private native int nativeSetLaserLineCoordinate(int x1, int y1, int x2, int y2, int zhiwei, int reserve);

    private native int nativeStartCOM(int reserve);

    private native int nativeStopCOM(int stopCOMReserve);
}
