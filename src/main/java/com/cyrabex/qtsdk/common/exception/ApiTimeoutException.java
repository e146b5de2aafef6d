package com.cyrabex.qtsdk.common.exception;

/**
 * A trade poll that did not reach a final state before its timeout.
 */
public class ApiTimeoutException extends RuntimeException {

    public ApiTimeoutException(String message) {
        super(message);
    }
}
