/*
 * Shows one crypto trade's details. getCallingIntent puts a trade id and a refund flag in the
 * Intent, onCreateFragment reads both back to create CryptoTradeDetailFragment, and
 * onActivityResult forwards results to that fragment. getComponent supplies a PayComponent for
 * injection.
 */
package in.fenmevan.nearbymerchant.trade.activity.cypto;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeDetailFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class CryptoTradeDetailActivity extends BaseActivity implements HasComponent<PayComponent> {

    /**
     * Kept so that onActivityResult can forward results; it is null until onCreateFragment has
     * run.
     */
    public BaseFragment fragment;

    /**
     * Whatever getCallingIntent set last. The screen reads its trade id from the Intent.
     */
    public static String tradeId;

    public static Intent getCallingIntent(Context context, String tId, boolean isRefund) {
        Intent intent = new Intent();
        intent.setClass(context, CryptoTradeDetailActivity.class);
        intent.putExtra("is_refund", isRefund);
        intent.putExtra("trade_id", tId);
        tradeId = tId;

        return intent;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive before the fragment exists are not forwarded.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        // When the extra is absent, is_refund reads as false.
        fragment = CryptoTradeDetailFragment.newInstance(getIntent().getStringExtra("trade_id"), getIntent().getBooleanExtra("is_refund", false));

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
