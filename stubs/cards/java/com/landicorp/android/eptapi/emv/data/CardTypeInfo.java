/* Stand-in of the device EMV kernel's card interface (contact or contactless) (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class CardTypeInfo implements java.io.Serializable {
    public int cardType;
    public int protocol;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
