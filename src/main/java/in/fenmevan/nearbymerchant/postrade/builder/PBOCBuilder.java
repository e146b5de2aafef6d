package in.fenmevan.nearbymerchant.postrade.builder;

import android.os.Bundle;

/**
 * Arguments of a PBOC engine transaction: the card interface (0 contact, 1 contactless) and the
 * amount to authorise.
 */
public class PBOCBuilder {
    public int cardType;
    public int authAmount;

    public PBOCBuilder authAmount(int amount) {
        authAmount = amount;
        return this;
    }

    public PBOCBuilder cardType(int type) {
        cardType = type;
        return this;
    }

    public Bundle create() {
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", cardType);
        bundle.putInt("authAmount", authAmount);
        return bundle;
    }
}
