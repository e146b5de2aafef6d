/*
 * Builds the sign-on request Intent: the base intent with TYPE set to SIGNON and nothing else.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

import unnamed.BaseOperation;

public class SignOn extends BaseOperation {
    @Override
    public Intent build() throws IllegalArgumentException {
        Intent i = createIntent();
        i.putExtra("TYPE", "SIGNON");
        return i;
    }
}
