/*
 * Holds the fields of one certification authority public key, handed to UEMV.setCAPubKey to load
 * it into the kernel and passed to the handler with an offline PIN check; it is a plain bean with
 * no parcel support.
 */
package com.brirara.apiservice.aidl.emv;

/**
 * A certification authority public key loaded into the kernel for offline data authentication.
 */
public class CAPublicKey {
    public byte[] rid;
    /**
     * The key's index under the provider named by rid; CardRecord.pubKIndex carries the index the
     * card uses.
     */
    public byte index;
    public byte[] expDate;
    public byte[] mod;
    public byte[] exp;
    public byte[] hash;
    public byte hashFlag;

    public byte[] getRid() { return rid; }
    public void setRid(byte[] rid) { this.rid = rid; }
    public byte getIndex() { return index; }
    public void setIndex(byte index) { this.index = index; }
    public byte[] getExpDate() { return expDate; }
    public void setExpDate(byte[] expDate) { this.expDate = expDate; }
    public byte[] getMod() { return mod; }
    public void setMod(byte[] mod) { this.mod = mod; }
    public byte[] getExp() { return exp; }
    public void setExp(byte[] exp) { this.exp = exp; }
    public byte[] getHash() { return hash; }
    public void setHash(byte[] hash) { this.hash = hash; }
    public byte getHashFlag() { return hashFlag; }
    public void setHashFlag(byte hashFlag) { this.hashFlag = hashFlag; }
}
