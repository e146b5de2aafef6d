/*
 * Unchecked exception with no arguments; getMessage returns the fixed error text.
 */
package com.cyrabex.ecrcompluginlib.exception;

public class MaxDataLengthExceededException extends RuntimeException{

    public final static String error = "the size of msg's data segment must less than65509";

    @Override
    public String getMessage() {
        return error;
    }
}
