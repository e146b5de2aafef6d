/*
 * Extends BasePayRequest with syssn, which names the original transaction to refund.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

/**
 * 退款请求：原交易流水号syssn与退款金额
 */
public class RefundRequest extends BasePayRequest {
    public String syssn;

    public RefundRequest(Context context, String txamt, String busicd, String businm, String syssn) {
        // Java requires this call to come first; the inherited txamt, busicd and businm are set
        // after it with this refund's values.
        super(context);
        this.txamt = txamt;
        this.busicd = busicd;
        this.businm = businm;
        this.syssn = syssn;
    }
}
