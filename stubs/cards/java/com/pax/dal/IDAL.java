/* Stand-in of the PAX terminal's device access layer (vendor DAL, not served): hands out its printer. */
package com.pax.dal;

public interface IDAL {
    IPrinter getPrinter();
}
