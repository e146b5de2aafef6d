package com.brirara.apiservice.aidl.emv;

/**
 * What the kernel read from the card's records: PAN, expiry (YYMMDD, BCD) and the index of the CA
 * public key the card was signed with.
 */
public class CardRecord {
    public byte[] pan;
    public byte[] expiry;
    public byte pubKIndex;

    public CardRecord(byte[] pan, byte[] expiry, byte pubKIndex) {
        this.pan = pan;
        this.expiry = expiry;
        this.pubKIndex = pubKIndex;
    }

    public byte[] getPan() {
        return pan;
    }

    public byte[] getExpiry() {
        return expiry;
    }

    public byte getPubKIndex() {
        return pubKIndex;
    }
}
