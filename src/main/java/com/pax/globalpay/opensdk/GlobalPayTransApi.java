/*
 * Sends a payment request to the GlobalPay app and turns the app's reply into a typed response
 * object. doTrans checks that the app is installed and that the request is valid, then starts the
 * app's payment activity with the request's bundle and request code 100. onResult accepts only
 * that request code and non-null data, and passes the data to parseResponse. parseResponse picks
 * the response class from the command type in the reply. The held activity is used for the
 * installation check, the caller's package name and the launch.
 */
package com.pax.globalpay.opensdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pax.tools.LogUtils;

/**
 * This class provides APIs to interact with GlobalPay APP.
 * <p>
 * Snippet Usage:
 * <pre>
 *  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 *      BaseResponse response = mGlobalPayTransApi.onResult(requestCode, resultCode, data);
 *      if (response != null) {
 *          // handle the response
 *      }
 *  }
 * </pre>
 */
public class GlobalPayTransApi implements ITransAPI {

    /**
     * Must be set before doTrans is called, because it supplies the Context, the caller's package
     * name and startActivityForResult.
     */
    public Activity activity;

    public GlobalPayTransApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * A reply without the command type extra reads as 0 and, like any value outside 1 to 15,
     * returns null. Each code matches a request's getCommandType; for example, 6 builds a
     * VoidMsg.Response from the reply's extras.
     */
    public final BaseResponse parseResponse(@NonNull Intent data) {
        int commandType = data.getIntExtra("_globalpay_command_type", 0);

        switch (commandType) {
            case 1:
                return new PreAuthMsg.Response(data.getExtras());
            case 2:
                return new PreAuthVoidMsg.Response(data.getExtras());
            case 3:
                return new PreAuthCompMsg.Response(data.getExtras());
            case 4:
                return new PreAuthCompVoidMsg.Response(data.getExtras());
            case 5:
                return new SaleMsg.Response(data.getExtras());
            case 6:
                return new VoidMsg.Response(data.getExtras());
            case 7:
                return new RefundMsg.Response(data.getExtras());
            case 8:
                return new OfflineMsg.Response(data.getExtras());
            case 9:
                return new AdjustMsg.Response(data.getExtras());
            case 10:
                return new DccOptOutMsg.Response(data.getExtras());
            case 11:
                return new SettleMsg.Response(data.getExtras());
            case 12:
                return new ReprintTransMsg.Response(data.getExtras());
            case 13:
                return new ReprintTotalMsg.Response(data.getExtras());
            case 14:
                return new GetTransMsg.Response(data.getExtras());
            case 15:
                return new GetTotalMsg.Response(data.getExtras());
            default:
                break;
        }
        return null;
    }

    public final boolean isGlobalPayInstalled(Context context) {
        boolean installed;
        try {
            // A missing package throws NameNotFoundException, which is caught and reported as
            // false rather than passed on.
            installed = context.getPackageManager().getPackageInfo("com.pax.globalpay", 0) != null; //packagename of Global Pay
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public boolean doTrans(BaseRequest request) {
        // The installation check runs first and returns false without logging, so the caller
        // cannot tell it apart from an invalid request by the return value alone.
        if (!isGlobalPayInstalled(activity)) {
            return false;
        }
        if (!request.isValid()) {
            LogUtils.e("EDC API", "checkArgs fail");
            return false;
        }

        Uri href = Uri.parse("pax_global_pay://com.pax.global.pay.payment.entry");
        Intent it = new Intent("android.pax.globalpay.paymentEntry");
        it.setData(href);
        // Setting the package keeps the intent from resolving to any app other than
        // com.pax.globalpay.
        it.setPackage("com.pax.globalpay");

        Bundle reqBundle = request.toBundle(new Bundle());

        it.putExtras(reqBundle);
        // These extras are added after the request bundle, so they replace any request keys with
        // the same names.
        it.putExtra("_globalpay_sdk_version", 1);
        it.putExtra("_globalpay_app_package", activity.getPackageName());
        // The request code 100 must match the check in onResult, or the reply is ignored.
        activity.startActivityForResult(it, 100);
        return true;
    }

    @Override
    public BaseResponse onResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or null data, returns null.
        if (requestCode == 100 && data != null) {
            return parseResponse(data);
        }

        return null;
    }


}
