/*
 * Shows a failed trade. getIntent stores a ResultFailModel under "model", onCreate reads it back
 * into ResultFailFragment, and onCreateFragment returns that fragment. A PayComponent is offered
 * for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.ResultFailFragment;
import in.fenmevan.nearbymerchant.trade.model.ResultFailModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 交易失败结果页面
 */

public class ResultFailActivity extends BaseActivity implements HasComponent<PayComponent> {

    public BaseFragment resultFailFragment;

    public static Intent getIntent(Context context, ResultFailModel resultFailModel) {
        Intent intent = new Intent(context, ResultFailActivity.class);
        // The model is stored as a Parcelable, matching getParcelableExtra in onCreate. Changing
        // the key on only one side gives the fragment a null model.
        intent.putExtra("model", resultFailModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is built after super.onCreate and is only returned later, by
        // onCreateFragment.
        ResultFailModel resultFailModel = getIntent().getParcelableExtra("model");
        resultFailFragment = ResultFailFragment.createFragment(resultFailModel);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return resultFailFragment;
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
