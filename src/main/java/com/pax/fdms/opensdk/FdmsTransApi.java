/*
 * Launches a payment request in another app on the device and turns the returned result intent
 * into a typed response. doTrans checks that the package com.pax.fdms.base24 is installed and that
 * the request reports itself online. It then sends an explicit intent carrying the request's
 * bundle, using request code 100. When the activity result arrives, the caller passes it to
 * onResult, which decodes only results tagged with that same code. toResponse then picks the
 * Response class from the command type stored in the result extras.
 */
package com.pax.fdms.opensdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pax.tools.LogUtils;

/**
 * This class implements the {@link ITransAPI} interface
 */
public class FdmsTransApi implements ITransAPI {

    /**
     * Used both as the Context for the package check and as the activity that starts the payment
     * screen. Its activity result is what onResult expects to be handed.
     */
    public Activity activity;

    /**
     * Takes an {@link Activity} as parameter
     *
     * @param activity the activity to be used
     */
    public FdmsTransApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean doTrans(BaseRequest request) {
        // The package check runs first, so when base24 is missing the method returns false before
        // the request is inspected, and no intent is sent.
        if (!isBase24Installed(activity)) {
            return false;
        }

        // A request whose isOnline is false is refused here, with a log line and a false return,
        // before any intent is built.
        if (!request.isOnline()) {
            LogUtils.e("EDC API", "checkArgs fail");
            return false;
        }
        Uri uri = Uri.parse("pax_fdms_pay://com.pax.fdms.pay.payment.entry");
        Intent intent = new Intent("android.pax.fdms.paymentEntry");
        intent.setData(uri);
        // Setting the package makes the intent explicit, so only base24 can receive it. Without
        // the install check above, startActivityForResult would throw ActivityNotFoundException.
        intent.setPackage("com.pax.fdms.base24");
        // The request writes its own fields into a fresh Bundle, which is copied into the intent
        // extras. For example, a VoidMsg request adds its invoice number, detail flag and uid on
        // top of the base fields.
        intent.putExtras(request.fillBundle(new Bundle()));
        intent.putExtra("_fdms_sdk_version", 1);
        // Request code 100 must match the check in onResult; changing one without the other makes
        // every result come back null.
        activity.startActivityForResult(intent, 100);

        return true;
    }


    @Override
    public BaseResponse onResult(int requestCode, int responseCode, Intent intent) {
        // A result with another request code, or with no data intent, gives null rather than a
        // response.
        if (requestCode == 100 && intent != null)
            return toResponse(intent);
        else
            return null;
    }

    public final BaseResponse toResponse(@NonNull Intent intent) {
        // A result with no command type reads as 0, which matches no case below and so yields
        // null.
        int commandType = intent.getIntExtra("_fdms_command_type", 0);

        BaseResponse response;

        switch (commandType) {
            case 1:
                response = new PreAuthMsg.Response(intent.getExtras());
                break;
            case 2:
                response = new PreAuthVoidMsg.Response(intent.getExtras());
                break;
            case 3:
                response = new PreAuthCompMsg.Response(intent.getExtras());
                break;
            case 4:
                response = new PreAuthCompVoidMsg.Response(intent.getExtras());
                break;
            case 5:
                response = new SaleMsg.Response(intent.getExtras());
                break;
            // Each case should match a request's getCommandType. For example, a VoidMsg request
            // sends 6, and its result is parsed here by VoidMsg.Response.
            case 6:
                response = new VoidMsg.Response(intent.getExtras());
                break;
            case 7:
                response = new RefundMsg.Response(intent.getExtras());
                break;
            case 8:
                response = new OfflineMsg.Response(intent.getExtras());
                break;
            case 9:
                response = new AdjustMsg.Response(intent.getExtras());
                break;
            case 10:
                response = new DccOptOutMsg.Response(intent.getExtras());
                break;
            case 11:
                response = new SettleMsg.Response(intent.getExtras());
                break;
            case 12:
                response = new ReprintTransMsg.Response(intent.getExtras());
                break;
            case 13:
                response = new ReprintTotalMsg.Response(intent.getExtras());
                break;
            case 14:
                response = new TransReviewMsg.Response(intent.getExtras());
                break;
            case 15:
                response = new GetTransMsg.Response(intent.getExtras());
                break;
            case 16:
                response = new GetTotalMsg.Response(intent.getExtras());
                break;

            case 17:
                response = new InstalmentMsg.Response(intent.getExtras());
                break;
            default:
                response = null;
                break;
        }

        return response;
    }


    /**
     * Asks the package manager for the base24 package. An unknown package throws
     * NameNotFoundException, which is turned into false instead of being passed on.
     */
    public final boolean isBase24Installed(Context context) {
        boolean isInstalled;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.pax.fdms.base24", 0);
            isInstalled = (info != null);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }
}
