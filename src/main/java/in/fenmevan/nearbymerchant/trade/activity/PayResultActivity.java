/*
 * Shows the outcome of a completed trade. The caller passes a TradeBaseModel, and onCreate reads
 * it back into PayResultFragment while keeping the screen on. A PayComponent is offered for
 * injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.PayResultFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 交易成功页面
 */

public class PayResultActivity extends BaseActivity implements HasComponent<PayComponent> {

    public BaseFragment payResultFragment;

    public static Intent getIntent(Context context, TradeBaseModel model) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // The model goes in as a Parcelable under "model", the key onCreate reads.
        intent.putExtra("model", model);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        TradeBaseModel model = intent.getParcelableExtra("model");
        // The fragment is built here, after super.onCreate, and onCreateFragment only returns it.
        // A missing extra passes a null model to createFragment.
        payResultFragment = PayResultFragment.createFragment(model);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return payResultFragment;
    }

    @Override
    public PayComponent getComponent() {
        // Builds a new component with PayModule on each call.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }

}
