/*
 * Presenter with a single action, back(), which pops the current fragment through the interaction
 * inherited from BasePresenter.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import in.fenmevan.nearbymerchant.presenter.BasePresenter;

import javax.inject.Inject;

public class SearchScanPresenter extends BasePresenter {
    @Inject
    public SearchScanPresenter(Context context) {

    }

    public void back() {
        interaction.popFragment();
    }
}
