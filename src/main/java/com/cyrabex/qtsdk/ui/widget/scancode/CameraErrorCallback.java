/*
 * Callback through which camera failures reach the code that owns the camera view.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

/**
 * 用于操作摄像头的回调
 */

public interface CameraErrorCallback {

	void onException(CameraErrorException ex);
}
