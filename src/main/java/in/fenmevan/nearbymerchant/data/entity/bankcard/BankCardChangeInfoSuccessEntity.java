package in.fenmevan.nearbymerchant.data.entity.bankcard;

/**
 * The answer to a settlement account change: the message shown on success.
 */
public class BankCardChangeInfoSuccessEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
