package app.octopus.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Interface of the card SDK, which launches the screens of the framework app.
 * To start a flow (e.g. Enquiry)
 *     1.
 *          final Activity activity = this;
 *     2.
 *          LaunchStatus status = sdk.startEnquiry(activity, ApplicationType.TYPE_1, "123");
 *     3.
 *          //Handle the LaunchStatus / error.
 * To handle the result of the flow
 *     1.
 *          public void onActivityResult(int requestCode, int resultCode, Intent data) {
 *     2.
 *              PaymentResult result = sdk.handleResult(requestCode, resultCode, data);
 *              if (result != null) {
 *     3.
 *                  //Handle the Payment Result / error.
 *                  if(result.getResultCode() == ResultCode.SUCCESS){
 *                      //Payment Success
 *                  } else {
 *                      //Payment Failed
 *                  }
 *              }
 *          }
 *
 **/

public interface CardSdk {

    /**
     * Values handleResult produces from the framework app's result codes: 1001 SUCCESS, 1002
     * CANCELLED, 1003 FAILED, 1004 INVALID_INPUT, 1005 INCOMPLETE, 1006 FRAMEWORK_NOT_UP_TO_DATE,
     * 1007 NO_INCOMPLETE. Only SUCCESS comes with transaction details.
     */
    enum ResultCode{
        SUCCESS,
        FAILED,
        CANCELLED,
        INVALID_INPUT,
        INCOMPLETE,
        FRAMEWORK_NOT_UP_TO_DATE,
        NO_INCOMPLETE
    }

    /**
     * Returned by the start methods. SUCCESS only means the framework activity was started, not
     * that a payment went through. The outcome arrives later through handleResult.
     */
    enum LaunchStatus{
        SUCCESS,
        FRAMEWORK_NOT_FOUND,
        FRAMEWORK_NOT_UP_TO_DATE
    }

    /**
     * Sent to the framework app as name() under "application_type", so renaming or
     * reordering-by-name a constant changes the string the framework app receives.
     */
    enum ApplicationType{
        TYPE_0
        ,TYPE_1
        ,TYPE_2
        ,TYPE_3
        ,TYPE_4
        ,TYPE_5
        ,TYPE_6
        ,TYPE_7
        ,TYPE_8
        ,TYPE_9
        ,TYPE_10
        ,TYPE_11
    }



    /**
     * Launch the card enquiry screen of the framework app
     *
     * @param applicationType refer to ApplicationType enums for details
     * @param deviceId passed to the framework app as "deviceId"
     */
    LaunchStatus startEnquiry(Activity activity, ApplicationType applicationType, String deviceId);

    /**
     * Launch the incomplete transaction screen of the framework app
     *
     * @param applicationType refer to ApplicationType enums for details
     * @param hasSuccessScreen passed to the framework app as "has_success_screen"
     * @param hasStartAppLoading passed to the framework app as "has_start_app_loading"
     */
    LaunchStatus startIncomplete(Activity activity, ApplicationType applicationType, boolean hasSuccessScreen, boolean hasStartAppLoading);

    /**
     * Launch the tap card screen of the framework app
     *
     * @param applicationType refer to ApplicationType enums for details
     * @param receiptId only passed to the framework app when not empty
     * @param deviceId passed to the framework app as "deviceId"
     * @param hasSuccessScreen passed to the framework app as "has_success_screen"
     * @param hasStartAppLoading passed to the framework app as "has_start_app_loading"
     * @param isQrPayment for QR code payment (true), for other payment (false).
     */
    LaunchStatus  startTapCard(Activity activity, String token, String ticket, ApplicationType applicationType, String receiptId, String deviceId, boolean hasSuccessScreen, boolean hasStartAppLoading, boolean isQrPayment);


    /**
     * Handle the activity result of the framework app
     * @return the result, or null for another request code or an unknown result code
     */
    PaymentResult handleResult(int requestCode, int resultCode, Intent data);

}
