/*
 * Marker exception that only forwards its message to the data-layer BaseException.
 */
package in.fenmevan.nearbymerchant.exceptions.trade;

import in.fenmevan.nearbymerchant.data.exception.BaseException;

public class SwipeCardException extends BaseException {
    public SwipeCardException(String msg) {
        super(msg);
    }
}
