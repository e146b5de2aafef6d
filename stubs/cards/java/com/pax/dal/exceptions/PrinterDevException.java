/* Stand-in of the PAX terminal's printer error (vendor DAL, not served), for the PAX printer. */
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {
    public PrinterDevException(String message) {
        super(message);
    }
}
