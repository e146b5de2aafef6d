/*
 * Shows the result of a pre-authorization step. getIntent packs a title, a TradeBaseModel and a
 * page type under "title", "model" and "pageType". onCreate reads them back, keeps the screen on
 * and builds PreAuthResultFragment, which onCreateFragment returns.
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
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthResultFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 预授权结果页面
 */

public class PreAuthResultActivity extends BaseActivity implements HasComponent<PayComponent> {

    public BaseFragment preAuthResultFragment;

    public static Intent getIntent(Context context, String title, TradeBaseModel model, int pageType) {
        Intent intent = new Intent(context, PreAuthResultActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("title", title);
        intent.putExtra("pageType", pageType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        TradeBaseModel model = intent.getParcelableExtra("model");
        String title = intent.getStringExtra("title");
        // An intent without "pageType" yields 1, so a caller that omits it gets the same page as
        // one that passes 1.
        int pageType = intent.getIntExtra("pageType", 1);
        // The fragment is built after super.onCreate. A missing model or title reaches the
        // fragment as null.
        preAuthResultFragment = PreAuthResultFragment.createFragment(title, model, pageType);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return preAuthResultFragment;
    }

    @Override
    public PayComponent getComponent() {
        // A new PayComponent with PayModule is built per call.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
