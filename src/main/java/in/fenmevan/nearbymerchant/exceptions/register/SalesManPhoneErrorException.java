/*
 * Checked exception whose getMessage returns the public message field rather than the superclass
 * detail message.
 */
package in.fenmevan.nearbymerchant.exceptions.register;

public class SalesManPhoneErrorException extends Exception {

    public String message;

    public SalesManPhoneErrorException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
