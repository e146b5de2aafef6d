package com.cyrabex.qtsdk.common.error;

import java.io.IOException;

/**
 * A server answer whose signature does not match its body.
 */
public class SignatureException extends IOException {

    public SignatureException(Throwable cause, String message) {
        super(message, cause);
    }
}
