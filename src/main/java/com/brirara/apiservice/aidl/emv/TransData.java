package com.brirara.apiservice.aidl.emv;

/**
 * The kernel's decision for the transaction (as in tag 9F27) and the path it took.
 */
public class TransData {
    public byte acType;
    public byte flowType;

    public TransData(byte acType, byte flowType) {
        this.acType = acType;
        this.flowType = flowType;
    }

    public byte getACType() {
        return acType;
    }

    public byte getFlowType() {
        return flowType;
    }
}
