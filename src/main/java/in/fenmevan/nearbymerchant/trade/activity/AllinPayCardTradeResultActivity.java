/*
 * Shows the result of an AllinPay card trade. getCallingIntent packs the response entity, business
 * code and third-party flag into extras under the PARAMS_ keys. onCreateFragment reads them back
 * under the same keys to build AllinPayCardTradeResultFragment, and a PayComponent with PayModule
 * is offered for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.AllinPayCardTradeResultFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class AllinPayCardTradeResultActivity extends BaseActivity implements HasComponent<PayComponent> {

    /**
     * These keys tie getCallingIntent to onCreateFragment. Renaming one side without the other
     * makes the fragment receive null or the default value.
     */
    public static final String PARAMS_RESULT_ENTITY = "parameter_result_entity";
    public static final String PARAMS_RESULT_TRADE_BUSICD = "parameter_result_trade_busicd";
    public static final String PARAMS_RESULT_FROM_THRID_APP = "parameter_result_from_thrid_app";

    public AllinPayCardTradeResultFragment resultFragment;

    public static Intent getCallingIntent(Context context,
                                          AllinPayCardTradeResponseEntity entity,
                                          String busicd,
                                          boolean isThirdApp) {
        Intent intent = new Intent();
        // The entity goes in through the Parcelable overload, which matches getParcelableExtra on
        // the reading side.
        intent.putExtra(PARAMS_RESULT_ENTITY, entity);
        intent.putExtra(PARAMS_RESULT_TRADE_BUSICD, busicd);
        intent.putExtra(PARAMS_RESULT_FROM_THRID_APP, isThirdApp);
        intent.setClass(context, AllinPayCardTradeResultActivity.class);

        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        Intent intent = getIntent();
        AllinPayCardTradeResponseEntity entity = intent.getParcelableExtra(PARAMS_RESULT_ENTITY);
        String busicd = intent.getStringExtra(PARAMS_RESULT_TRADE_BUSICD);
        // An intent without the flag counts as not coming from a third-party app.
        boolean isThirdApp = intent.getBooleanExtra(PARAMS_RESULT_FROM_THRID_APP, false);

        resultFragment = AllinPayCardTradeResultFragment.newInstance(entity, busicd, isThirdApp);

        return resultFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PayComponent getComponent() {
        // A fresh component is built on every call.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
