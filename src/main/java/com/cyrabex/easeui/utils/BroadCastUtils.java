package com.cyrabex.easeui.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Broadcasts a swipe-card result to the receivers of this app only (the intent is bound to the
 * app's package), with the result under "pay_result_data".
 */
public class BroadCastUtils {
    public static void sendLocalBroadcast(Context context, String action, Serializable data) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("pay_result_data", data);
        context.sendBroadcast(intent);
    }
}
