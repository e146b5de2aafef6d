/*
 * Builds the request intent that asks for the special SN, with TYPE set to GETSN and no other
 * parameters; GetSpecialSnResponse reads the answer.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

import unnamed.BaseRequest;

public class GetSpecialSn extends BaseRequest {

    @Override
    public Intent build() throws IllegalArgumentException {
        Intent intent = createIntent();
        intent.putExtra(Request.EXTRA_TYPE, "GETSN");
        return intent;
    }

}
