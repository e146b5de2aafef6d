package com.cyrabex.qtsdk.common.error;

/**
 * A checked failure passed on unchecked, with what was being done.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause, String message) {
        super(message, cause);
    }
}
