/*
 * Reads the SPECIAL_SN string extra from a GETSN result; getSn() returns null when that extra is
 * absent.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

public class GetSpecialSnResponse extends CommonResponse {

    public GetSpecialSnResponse(Intent resultIntent) {
        super(resultIntent);
    }

    public String getSn() {
        return resultIntent.getStringExtra("SPECIAL_SN");
    }

}
