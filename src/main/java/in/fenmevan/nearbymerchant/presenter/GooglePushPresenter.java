/*
 * Push presenter that reports "fcm" as its push type and rebinds the inherited push token on
 * request.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

public class GooglePushPresenter extends PushPresenter {

    public GooglePushPresenter(Context context) {
        super(context);
    }

    public void rebindClientId() {
        pushTokenManager.rebindToken();
    }

    @Override
    public String pushType() {
        return "fcm";
    }
}
