/*
 * Builds an admin request intent that carries one of three fixed action codes under the ACTION
 * key. One of the setters must be called before build(), and since each setter overwrites action,
 * the last one called wins.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseRequest;

public class AdminAction extends BaseRequest {

    public String action;

    public AdminAction resetPassword() {
        action = "RESET_PWD";
        return this;
    }

    public AdminAction clearBatch() {
        action = "CLEAR_BATCH";
        return this;
    }

    public AdminAction clearReversal() {
        action = "CLEAR_REVERSAL";
        return this;
    }

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException(String.format(
                    "Incomplete parameter: the admin action is '%s'.", action));
        }
        Intent intent = createIntent();
        // Unlike the trade requests, no TYPE extra is set here; the action code alone travels in
        // the intent.
        intent.putExtra("ACTION", action);
        return intent;
    }

}
