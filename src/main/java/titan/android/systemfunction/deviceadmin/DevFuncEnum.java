/*
 * Holds int identifiers in three blocks keyed by the leading hex digit: 0x1001 to 0x1004, 0x2001
 * to 0x2002, and 0x3001 to 0x300E. No two of them share a value.
 */
package titan.android.systemfunction.deviceadmin;

public class DevFuncEnum  {
    public static final int   MAGCARD_FUNC = 0X1001;
    public static final int   PRINTER_FUNC = 0X1002;
    public static final int	  ICCARD_FUNC  = 0X1003;
    public static final int	  RFCARD_FUNC  = 0X1004;

    public static final int   IC_EMVL1_PERM = 0X2001;
    public static final int   RFCARD_EMVL1_PERM = 0X2002;

    /**
     * This block counts up by one from 0x3001 to 0x300E, so the next free value here is 0x300F.
     */
    public static final int   EMV_ALL_FUNC  = 0X3001;
    public static final int   EMV_CONTACT  = 0X3002;
    public static final int   EMV_MASTERCARD  = 0X3003;
    public static final int   EMV_VISA  = 0X3004;
    public static final int   EMV_UPI  = 0X3005;
    public static final int   EMV_AMEX  = 0X3006;
    public static final int   EMV_DISCOVER  = 0X3007;
    public static final int   EMV_JCB  = 0X3008;
    public static final int   EMV_PURE  = 0X3009;
    public static final int   EMV_RUPAY  = 0X300A;
    public static final int   EMV_MIR  = 0X300B;
    public static final int   EMV_PAGO  = 0X300C;
    public static final int   EMV_MB  = 0X300D;
    public static final int   EMV_INTERACT  = 0X300E;




}
