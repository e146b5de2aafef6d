/*
 * Builds the settlement request Intent: the base intent with TYPE set to SETTLE and no other
 * extras.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

import unnamed.BaseOperation;

public class Settlement extends BaseOperation {

    @Override
    public Intent build() throws IllegalArgumentException {
        Intent i = createIntent();
        i.putExtra("TYPE", "SETTLE");

        return i;
    }
}
