/*
 * Starts a scan-to-pay or show-QR payment screen: getCallingIntent packs the payment mode, amount,
 * acquire model, merchant order number, camera id and timeout into Intent extras. onCreateFragment
 * reads them back under the same literal keys and hands them to a ScanAndQrCodeFragment.
 * getComponent builds the pay graph the fragment is injected from. The keys are plain strings
 * repeated in both methods, so renaming one means changing it in both places.
 */
package in.fenmevan.nearbymerchant.trade.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 扫码收款 / 展示二维码收款
 */
public class ScanAndQrCodeActivity extends BaseActivity implements HasComponent<PayComponent> {

    public static Intent getCallingIntent(Context context, String payMode, String amount,
                                          AcquirePayModel payModel, String outTradeNo,
                                          int cameraId, int timeOut) {
        Intent intent = new Intent(context, ScanAndQrCodeActivity.class);
        intent.putExtra("pay_mode", payMode);
        intent.putExtra("amount", amount);
        // Read back with getParcelableExtra, so the acquire model has to travel as a Parcelable.
        intent.putExtra("model", payModel);
        intent.putExtra("out_trade_no", outTradeNo);
        intent.putExtra("camera_id", cameraId);
        intent.putExtra("time_out", timeOut);
        return intent;
    }


    @Override
    public BaseFragment onCreateFragment() {
        // An Intent not built by getCallingIntent gives null strings and a null model, a camera id
        // of -1 and a timeout of 0.
        return ScanAndQrCodeFragment.newInstance(getIntent().getStringExtra("pay_mode"), getIntent().getStringExtra("amount"),
                getIntent().getParcelableExtra("model"), getIntent().getStringExtra("out_trade_no"),
                getIntent().getIntExtra("camera_id", -1), getIntent().getIntExtra("time_out", 0));
    }

    @Override
    public PayComponent getComponent() {
        // Each call builds a fresh component, so two calls yield two separate graphs.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
