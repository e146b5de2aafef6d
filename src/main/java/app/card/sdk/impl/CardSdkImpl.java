/*
 * Implements CardSdk by launching screens of a separate framework app through explicit Intents and
 * turning that app's activity results into PaymentResult objects. Each of the three start methods
 * names a fixed package and activity. It puts its arguments in a Bundle, together with the
 * application type name and getSdkVersion(), and calls startActivityForResult with request code
 * 1000. The caller must later pass its onActivityResult arguments to handleResult, which
 * recognises only that request code.
 */
package app.card.sdk.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import app.octopus.sdk.CardSdk;
import app.octopus.sdk.PaymentResult;

/**
 * Implementation of the card SDK that starts the activities of the framework app
 * with request code 1000.
 **/
public class CardSdkImpl implements CardSdk{

    @Override
    public LaunchStatus startEnquiry(Activity activity, ApplicationType applicationType, String deviceId) {
        try {
            ComponentName cn = new ComponentName("com.octopuscards.octopusframework", "com.octopuscards.octopusframework.ui.cardoperation.activity.EnquiryCardActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            Bundle bundle = new Bundle();
            bundle.putString("application_type", applicationType.name());
            bundle.putString("sdk_version", getSdkVersion());
            bundle.putString("deviceId", deviceId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1000);
            return LaunchStatus.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return LaunchStatus.FRAMEWORK_NOT_FOUND;
        }
    }

    @Override
    public LaunchStatus startIncomplete(Activity activity, ApplicationType applicationType, boolean hasSuccessScreen, boolean hasStartAppLoading) {
        try {
            ComponentName cn = new ComponentName("com.octopuscards.octopusframework", "com.octopuscards.octopusframework.ui.cardoperation.activity.IncompleteActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            Bundle bundle = new Bundle();
            bundle.putString("application_type", applicationType.name());
            bundle.putString("sdk_version", getSdkVersion());
            bundle.putBoolean("has_success_screen", hasSuccessScreen);
            bundle.putBoolean("has_start_app_loading", hasStartAppLoading);
            // The incomplete flow always sends has_qr_payment as false, whereas startTapCard takes
            // it from the caller.
            bundle.putBoolean("has_qr_payment", false);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1000);
            return LaunchStatus.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return LaunchStatus.FRAMEWORK_NOT_FOUND;
        }
    }

    @Override
    public LaunchStatus startTapCard(Activity activity, String token, String ticket, ApplicationType applicationType, String receiptId, String deviceId, boolean hasSuccessScreen, boolean hasStartAppLoading, boolean hasQrPayment) {
        try {
            ComponentName cn = new ComponentName("com.octopuscards.octopusframework", "com.octopuscards.octopusframework.ui.cardoperation.activity.TapCardActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putString("ticket", ticket);
            bundle.putString("application_type", applicationType.name());
            bundle.putString("sdk_version", getSdkVersion());
            // isEmpty is true both for null and for "", so in either case the receiptId key is
            // left out of the Bundle rather than sent empty.
            if(!TextUtils.isEmpty(receiptId)) {
                bundle.putString("receiptId", receiptId);
            }
            bundle.putBoolean("has_success_screen", hasSuccessScreen);
            bundle.putBoolean("has_start_app_loading", hasStartAppLoading);
            bundle.putBoolean("has_qr_payment", hasQrPayment);
            bundle.putString("deviceId", deviceId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1000);
            return LaunchStatus.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return LaunchStatus.FRAMEWORK_NOT_FOUND;
        }
    }

    @Override
    public PaymentResult handleResult(int requestCode, int resultCode, Intent data) {
        // Result codes 1001 to 1007 come from the framework app. Only SUCCESS carries the result
        // Intent so its extras can be read; the other outcomes keep just their code. The numbers
        // do not follow enum order: for example, 1004 is INVALID_INPUT and 1005 is INCOMPLETE.
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                return new PaymentResult(ResultCode.SUCCESS, data);
            }
            else if (resultCode == 1002) {
                return new PaymentResult(ResultCode.CANCELLED);
            }
            else if (resultCode == 1003) {
                return new PaymentResult(ResultCode.FAILED);
            }
            else if (resultCode == 1005) {
                return new PaymentResult(ResultCode.INCOMPLETE);
            }
            else if (resultCode == 1004) {
                return new PaymentResult(ResultCode.INVALID_INPUT);
            }else if (resultCode == 1006) {
                return new PaymentResult(ResultCode.FRAMEWORK_NOT_UP_TO_DATE);
            }else if (resultCode == 1007) {
                return new PaymentResult(ResultCode.NO_INCOMPLETE);
            }
        }
        // Any other request code, or a result code outside the seven handled, such as
        // Activity.RESULT_OK (-1), yields null, so callers must null-check.
        return null;
    }
    
    /**
     * Sent as sdk_version in every launch Bundle.
     */
    public String getSdkVersion() {
        return "1.0.11";
    }

}
