/*
 * Payment order that carries the amount, business code and name, with an optional auth_code and an
 * out_trade_no.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class PayOrderRequest extends BasePayRequest {
    /**
     * The empty-string defaults mean these fields are still serialized when a constructor does not
     * set them, unlike fields left null.
     */
    private String auth_code = "";
    private String out_trade_no = "";

    public PayOrderRequest(Context context, String auth_code, String txamt, String busicd, String businm, String out_trade_no) {
        super(context);
        this.businm = businm;
        this.busicd = busicd;
        this.txamt = txamt;
        this.auth_code = auth_code;
        this.out_trade_no = out_trade_no;
    }

    /**
     * Without an auth_code argument, that field keeps its "" default.
     */
    public PayOrderRequest(Context context, String txamt, String busicd, String businm, String out_trade_no) {
        super(context);
        this.businm = businm;
        this.busicd = busicd;
        this.txamt = txamt;
        this.out_trade_no = out_trade_no;
    }

}
