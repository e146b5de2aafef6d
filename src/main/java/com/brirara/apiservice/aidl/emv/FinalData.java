package com.brirara.apiservice.aidl.emv;

/**
 * The kernel chosen after final selection, whose terminal parameters the app then sets.
 */
public class FinalData {
    public byte kernelID;

    public FinalData(byte kernelID) {
        this.kernelID = kernelID;
    }

    public byte getKernelID() {
        return kernelID;
    }
}
