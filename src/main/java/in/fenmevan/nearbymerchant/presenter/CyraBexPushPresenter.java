/*
 * Supplies the constant push type "pushcore", which the PushPresenter constructor reads to bind
 * its message handler and token manager to that type.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

public class CyraBexPushPresenter extends PushPresenter {

    public CyraBexPushPresenter(Context context) {
        super(context);
    }

    @Override
    public String pushType() {
        return "pushcore";
    }
}
