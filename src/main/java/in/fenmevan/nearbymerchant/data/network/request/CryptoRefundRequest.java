/*
 * Refund request that passes the amount, business code, name and syssn on to RefundRequest and
 * adds a crypto_address field.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class CryptoRefundRequest extends RefundRequest {
    public String crypto_address;
    public CryptoRefundRequest(Context context, String txamt, String busicd, String businm, String syssn, String crypto_address) {
        super(context,txamt,busicd,businm,syssn);
        this.crypto_address = crypto_address;
    }
}
