package titan.android.systemfunction.sysprop;

/**
 * EMV level 2 kernels whose state the device keeps; the name is what is sent.
 */
public enum EMVL2Type {
    CONTACT,
    CONTACTLESS
}
