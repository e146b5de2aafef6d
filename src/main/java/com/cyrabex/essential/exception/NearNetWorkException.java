/*
 * Unchecked exception carrying a string error code; the one-argument constructor leaves the code
 * at DEFAULT_ERROR_CODE.
 */
package com.cyrabex.essential.exception;

/**
 * 网络请求异常
 */
public class NearNetWorkException extends RuntimeException {

    public static final String DEFAULT_ERROR_CODE = "-1";
    /**
     * Public and mutable; the two-argument constructor stores errCode as given, even when it is
     * null.
     */
    public String errorCode = DEFAULT_ERROR_CODE;

    public NearNetWorkException(String detailMessage, String errCode) {
        super(detailMessage);
        this.errorCode = errCode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public NearNetWorkException(String detailMessage) {
        super(detailMessage);
    }

}
