package in.fenmevan.nearbymerchant.postrade.builder;

import android.os.Bundle;

/**
 * Card search options for the EMV kernel: which readers to search (chip and magstripe by default)
 * and the contactless reader's name.
 */
public class CardOption {
    public boolean supportICCard = true;
    public boolean supportMagCard = true;
    public boolean supportRFCard = false;
    public boolean trackCheckEnabled = true;
    public String rfDeviceName;

    public static CardOption create() {
        return new CardOption();
    }

    public CardOption supportICCard(boolean support) {
        supportICCard = support;
        return this;
    }

    public CardOption supportMagCard(boolean support) {
        supportMagCard = support;
        return this;
    }

    public CardOption supportRFCard(boolean support) {
        supportRFCard = support;
        return this;
    }

    public CardOption trackCheckEnabled(boolean enabled) {
        trackCheckEnabled = enabled;
        return this;
    }

    public CardOption rfDeviceName(String name) {
        rfDeviceName = name;
        return this;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("supportICCard", supportICCard);
        bundle.putBoolean("supportMagCard", supportMagCard);
        bundle.putBoolean("supportRFCard", supportRFCard);
        bundle.putBoolean("trackCheckEnabled", trackCheckEnabled);
        bundle.putString("rfDeviceName", rfDeviceName);
        return bundle;
    }
}
