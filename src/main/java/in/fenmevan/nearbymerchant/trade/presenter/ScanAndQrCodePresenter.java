/*
 * Presenter with a single action, which asks the interaction inherited from BasePresenter to
 * finish the current activity.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import in.fenmevan.nearbymerchant.presenter.BasePresenter;

import javax.inject.Inject;

public class ScanAndQrCodePresenter extends BasePresenter {
    @Inject
    public ScanAndQrCodePresenter(Context context) {
    }

    public void finishCurrentActivity() {
        interaction.finishActivity();
    }
}
