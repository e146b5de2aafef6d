/*
 * Hosts the crypto trade list. onCreateFragment creates and keeps a CryptoTradeListFragment,
 * onActivityResult passes activity results on to it, and getComponent builds a PayComponent for
 * injection.
 */
package in.fenmevan.nearbymerchant.trade.activity.cypto;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeListFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * @description: crypto trade list
 */
public class CryptoTradeListActivity extends BaseActivity implements HasComponent<PayComponent> {

    /**
     * Held for result forwarding; it is null before onCreateFragment runs.
     */
    public BaseFragment fragment;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CryptoTradeListActivity.class);

        return intent;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive before the fragment has been created are not passed on.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        fragment = CryptoTradeListFragment.newInstance();

        return fragment;
    }

    @Override
    public PayComponent getComponent() {
        // A new component is built on every call rather than cached.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .payModule(new PayModule())
                .build();
    }
}
