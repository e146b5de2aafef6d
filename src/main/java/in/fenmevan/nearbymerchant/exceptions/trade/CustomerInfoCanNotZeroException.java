package in.fenmevan.nearbymerchant.exceptions.trade;

import com.cyrabex.essential.exception.BaseException;

/**
 * The customer's visit count or amount is zero, so there is no customer info to show.
 */
public class CustomerInfoCanNotZeroException extends BaseException {

    public CustomerInfoCanNotZeroException() {
        super("customer visit count and amount must not be zero");
    }
}
