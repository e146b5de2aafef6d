/* Stand-in of the device EMV kernel's certification authority public key (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class PublicKeyInfo implements java.io.Serializable {
    public byte[] rid;
    public byte index;
    public byte[] expiredDate;
    public byte[] mod;
    public byte[] exp;
    public byte[] hash;

    public byte[] getRid() {
        return rid;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte[] getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(byte[] expiredDate) {
        this.expiredDate = expiredDate;
    }

    public byte[] getMod() {
        return mod;
    }

    public void setMod(byte[] mod) {
        this.mod = mod;
    }

    public byte[] getExp() {
        return exp;
    }

    public void setExp(byte[] exp) {
        this.exp = exp;
    }

    public byte[] getHash() {
        return hash;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }
}
