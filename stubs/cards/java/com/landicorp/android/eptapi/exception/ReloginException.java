/* Stand-in of the terminal's device-service error ReloginException (vendor device API, not served), for the card readers, PIN pad and printer. */
package com.landicorp.android.eptapi.exception;

public class ReloginException extends Exception {
    public ReloginException(String message) {
        super(message);
    }
}
