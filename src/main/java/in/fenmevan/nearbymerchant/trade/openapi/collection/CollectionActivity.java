/*
 * Runs a payment-collection screen: it reads the amount, pay model, trade number, camera id and
 * timeout from the launching intent and shows one of three fragments based on the pay model's pay
 * type. While the screen is open it keeps an entry of type 1001 in OutsideTradeRunQueue. The entry
 * is added when the fragment is created and removed in onDestroy. If no result was recorded for
 * that type by then, onDestroy first stores a "Cancel" result. The activity also builds the
 * PayComponent that its fragments use for injection.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.log.ClientLogBroadCastUtils;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideRequestDataBean;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.openapi.collection.octopus.OctopusTradeFragment;
import in.fenmevan.nearbymerchant.trade.openapi.collection.payme.PayMeTradeFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import timber.log.Timber;

public class CollectionActivity extends BaseActivity implements HasComponent<PayComponent> {
    public static final String ARG_ACQUIRE_PAY_MODEL = "acquire_pay_model";
    public static final String ARG_ACQUIRE_AMOUNT = "acquire_amount";
    public static final String ARG_ACQUIRE_OUT_TRADE_NO = "acquire_out_trade_no";
    public static final String ARG_ACQUIRE_CAMERA_ID = "acquire_camera_id";
    public static final String ARG_ACQUIRE_TIME_OUT = "acquire_time_out";
    public static final String ARG_ACQUIRE_INVOKE_FROM_THIRD_APP = "acquire_invoke_from_third_app";

    public BaseFragment<?> currentFragment;
    public int cameraId;
    public int timeOut;

    /**
     * Shorter overload that always passes invokeFromThirdApp = true, the same value
     * onCreateFragment uses when that extra is missing.
     */
    public static Intent getCallingIntent(Context context, long amount, AcquirePayModel payModel, String outTradeNo, int cameraId, int timeOut) {
        return getCallingIntent(context, amount, payModel, true, outTradeNo, cameraId, timeOut);
    }

    /**
     * Writes one extra per ARG_ key. onCreateFragment reads them back with defaults: amount 0,
     * camera id -1 and timeout 0 when a key is missing.
     */
    public static Intent getCallingIntent(Context context, long amount, AcquirePayModel payModel, boolean invokeFromThirdApp, String outTradeNo, int cameraId, int timeOut) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionActivity.class);
        intent.putExtra(ARG_ACQUIRE_PAY_MODEL, payModel);
        intent.putExtra(ARG_ACQUIRE_AMOUNT, amount);
        intent.putExtra(ARG_ACQUIRE_INVOKE_FROM_THIRD_APP, invokeFromThirdApp);
        intent.putExtra(ARG_ACQUIRE_OUT_TRADE_NO, outTradeNo);
        intent.putExtra(ARG_ACQUIRE_CAMERA_ID, cameraId);
        intent.putExtra(ARG_ACQUIRE_TIME_OUT, timeOut);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // currentFragment stays null when onCreateFragment bailed out on a missing intent, so
        // results are forwarded only when a fragment exists.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientLogUtil.log("CollectionActivity  onCreate");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public BaseFragment<?> onCreateFragment() {
        Intent intent = getIntent();
        // Without an intent the activity finishes and no fragment is created. A missing pay model,
        // by contrast, throws below instead of finishing.
        if (intent == null) {
            Timber.e("the calling intent is null.");
            finishActivity();
            return null;
        }
        long amount = intent.getLongExtra(ARG_ACQUIRE_AMOUNT, 0L);
        String outTradeNo = intent.getStringExtra(ARG_ACQUIRE_OUT_TRADE_NO);
        // These are stored in fields rather than locals so the activity keeps them after creation.
        // -1 means no manual camera was requested, and CollectionFragment checks for that value.
        cameraId = intent.getIntExtra(ARG_ACQUIRE_CAMERA_ID, -1);
        timeOut = intent.getIntExtra(ARG_ACQUIRE_TIME_OUT,0);
        AcquirePayModel payModel = intent.getParcelableExtra(ARG_ACQUIRE_PAY_MODEL);
        if (payModel == null) {
            throw new IllegalArgumentException("acquire_pay_model must not be null.");
        }
        boolean invokeFromThirdApp = intent.getBooleanExtra(ARG_ACQUIRE_INVOKE_FROM_THIRD_APP, true);
        OutsideRequestDataBean bean = new OutsideRequestDataBean();
        // The queue entry is added before the fragment is chosen, so every pay type registers it,
        // and onDestroy always removes it.
        OutsideTradeRunQueue.getInstance().inQueue(1001,bean);
        // getPayType() must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (payModel.getPayType()) {
            case "octopus":
                ClientLogUtil.log("CollectionActivity  OCTOPUS");
                currentFragment = OctopusTradeFragment.newInstance(amount, payModel, invokeFromThirdApp, outTradeNo);
                break;
            case "payme":
                ClientLogUtil.log("CollectionActivity  PAY_ME");
                currentFragment = PayMeTradeFragment.newInstance(amount, payModel, invokeFromThirdApp, outTradeNo);
                break;
            // Only the generic fragment receives cameraId and timeOut. The octopus and payme
            // fragments receive invokeFromThirdApp instead.
            default:
                ClientLogUtil.log("CollectionActivity  default");
                currentFragment = CollectionFragment.newInstance(amount, cameraId, outTradeNo, timeOut, payModel);
                break;
        }
        return currentFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientLogUtil.log("CollectionActivity  onDestroy");
        // The cancel result is stored only while no result exists for type 1001, so a completed
        // trade is never overwritten. It must run before outQueue, which removes the entry.
        if (TextUtils.isEmpty(OutsideTradeRunQueue.getInstance().getResultByType(1001))) {
            OutSideTradeResultUtil.setCancelResult(false, 1001, "Cancel");
        }
        OutsideTradeRunQueue.getInstance().outQueue(1001);
        ClientLogBroadCastUtils.sendLocalBroadcast(this, "in.fenmevan.action.upload_client_log");
    }

    @Override
    public PayComponent getComponent() {
        // Builds a new component on every call. CollectionFragment calls this through
        // getComponent(PayComponent.class) in onAttach.
        return DaggerPayComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule()).build();
    }


}
