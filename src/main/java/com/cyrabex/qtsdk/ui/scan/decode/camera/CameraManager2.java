package com.cyrabex.qtsdk.ui.scan.decode.camera;

import android.content.Context;

/**
 * The scan camera as the recognition view names it.
 */
public class CameraManager2 extends com.cyrabex.qtsdk.ui.scanner.core.camera.CameraManager2 {

    protected CameraManager2(Context context) {
        super(context);
    }
}
