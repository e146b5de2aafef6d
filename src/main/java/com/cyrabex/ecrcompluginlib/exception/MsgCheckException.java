/*
 * Unchecked exception carrying an integer error type and a reason; getMessage returns the reason,
 * getErrorType the code.
 */
package com.cyrabex.ecrcompluginlib.exception;

public class MsgCheckException extends RuntimeException {

    private final int errorType;
    private final String reason;

    public MsgCheckException(int errorType, String reason) {
        this.errorType = errorType;
        this.reason = reason;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public String getMessage() {
        return reason;
    }
}
