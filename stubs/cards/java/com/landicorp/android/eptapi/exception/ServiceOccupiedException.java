/* Stand-in of the terminal's device-service error ServiceOccupiedException (vendor device API, not served), for the card readers, PIN pad and printer. */
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
    public ServiceOccupiedException(String message) {
        super(message);
    }
}
