/*
 * Starts a barcode scan through Landi's ScanDecoder, but only when Build.DEVICE contains "APOS";
 * on any other device open fails at once with "not APOS". open stores the caller's callback in
 * resultCallback, and the shared scanResultCallback forwards decode results, failures and timeouts
 * to it. Each call therefore replaces the receiver of later results. The decoder is created on
 * first use and then reused, and a nonzero return from startScanDecode is reported as a failure.
 */
package com.telnora.lib.trade.offline.camera;

import android.app.Activity;
import android.os.Build;

import com.landicorp.android.scan.scanDecoder.ScanDecoder;

import java.util.HashMap;

public class OpenCameraTask {

    public Activity activity;
    public ScanDecoder scanDecoder;
    public CameraResultCallback resultCallback;

    public OpenCameraTask(Activity activity) {
        this.activity = activity;
    }

    public ScanDecoder.ResultCallback scanResultCallback = new ScanDecoder.ResultCallback() {
        @Override
        public void onSuccess(int i, String result) {
            resultCallback.onSuccess(result);
        }

        @Override
        public void onFailure(int i) {
            resultCallback.onFailure("ScanDecoder failed, ret = " + i);
        }

        @Override
        public void onTimeout() {
            resultCallback.onFailure("ScanDecoder.Timeout");
        }

        @Override
        public void onKeyCode(int i) {
        }
    };

    public void open(int scantype, CameraResultCallback callback) {

        if (Build.DEVICE.contains("APOS")) {
            resultCallback = callback;

            if (scanDecoder == null) {
                scanDecoder = new ScanDecoder(activity);
            }

            // Any scantype other than 1 selects mode 0.
            if (scantype == 1) {
                scanDecoder.Create(1, scanResultCallback);

            } else {
                scanDecoder.Create(0, scanResultCallback);
            }

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            int ret = scanDecoder.startScanDecode(activity, hashMap);
            if (ret != 0
                    ) {


                // Code 1 gets extra text saying the decoder was not created. Other nonzero codes
                // only show the number.
                if (ret == 1) {
                    callback.onFailure("startScanDecode failed, ret = " + ret + " , ScanDecoder no create");
                } else {
                    callback.onFailure("startScanDecode failed, ret = " + ret);
                }
            }
        } else {
            callback.onFailure("not APOS");
        }
    }

}
