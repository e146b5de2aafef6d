/*
 * Shows the detail of one trade by trade code, optionally in refund mode. getIntent stores both
 * values as extras, onCreate reads them into PayDetailFragment, and onCreateFragment returns that
 * fragment. Activity results go to the fragment first. A result for request code 1 that is
 * RESULT_OK or 9004 then closes this screen and returns RESULT_OK to its caller.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.app.Activity;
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
import in.fenmevan.nearbymerchant.trade.fragment.PayDetailFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import timber.log.Timber;

/**
 * 交易详情
 */

public class PayDetailActivity extends BaseActivity implements HasComponent<PayComponent> {

    public BaseFragment payDetailFragment;

    public static Intent getIntent(Context context, String tradeCode, boolean isRefund) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        // The "trade_code" and "is_refund" keys must match the ones read in onCreate.
        intent.putExtra("trade_code", tradeCode);
        intent.putExtra("is_refund", isRefund);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: the requestCode is %d, the resultCode is %d, the intent is %s", requestCode, resultCode, data);
        // The fragment sees the result before this activity decides whether to finish.
        payDetailFragment.onActivityResult(requestCode, resultCode, data);

        // Example: requestCode 1 with resultCode 9004 sets RESULT_OK and finishes, while
        // requestCode 1 with RESULT_CANCELED leaves the screen open.
        if (requestCode == 1
                && (resultCode == Activity.RESULT_OK || resultCode == 9004)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            String tradeCode = intent.getStringExtra("trade_code");
            // A missing flag defaults to the non-refund view.
            boolean needRefund = intent.getBooleanExtra("is_refund", false);
            payDetailFragment = PayDetailFragment.createFragment(tradeCode, needRefund);
        } else {
            // When there is no intent, no fragment is created; an error message is shown and the
            // activity finishes.
            SnackBarUtils.showShortSnackBar(getAppBar(), getString(R.string.data_error_please_retry));
            finish();
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return payDetailFragment;
    }

    @Override
    public PayComponent getComponent() {
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
