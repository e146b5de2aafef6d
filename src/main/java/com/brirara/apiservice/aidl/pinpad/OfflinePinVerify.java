package com.brirara.apiservice.aidl.pinpad;

/**
 * An offline PIN to check against the card: the kernel's flag (plain or enciphered), the card
 * slot, the PIN format and the PIN block.
 */
public class OfflinePinVerify {
    public byte flag;
    public int icToken;
    public byte pinFormat;
    public byte[] pin;

    public OfflinePinVerify(byte flag, int icToken, byte pinFormat, byte[] pin) {
        this.flag = flag;
        this.icToken = icToken;
        this.pinFormat = pinFormat;
        this.pin = pin;
    }

    public byte getFlag() { return flag; }
    public int getIcToken() { return icToken; }
    public byte getPinFormat() { return pinFormat; }
    public byte[] getPin() { return pin; }
}
