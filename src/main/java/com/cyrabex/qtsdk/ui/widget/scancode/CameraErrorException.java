/*
 * An SDK exception for camera failures, with an optional cause; both constructors pass 0 as the
 * code.
 */
package com.cyrabex.qtsdk.ui.widget.scancode;

import com.cyrabex.qtsdk.core.exception.SdkException;

/**
 * 操作摄像头的异常
 */

public class CameraErrorException extends SdkException {

	public CameraErrorException(String message) {
		super(0, message);
	}

	public CameraErrorException(String message, Throwable cause) {
		super(cause, 0, message);
	}
}
