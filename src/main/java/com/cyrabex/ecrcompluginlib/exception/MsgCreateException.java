/*
 * Unchecked exception whose message is the text given to its constructor.
 */
package com.cyrabex.ecrcompluginlib.exception;

public class MsgCreateException extends RuntimeException {

    public MsgCreateException(String error) {
        super(error);
    }
}
