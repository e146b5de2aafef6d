/*
 * Shows CardTradeDetailFragment for the trade id given to getCallingIntent. The id travels through
 * a static field, not an intent extra, so getCallingIntent must run before the fragment is
 * created. Activity results that reach this activity are forwarded to that fragment. The app bar
 * shows the trade-detail title and a back button that finishes the activity.
 */
package in.fenmevan.nearbymerchant.trade.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeDetailFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import timber.log.Timber;

/**
 * <pre>
 *      Desc_zh    : 刷卡信息的详情页面
 * </pre>
 */
public class CardPayDetailActivity extends BaseActivity
        implements HasComponent<PayComponent> {
    /**
     * Set in onCreateFragment and used only to forward activity results; it is null until then.
     */
    public CardTradeDetailFragment detailFragment;

    /**
     * Static and overwritten on every getCallingIntent call, so the most recent id is the one the
     * fragment receives.
     */
    public static String tradeId;

    private void onNavigationClick(View view) {
        finishActivity();
    }

    public static Intent getCallingIntent(Context context, String tid) {
        // The id is stored here as a side effect of building the intent, not placed in the intent.
        tradeId = tid;
        Intent intent = new Intent();
        intent.setClass(context, CardPayDetailActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives before the fragment exists is logged and dropped.
        if (null == detailFragment) {
            Timber.e("the child fragment has been null.");
            return;
        }
        detailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appBar.setTitle(getString(R.string.trade_detail));
        CardPayDetailActivity activity = this;
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> activity.onNavigationClick(v));
    }

    @Override
    public BaseFragment onCreateFragment() {
        // The reference is kept so that onActivityResult can reach this same instance.
        detailFragment = CardTradeDetailFragment
                .newInstance(tradeId);
        return detailFragment;
    }

    @Override
    public PayComponent getComponent() {
        // As in the adjust screen, each call builds a fresh PayComponent for this activity.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
