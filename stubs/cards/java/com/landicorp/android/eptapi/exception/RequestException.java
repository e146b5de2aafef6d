/* Stand-in of the terminal's device-service error RequestException (vendor device API, not served), for the card readers, PIN pad and printer. */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
