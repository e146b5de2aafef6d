/*
 * Unchecked exception holding a code and a message in its own fields. getMessage returns errorMsg,
 * so the superclass message is never set, and the code stays an empty string when only a message
 * is given.
 */
package com.cyrabex.essential.exception;

public class RequestException extends RuntimeException {
    public String errorMsg = "";
    public String errorCode = "";

    public RequestException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public RequestException(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        return this.errorMsg;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
