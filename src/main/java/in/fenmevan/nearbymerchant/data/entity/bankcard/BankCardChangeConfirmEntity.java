package in.fenmevan.nearbymerchant.data.entity.bankcard;

/**
 * What a settlement account change needs, as the text shown before it starts.
 */
public class BankCardChangeConfirmEntity {

    private String items;

    public String getItems() {
        return items;
    }
}
