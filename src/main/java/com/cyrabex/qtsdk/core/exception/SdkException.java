/*
 * Carries the server's answer code as text next to the message. Int codes are turned into their
 * decimal string, so new SdkException(1108, m) and new SdkException("1108", m) report the same
 * getCode.
 */
package com.cyrabex.qtsdk.core.exception;

/**
 * An error answer of the trade server: its code and message.
 */
public class SdkException extends RuntimeException {

    private final String code;

    public SdkException(String code, String message) {
        super(message);
        this.code = code;
    }

    public SdkException(int code, String message) {
        this(String.valueOf(code), message);
    }

    public SdkException(Throwable cause, int code, String message) {
        this(String.valueOf(code), message);
        // The delegated constructor sets no cause, so it is attached here. initCause may be called
        // only once, and this is that call.
        initCause(cause);
    }

    public String getExcMsg() {
        return getMessage();
    }

    public String getCode() {
        return code;
    }
}
