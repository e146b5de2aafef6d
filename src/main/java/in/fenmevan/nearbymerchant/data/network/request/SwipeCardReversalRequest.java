/*
 * Reversal of a card payment identified by syssn and chnl_ext; out_trade_no is never assigned and
 * stays null.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class SwipeCardReversalRequest extends BasePayRequest {
    private String out_trade_no;
    private String syssn;
    private String chnl_ext;
    public SwipeCardReversalRequest(Context context, String txamt, String syssn, String chnl_ext) {
        super(context);
        this.txamt = txamt;
        this.syssn = syssn;
        this.chnl_ext = chnl_ext;
    }

    /**
     * Sets the inherited busicd, which the constructor leaves unset.
     */
    public void setBuscid(String buscid) {
        this.busicd=buscid;
    }

}
