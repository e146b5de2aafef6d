/*
 * Checks whether any installed app offers the card-acquiring service. It returns true when at
 * least one service matches an intent whose action and package are the same string.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 通联（AllinPay）收单服务是否装在本机
 */
public class AllInpayUtil {
    private static final String ALLINPAY_SERVICE = "com.brirara.apiservice";

    public static boolean hasAllInpayService(Context context) {
        Intent intent = new Intent(ALLINPAY_SERVICE);
        // Setting the package limits the match to that one app.
        intent.setPackage(ALLINPAY_SERVICE);
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
