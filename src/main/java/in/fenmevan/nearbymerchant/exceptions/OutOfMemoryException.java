package in.fenmevan.nearbymerchant.exceptions;

import com.cyrabex.essential.exception.BaseException;

/**
 * Not enough memory to build a picture; carries the message to show.
 */
public class OutOfMemoryException extends BaseException {

    public OutOfMemoryException(String msg) {
        super(msg);
    }
}
