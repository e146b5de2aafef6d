/*
 * Payment request that names the order to close by syssn, along with the amount and business code.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class CloseOrderRequest extends BasePayRequest {
    private String syssn;

    public CloseOrderRequest(Context context, String syssn, String txamt, String busicd, String businm) {
        super(context);
        this.businm = businm;
        this.busicd = busicd;
        this.txamt = txamt;
        this.syssn = syssn;
    }

    /**
     * This overload leaves syssn null, so Gson omits it from the serialized request.
     */
    public CloseOrderRequest(Context context, String txamt, String busicd, String businm) {
        super(context);
        this.businm = businm;
        this.busicd = busicd;
        this.txamt = txamt;
    }
}
