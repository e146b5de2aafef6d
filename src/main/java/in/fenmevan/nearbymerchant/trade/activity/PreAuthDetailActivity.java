/*
 * Shows the detail of one pre-authorization trade. getIntent stores the trade code under
 * "trade_code", onCreate reads it into PreAuthDetailFragment, and onCreateFragment returns that
 * fragment. Every activity result is logged and passed to the fragment unchanged, and a
 * PayComponent is offered for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.SnackBarUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthDetailFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import timber.log.Timber;

/**
 * 预授权交易详情
 */

public class PreAuthDetailActivity extends BaseActivity implements HasComponent<PayComponent> {

    public BaseFragment preAuthDetailFragment;

    public static Intent getIntent(Context context, String tradeCode) {
        Intent intent = new Intent(context, PreAuthDetailActivity.class);
        intent.putExtra("trade_code", tradeCode);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: the requestCode is %d, the resultCode is %d, the intent is %s", requestCode, resultCode, data);
        // Unlike PayDetailActivity, no result closes this screen; only the fragment reacts. The
        // field is used without a null check, so onCreate must have set it.
        preAuthDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent, no fragment is created; an error message is shown and the activity
        // finishes.
        if (intent != null){
            String tradeCode = intent.getStringExtra("trade_code");
            // A missing extra passes null as the trade code.
            preAuthDetailFragment = PreAuthDetailFragment.createFragment(tradeCode);
        } else {
            SnackBarUtils.showShortSnackBar(getAppBar(), getString(R.string.data_error_please_retry));
            finish();
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return preAuthDetailFragment;
    }

    @Override
    public PayComponent getComponent() {
        // A new component with PayModule is built per call.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
