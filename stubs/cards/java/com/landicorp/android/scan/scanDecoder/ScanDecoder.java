/*
 * Stand-in of the A8 terminal's camera code scanner (vendor device API, not served), for the trade
 * SDK's camera scan. A scan answers with the code a run puts in NEXT_CODE (null: times out).
 * startScanDecode returns 0 when scanning started, 1 when Create was not called.
 */
package com.landicorp.android.scan.scanDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ScanDecoder {
    public static String NEXT_CODE;
    public final Context context;
    public ResultCallback callback;
    public int camera = -1;

    public interface ResultCallback {
        void onSuccess(int camera, String result);

        void onFailure(int error);

        void onTimeout();

        void onKeyCode(int keyCode);
    }

    public ScanDecoder(Context context) {
        this.context = context;
    }

    public int Create(int camera, ResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
        return 0;
    }

    public int startScanDecode(Context context, Map<String, Object> options) {
        if (callback == null) return 1;
        final ResultCallback cb = callback;
        final String code = NEXT_CODE;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) cb.onTimeout();
            else cb.onSuccess(camera, code);
        });
        return 0;
    }
}
