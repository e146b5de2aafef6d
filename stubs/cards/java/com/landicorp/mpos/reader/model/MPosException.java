/* Stand-in of the Bluetooth card reader SDK's error (vendor SDK, not served), for the trade SDK's Bluetooth reader path. */
package com.landicorp.mpos.reader.model;

public class MPosException extends Exception {
    public MPosException(String message) {
        super(message);
    }
}
