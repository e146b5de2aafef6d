package in.fenmevan.nearbymerchant.trade.activity.card;

import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * Base of the screens that stand between the app and an acquirer's card app: they show no page of
 * their own, send the pending request and hand the card app's result to its callback.
 */
public abstract class SwipingCardProxyActivity extends BaseActivity {

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }
}
