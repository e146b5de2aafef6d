/*
 * Push presenter whose pushType returns the fixed tag "getui"; everything else comes from
 * PushPresenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

public class GetuiPushPresenter extends PushPresenter {
    public GetuiPushPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public String pushType() {
        return "getui";
    }
}
