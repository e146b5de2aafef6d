/*
 * Pairs an application identifier's raw bytes with its display label; the kernel passes a list of
 * them to EMVEventHandler.onAppSelect.
 */
package com.brirara.apiservice.aidl.emv;

/**
 * One application the card offers for selection.
 */
public class CandidateAID {
    public byte[] aid;
    public String appLabel;

    public CandidateAID(byte[] aid, String appLabel) {
        this.aid = aid;
        this.appLabel = appLabel;
    }

    public byte[] getAID() {
        return aid;
    }

    public String getAppLabel() {
        return appLabel;
    }
}
