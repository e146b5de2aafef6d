/*
 * Runs an Octopus SDK flow for a caller and reports the outcome through the activity result.
 * onCreate reads the op type from the intent and either starts a tap-card payment with token,
 * ticket, receipt id and device id, or starts a card enquiry with the device id alone. A launch
 * that does not return SUCCESS ends the screen at once with an error message. When the SDK screen
 * returns, onActivityResult maps its result code to payment details, a cancellation or an
 * "error_msg" extra, or it resumes an incomplete transaction instead. The static helpers build the
 * launch intents whose extras onCreate reads.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cyrabex.qtsdk.ui.QFBaseActivity;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;

import app.octopus.sdk.OctopusSdk;
import app.octopus.sdk.PaymentResult;
import app.octopus.sdk.impl.OctopusSdkImpl;

public class OctopusTradeActivity extends QFBaseActivity {
    private static final String ARG_TOKEN = "token";
    private static final String ARG_TICKET = "ticket";
    private static final String ARG_RECEIPT_ID = "receipt_id";
    private static final String ARG_DEVICE_ID = "device_id";
    private static final String ARG_HAS_SUCCESS_SCREEN = "has_success_screen";
    private static final String ARG_SHOW_QRCODE = "show_qrcode";
    /**
     * Created in onCreate before either launch path runs, and shared by startCardTrade and
     * cardEnquiry.
     */
    private OctopusSdk mCardManager;

    /**
     * Remembered from the trade launch so that a resumed incomplete transaction uses the same
     * success-screen setting. It stays true on the enquiry path.
     */
    private boolean mHasSuccessScreen = true;

    /**
     * Used both when the whole activity result is RESULT_CANCELED and when the SDK reports
     * CANCELLED; the caller gets an empty intent in both cases.
     */
    private void cancelResult() {
        finishActivityWithResult(Activity.RESULT_CANCELED, new Intent());
    }

    private void cardEnquiry(String deviceId) {
        OctopusSdk.LaunchStatus status = mCardManager.startEnquiry(OctopusTradeActivity.this, OctopusSdk.ApplicationType.TYPE_1, deviceId);
        // Only a launch that is not SUCCESS finishes the screen here. On SUCCESS the activity
        // stays open and waits for onActivityResult.
        if (status != OctopusSdk.LaunchStatus.SUCCESS) {
            String msg = "The CardFramework apk has not been installed or not the latest version.";
            errorResult(msg);
        }
    }

    /**
     * Copies six PaymentResult fields into fixed "octopus_*" extra names; callers read the payment
     * details under these keys.
     */
    private void successResult(PaymentResult result) {
        Intent intent = new Intent();
        intent.putExtra("octopus_reference", result.getReference());
        intent.putExtra("octopus_no", result.getOctopusNo());
        intent.putExtra("octopus_transaction_amount", result.getTransactionAmount());
        intent.putExtra("octopus_remaining_value", result.getRemainingValue());
        intent.putExtra("octopus_payment_time", result.getPaymentTime());
        intent.putExtra("octopus_account_id", result.getAccountId());
        finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    private void errorResult(String msg) {
        Intent intent = new Intent();
        intent.putExtra("error_msg", msg);
        // Errors come back as RESULT_OK with only an "error_msg" extra, so a caller tells failure
        // from success by whether that extra is present, not by the result code.
        finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    private void startCardTrade(String token, String ticket, String receiptId, String deviceId,
                                boolean showQrcode, boolean showSuccessScreen) {
        // Stored before the launch so the INCOMPLETE branch of onActivityResult can reuse it
        // later.
        mHasSuccessScreen = showSuccessScreen;
        // After deviceId the SDK receives the success-screen flag, a constant true, and then the
        // QR-code flag, which is a different order from this method's own parameters.
        OctopusSdk.LaunchStatus status = mCardManager.startTapCard(OctopusTradeActivity.this, token, ticket,
                OctopusSdk.ApplicationType.TYPE_1, receiptId, deviceId, showSuccessScreen, true, showQrcode);

        if (status != OctopusSdk.LaunchStatus.SUCCESS) {
            String msg = "The CardFramework apk has not been installed or not the latest version.";
            errorResult(msg);
        }
    }


    @Override
    public QFBasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public void initView(Toolbar toolbar) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled activity result stops here before handleResult, so the switch below never
        // sees it.
        if (resultCode == RESULT_CANCELED) {
            cancelResult();
            return;
        }

        OctopusSdk sdk = new OctopusSdkImpl();
        // handleResult turns the raw request code, result code and data into a PaymentResult, and
        // that result's own code chooses the branch.
        PaymentResult result = sdk.handleResult(requestCode, resultCode, data);
        // Stays "unknown error" for any result code that matches no case, and is then passed to
        // errorResult below.
        String errorMsg = "unknown error";
        OctopusSdk.ResultCode resultCode1 = result.getResultCode();
        switch (resultCode1) {
            case SUCCESS:
                successResult(result);
                return;
            case CANCELLED:
                cancelResult();
                return;
            case FRAMEWORK_NOT_UP_TO_DATE:
                errorMsg = "CardFramework apk requires app updating";
                break;
            case INVALID_INPUT:
                errorMsg = "params error";
                break;
            case FAILED:
                errorMsg = "Octopus trade failed";
                break;
            case INCOMPLETE:
                // Resumes the pending transaction instead of finishing. Its outcome arrives
                // through this same method again, and it reuses the success-screen flag saved by
                // startCardTrade.
                sdk.startIncomplete(this, OctopusSdk.ApplicationType.TYPE_1, mHasSuccessScreen, true);
                return;
            case NO_INCOMPLETE:
                errorMsg = "There has been no incomplete transaction before";
                break;
        }

        errorResult(errorMsg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolBar().setVisibility(View.GONE);
        mCardManager = new OctopusSdkImpl();
        Intent intent = getIntent();
        // With no launch intent the screen finishes before any SDK call is made.
        if (getIntent() == null) {
            finishActivity();
            return;
        }

        // A missing op type defaults to collection. A value that is neither 1 nor 2 matches no
        // case, and nothing is launched.
        int opType = intent.getIntExtra(OctopusCardCollectionActivity.ARG_OP_TYPE, OctopusCardCollectionActivity.OP_TYPE_COLLECTION);
        switch (opType) {
            case OctopusCardCollectionActivity.OP_TYPE_COLLECTION:
                String token = intent.getStringExtra(ARG_TOKEN);
                String ticket = intent.getStringExtra(ARG_TICKET);
                String receiptId = intent.getStringExtra(ARG_RECEIPT_ID);
                String deviceId = intent.getStringExtra(ARG_DEVICE_ID);
                // Both flags default to true when the caller omits them.
                boolean showSuccess = intent.getBooleanExtra(ARG_HAS_SUCCESS_SCREEN, true);
                boolean showQr = intent.getBooleanExtra(ARG_SHOW_QRCODE, true);
                // The QR flag is passed before the success flag, matching the parameter order of
                // the private startCardTrade.
                startCardTrade(token, ticket, receiptId, deviceId, showQr, showSuccess);
                break;
            case OctopusCardCollectionActivity.OP_TYPE_CARD_ENQUIRY:
                deviceId = intent.getStringExtra(ARG_DEVICE_ID);
                cardEnquiry(deviceId);
                break;
        }
    }

    /**
     * Builds the intent but does not start it; the caller launches it and reads the outcome from
     * the activity result. The op type is set to collection explicitly.
     */
    public static Intent startCardTrade(Activity activity, String token, String ticket, String receiptId,
                                        String deviceId, boolean showQrcode, boolean showSuccessScreen) {
        Intent starter = new Intent();
        starter.setClass(activity, OctopusTradeActivity.class);
        starter.putExtra(ARG_TOKEN, token);
        starter.putExtra(ARG_TICKET, ticket);
        starter.putExtra(ARG_RECEIPT_ID, receiptId);
        starter.putExtra(ARG_DEVICE_ID, deviceId);
        starter.putExtra(ARG_DEVICE_ID, deviceId);
        starter.putExtra(ARG_HAS_SUCCESS_SCREEN, showSuccessScreen);
        starter.putExtra(ARG_SHOW_QRCODE, showQrcode);
        starter.putExtra(OctopusCardCollectionActivity.ARG_OP_TYPE, OctopusCardCollectionActivity.OP_TYPE_COLLECTION);
        return starter;
    }

    /**
     * The enquiry intent carries only the device id and the op type, so the trade extras read in
     * onCreate are absent on this path.
     */
    public static Intent cardEnquiry(Activity activity, String deviceId) {
        Intent starter = new Intent();
        starter.setClass(activity, OctopusTradeActivity.class);
        starter.putExtra(ARG_DEVICE_ID, deviceId);
        starter.putExtra(OctopusCardCollectionActivity.ARG_OP_TYPE, OctopusCardCollectionActivity.OP_TYPE_CARD_ENQUIRY);
        return starter;
    }


}
