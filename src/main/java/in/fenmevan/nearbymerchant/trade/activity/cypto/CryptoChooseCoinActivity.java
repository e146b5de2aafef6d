/*
 * Hosts the coin-selection screen of a crypto payment. getCallingIntent packs an AcquirePayModel
 * and an amount string into the Intent, onCreate reads them back into fields, and onCreateFragment
 * hands them to CryptoChooseCoinFragment. getComponent builds a PayComponent for injection.
 */
package in.fenmevan.nearbymerchant.trade.activity.cypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoChooseCoinFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * @Description: 选择币种
 */
public class CryptoChooseCoinActivity extends BaseActivity implements HasComponent<PayComponent> {

    public AcquirePayModel payModel;
    public String amount;

    /**
     * onCreate reads the extras back by these same keys, so the keys must match; the model travels
     * as a Parcelable.
     */
    public static Intent getCallingIntent(Context context, AcquirePayModel acquirePayModel, String amount) {
        Intent intent = new Intent();
        intent.setClass(context, CryptoChooseCoinActivity.class);
        intent.putExtra("arg_acq_model", acquirePayModel);
        intent.putExtra("arg_amount", amount);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras leave payModel and amount null, and those nulls are passed on to the
        // fragment.
        payModel = intent.getParcelableExtra("arg_acq_model");
        amount = intent.getStringExtra("arg_amount");
    }

    @Override
    public BaseFragment onCreateFragment() {
        return CryptoChooseCoinFragment.newInstance(payModel, amount);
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
