/* Stand-in of the terminal's device-service error UnsupportMultiProcess (vendor device API, not served), for the card readers, PIN pad and printer. */
package com.landicorp.android.eptapi.exception;

public class UnsupportMultiProcess extends Exception {
    public UnsupportMultiProcess(String message) {
        super(message);
    }
}
