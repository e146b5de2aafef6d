/*
 * Starts and stops the push SDK for a logged-in merchant. startService does nothing without a
 * login. Otherwise it passes the SDK a notification id and, on Android 8.0 and later, a
 * low-priority service notification. It then initialises the SDK with the push server URL and
 * QFPushIntentService as the service class.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstUrl;

import cyrabex.pushlibrary.QFPushManager;

import timber.log.Timber;

public class PushManager {

    public static PushManager instance;
    public Context context;

    public PushManager(Context context) {
        this.context = context;
    }

    /**
     * The first context passed is kept for the life of the process; later calls return the same
     * instance whatever context they pass.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }

        return instance;
    }

    public void startService() {
        if (!UserCache.getInstance(context).hasLogin()) {
            Timber.d("No login, don't init push server.");
            return;
        }

        QFPushManager.setLogFlag(false);

        int notificationId = 1;
        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The default channel takes the package name as its id, the same id given to the
            // builder below. This makes sure the channel exists before the notification that
            // refers to it is built.
            MyNotificationManager.getInstance().createDefaultChannel(context);
            notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setOngoing(false)
                    .setContentTitle("CyraBex FenmeVan")
                    .setContentText("Notification Service is running")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build();
            QFPushManager.Config(notificationId, notification);
        } else {
            // Before 8.0 the SDK gets only the id 1 and no notification.
            QFPushManager.Config(notificationId, null);
        }

        QFPushManager.init(context, ConstUrl.getPushUrl(context), QFPushIntentService.class);
    }

    public void stopService() {
        QFPushManager.closeSDK();
    }

}
