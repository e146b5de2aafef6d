/*
 * Payment request that completes a pre-authorization from a syssn, amount and business code;
 * businm stays null and Gson therefore omits it.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class CompletePreAuthRequest extends BasePayRequest {
    public String syssn;

    public CompletePreAuthRequest(Context context, String syssn, String txamt, String busicd) {
        super(context);
        this.busicd = busicd;
        this.syssn = syssn;
        this.txamt = txamt;
    }
}
