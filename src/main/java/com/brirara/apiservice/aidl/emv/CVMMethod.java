package com.brirara.apiservice.aidl.emv;

/**
 * The cardholder verification the card asks for: 1 offline PIN, 2 online PIN, others need no PIN.
 */
public class CVMMethod {
    public int cvm;

    public CVMMethod(int cvm) {
        this.cvm = cvm;
    }

    public int getCVM() {
        return cvm;
    }
}
