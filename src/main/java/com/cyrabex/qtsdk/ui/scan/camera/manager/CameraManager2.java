package com.cyrabex.qtsdk.ui.scan.camera.manager;

import android.content.Context;

/**
 * The one scan camera of the app, as the camera view names it.
 */
public class CameraManager2 extends com.cyrabex.qtsdk.ui.scan.decode.camera.CameraManager2 {

    private static CameraManager2 sInstance;

    private CameraManager2(Context context) {
        super(context);
    }

    public static synchronized CameraManager2 getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CameraManager2(context.getApplicationContext());
        }
        return sInstance;
    }
}
