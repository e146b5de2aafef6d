package in.fenmevan.nearbymerchant.postrade.builder;

import android.os.Bundle;

/**
 * Which readers a PBOC engine card search uses (magnetic stripe, chip slot, contactless).
 */
public class CardBuilder {
    public boolean magCard;
    public boolean icCard;
    public boolean rfCard;

    public CardBuilder magCard() {
        magCard = true;
        return this;
    }

    public CardBuilder icCard() {
        icCard = true;
        return this;
    }

    public CardBuilder rfCard() {
        rfCard = true;
        return this;
    }

    public Bundle create() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("supportMagCard", magCard);
        bundle.putBoolean("supportICCard", icCard);
        bundle.putBoolean("supportRFCard", rfCard);
        return bundle;
    }
}
