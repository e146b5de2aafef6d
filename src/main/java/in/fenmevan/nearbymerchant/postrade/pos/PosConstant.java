package in.fenmevan.nearbymerchant.postrade.pos;

/**
 * State shared by the card reads of the terminal.
 */
public class PosConstant {
    /** Transaction sequence counter (tag 9F41), advanced once per card read. */
    public static int POS_TRADE_COUNT = 0;
}
