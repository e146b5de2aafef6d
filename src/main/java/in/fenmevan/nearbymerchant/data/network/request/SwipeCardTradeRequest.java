/*
 * Card payment request that carries the amount, extend_info and out_trade_no; the business code is
 * supplied separately through setBuscid.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;

public class SwipeCardTradeRequest extends BasePayRequest {
    private String out_trade_no;
    private String extend_info;

    /**
     * businm stays null here, so Gson omits it from the serialized request.
     */
    public SwipeCardTradeRequest(Context context, String txamt, String extend_info, String out_trade_no) {
        super(context);
        this.txamt = txamt;
        this.extend_info=extend_info;
        this.out_trade_no=out_trade_no;
    }

    /**
     * Writes the inherited busicd; until this is called, busicd is null and Gson omits it.
     */
    public void setBuscid(String buscid) {
        this.busicd=buscid;
    }

    /**
     * Lists only the inherited BasePayRequest fields; out_trade_no and extend_info do not appear
     * in the output.
     */
    @Override
    public String toString() {
        return "SwipeCardTradeRequest{" +
            "busicd='" + busicd + '\'' +
            ", businm='" + businm + '\'' +
            ", txamt='" + txamt + '\'' +
            ", udid='" + udid + '\'' +
            ", userid='" + userid + '\'' +
            ", opuid='" + opuid + '\'' +
            ", txdtm='" + txdtm + '\'' +
            ", clisn='" + clisn + '\'' +
            ", lnglat=" + lnglat +
            ", phonemodel='" + phonemodel + '\'' +
            ", appver='" + appver + '\'' +
            ", os='" + os + '\'' +
            ", osver='" + osver + '\'' +
            ", clitm='" + clitm + '\'' +
            ", contact='" + contact + '\'' +
            ", network='" + network + '\'' +
            ", txcurrcd='" + txcurrcd + '\'' +
            ", app_name='" + app_name + '\'' +
            ", txzone='" + txzone + '\'' +
            '}';
    }
}
