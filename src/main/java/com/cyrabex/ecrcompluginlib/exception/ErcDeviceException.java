/*
 * Unchecked exception whose message is the text passed to its constructor.
 */
package com.cyrabex.ecrcompluginlib.exception;

public class ErcDeviceException extends RuntimeException{

    public ErcDeviceException(String error) {
        super(error);
    }
}
