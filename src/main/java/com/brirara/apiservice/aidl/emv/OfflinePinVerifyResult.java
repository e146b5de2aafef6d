package com.brirara.apiservice.aidl.emv;

/**
 * The card's answer to an offline PIN check, handed back to the kernel: status words and result.
 */
public class OfflinePinVerifyResult {
    public byte sw1;
    public byte sw2;
    public byte result;

    public void setSW(byte sw1, byte sw2) {
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public byte getSW1() { return sw1; }
    public byte getSW2() { return sw2; }
    public byte getResult() { return result; }
}
