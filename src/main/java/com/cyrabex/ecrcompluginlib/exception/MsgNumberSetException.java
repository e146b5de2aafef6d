/*
 * Unchecked exception; getMessage returns fixed text built from Byte.MAX_VALUE, which is 127.
 */
package com.cyrabex.ecrcompluginlib.exception;

public class MsgNumberSetException extends RuntimeException{

    public final static String error = "the size of msg's number must less than" + Byte.MAX_VALUE;

    @Override
    public String getMessage() {
        return error;
    }
}
