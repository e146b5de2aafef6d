/*
 * Hosts the trade filter page and serves as its TradeFilterInteraction. When the page asks, the
 * activity lays a shop list over it and passes the chosen shop back to it. It also forwards
 * activity results, such as the chosen time range, to the page. Every method here works on the
 * filterFragment reference set in onCreateFragment, so the page must already exist. A user
 * component serves injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.trade.fragment.ShopChooseFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeFilterFragment;
import in.fenmevan.nearbymerchant.trade.view.TradeFilterView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 交易筛选
 */
public class TradeFilterActivity extends BaseActivity implements HasComponent<UserComponent>,
        TradeFilterView.TradeFilterInteraction {

    public TradeFilterFragment filterFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TradeFilterActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Kept because openChooseShopFragment hides this fragment, onChooseShop calls it, and
        // onActivityResult forwards to it.
        return filterFragment = TradeFilterFragment.getInstance();
    }

    /** The chosen range (ChooseTimeActivity) and the statistics' answer go to the filter page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (filterFragment != null) {
            filterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The shop list takes the filter page's place; the page keeps its choices for when it comes back. */
    @Override
    public void openChooseShopFragment() {
        // hide keeps the filter fragment and its choices alive under the shop list. addToBackStack
        // lets back undo the add and show the filter page again. commitAllowingStateLoss lets the
        // commit go through even after the activity's state was saved, at the cost of losing it on
        // restore.
        supportFragmentManager.beginTransaction().hide(filterFragment).add(R.id.essential_fragment_container,
                ShopChooseFragment.getInstance()).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void hideChooseShopFragment() {
        popFragment();
    }

    @Override
    public void onChooseShop(ShopModel shopModel) {
        // There is no null check, so a shop can only be passed on after onCreateFragment has
        // created the filter page.
        filterFragment.chooseShop(shopModel);
    }

    @Override
    public UserComponent getComponent() {
        // A new user component is built on every call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
