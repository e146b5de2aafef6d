package com.cyrabex.qtsdk.ui.widget.scancode;

/**
 * 摄像头相关控制 view 的父类。
 *
 */

public interface CameraViewOperator {

	void startPreview();

	void stopPreview();
}
