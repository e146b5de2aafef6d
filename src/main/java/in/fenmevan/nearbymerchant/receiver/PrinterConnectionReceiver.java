/*
 * Reacts to printer broadcasts. A disconnect shows a short toast. A failed connection or a printer
 * error reads a message from the extras, speaks it and posts a notification. Tapping the
 * notification opens the print plan screen, and any failure while building it is only logged.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.service.MyNotificationManager;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;

/**
 * 打印机连接Receiver
 */

public class PrinterConnectionReceiver extends BroadcastReceiver {

    /**
     * Extra key for the text that is both spoken and shown as the notification body.
     */
    public static final String ARG_PRINTER_CONNECTION_ERROR_MSG = "printer_connection_error_msg";

    public final void showPrinterErrorNotification(Context context, String msg) {
        try {
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            String title = context.getString(R.string.app_name);
            PendingIntent contentIntent = createPrintPlanIntent(context);

            MyNotificationManager.getInstance().createDefaultChannel(context);
            Notification notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setSmallIcon(PushPresenter.getNotifySmallIcon())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setContentIntent(contentIntent)
                    .setTicker(msg)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build();
            // Sound and vibration are set on the built Notification fields: the sound is the alarm
            // raw resource addressed by an android.resource URI, and default vibration is OR-ed
            // into the defaults bitmask.
            notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/"
                    + R.raw.alarm);
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            if (manager != null) {
                // The notification id is fixed, so each new printer error replaces the previous
                // notification instead of stacking.
                manager.notify(10000, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final PendingIntent createPrintPlanIntent(Context context) {
        // With FLAG_UPDATE_CURRENT and fixed request code 1, repeated calls reuse one
        // PendingIntent and refresh its extras from the newest intent.
        Intent intent = PrinterPlan.getPrintPlanIntent(context, "");
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return PendingIntent.getActivity(context, 1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void speakPrinterError(Context context, String msg) {
        //确保语音出现
        OrderAlertIntentService.startSpeak(context, msg);
        OrderAlertIntentService.startSpeak(context, msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and null actions are dropped here, because a switch on a null String
        // throws.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "in.fenmevan.nearbymerchant.ACTION_PRINTER_DISCONNECT":
                ToastUtil.showShort(context, context.getString(R.string.connect_printer_disconnect));
                break;

            case "in.fenmevan.nearbymerchant.ACTION_PRINTER_CONNECT_FAILED":
                //同下,合并为一个case
            case "in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR":
                // Nothing is spoken or shown when the broadcast has no extras. If the message key
                // is missing, getString returns null and that null is passed to both calls.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String errorMsg = extras.getString(ARG_PRINTER_CONNECTION_ERROR_MSG);
                    speakPrinterError(context, errorMsg);
                    showPrinterErrorNotification(context, errorMsg);
                }
                break;

            default:
                // do nothing
        }
    }
}
