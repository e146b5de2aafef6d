/*
 * Camera failure raised when the camera permission has not been granted.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

/**
 * 没有摄像头权限
 */
public final class CameraNoPermissionException extends CameraErrorException {

	public CameraNoPermissionException(String message) {
		super(message);
	}
}
