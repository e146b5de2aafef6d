/*
 * Pay-order request that adds crypto_currency_id; out_trade_no is passed as "" and auth_code keeps
 * its "" initial value, so both serialize as empty strings.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class CryptoPayOrderRequest extends PayOrderRequest {
    private String crypto_currency_id;
    public CryptoPayOrderRequest(Context context, String txamt, String busicd, String businm, String crypto_currency_id){
        super(context,txamt,busicd,businm,"");
        this.crypto_currency_id=crypto_currency_id;
    }
}
