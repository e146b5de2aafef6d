package titan.android.systemfunction.sysprop;

/**
 * EMV level 1 kernels whose state the device keeps; the name is what is sent.
 */
public enum EMVL1Type {
    CONTACT,
    CONTACTLESS
}
