/*
 * Runs the push connection as a foreground service. onCreate sets up logging, holds a Wi-Fi lock
 * and initializes the ServiceProxy. Each start command then posts the ongoing notification,
 * refreshes the user id for statistics, optionally rebuilds the printer connection, and asks the
 * proxy to connect the WebSocket. onDestroy reverses this: it releases log resources, leaves the
 * foreground, drops the Wi-Fi lock and shuts the proxy down. User id and log upload settings come
 * through PrinterConfigUtils from the share_data provider.
 */
package in.fenmevan.nearbymerchant.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.push.proxy.ServiceProxy;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WebSocketService extends Service {

    /**
     * Set in onCreate. onStartCommand uses it without a null check, relying on the Service
     * lifecycle calling onCreate first.
     */
    public ServiceProxy serviceProxy;
    /**
     * Created with the service and returned from every onBind.
     */
    public ServiceBinder binder = new ServiceBinder();
    /**
     * Null until acquireWifiLock runs and again after releaseWifiLock.
     */
    public WifiManager.WifiLock wifiLock;
    /**
     * Shared by the channel created in createNotification and the builder that posts to it.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "websocket_service";

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MerchantEnvironment.initLogTools(getApplicationContext());

        initLogger();

        Timber.i("ws_ser_start");

        // The lock is held for the service's whole life and released in onDestroy.
        acquireWifiLock();

        Timber.d("ws_ser_start onCreate()");
        serviceProxy = ServiceProxy.getInstance();
        // The proxy is kept in serviceProxy for onStartCommand, the binder and onDestroy.
        serviceProxy.init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CyrabexLogLibrary.getInstance().releaseRes(getApplicationContext());

        // Passing true also removes the ongoing notification posted in onStartCommand.
        stopForeground(true);
        Timber.i("onDestroy ...... ");

        releaseWifiLock();

        if (serviceProxy != null) {
            serviceProxy.shutdown();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.d("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Foreground is re-entered on every start with notification id 1, so repeated starts
        // replace the same notification instead of adding new ones.
        Notification notification = createNotification();

        startForeground(1, notification);

        // Runs on every start, but the user id is fetched from the provider only when the log
        // library has none cached.
        setupUserId();

        if (intent != null) {
            Timber.d("onStartCommand intent != null");
        } else {
            Timber.d("onStartCommand service restart by System");
        }

        if (intent != null) {
            // The command arrives as a Serializable enum extra named "command". An absent or
            // unhandled command leaves only the connect step below.
            Command command = (Command) intent.getSerializableExtra("command");
            Timber.d("onStartCommand: Command = %s", command);

            if (command != null) {
                switch (command) {
                    case COMMAND_PRINTER_CHANGED:
                        serviceProxy.initPrinterConnection(this, true);
                        break;
                    default:
                        break;
                }
            }

        }
        // Connect is requested on every start, including a system restart that passes a null
        // intent.
        serviceProxy.connectWs();

        // Service.onStartCommand returns START_STICKY unless the app targets a very old SDK. A
        // killed service is then recreated and started again with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static accessor that ServiceBinder uses to reach the enclosing instance's proxy.
     */
    public static ServiceProxy getServiceProxy(WebSocketService service) {
        return service.serviceProxy;
    }

    /**
     * Lollipop and later get the alpha-only icon; older versions use the launcher icon.
     */
    public static int getNotifySmallIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification_alpha;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Opens the print-plan screen built by PrinterPlan with an empty argument. Request code 1 with
     * FLAG_UPDATE_CURRENT keeps a single PendingIntent and refreshes its extras. Android 12 and
     * later require either FLAG_IMMUTABLE or FLAG_MUTABLE.
     */
    public final PendingIntent createContentIntent(Context context) {
        Intent gotoIntent = PrinterPlan.getPrintPlanIntent(context, "");
        gotoIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent intent = PendingIntent.getActivity(context, 1, gotoIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return intent;
    }

    /**
     * Reuses the user_id extra already held by the log library. When that is empty, it queries the
     * provider and stores the result there, then hands the id, possibly null, to NearStatistic.
     */
    public final void setupUserId() {
        CyrabexLogLibrary instance = CyrabexLogLibrary.getInstance();
        String user_id = instance.getExtraParam("user_id");
        if (TextUtils.isEmpty(user_id)) {
            user_id = PrinterConfigUtils.getUserId(getApplicationContext());
            instance.addExtraParam("user_id", user_id);
        }
        NearStatistic.setUserId(getApplicationContext(), user_id);
    }


    public final Notification createNotification() {

        // Channels exist only from Android O. Creating an existing channel again does not add a
        // duplicate, so calling this on every start leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.print_order_receiving), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(getString(R.string.print_order_receiving));
        builder.setContentText(getString(R.string.print_notification_content));
        builder.setShowWhen(true);
        builder.setTicker(getString(R.string.print_start_receive_order));
        // Marked ongoing and kept when tapped.
        builder.setOngoing(true);
        builder.setAutoCancel(false);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(getNotifySmallIcon());
        builder.setContentIntent(createContentIntent(this));

        return builder.build();
    }

    /**
     * Builds the log library with the provider's user id as an extra parameter and auto-upload set
     * from isUpload2Server, then initializes it with the application context.
     */
    public final void initLogger() {
        String userId = PrinterConfigUtils.getUserId(getApplicationContext());
        boolean upload2Server = PrinterConfigUtils.isUpload2Server(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        CyrabexLogLibrary logLibrary = new CyrabexLogLibrary.Builder()
                .autoUpload(upload2Server)
                .extraParams(params)
                .build();
        logLibrary.init(this.getApplicationContext());

    }

    /**
     * Nulling the field lets a later acquireWifiLock create a fresh lock.
     */
    public final void releaseWifiLock() {
        if (wifiLock != null) {
            wifiLock.release();
            wifiLock = null;
        }
    }

    /**
     * With reference counting off, one release undoes any number of acquire calls. The lock is
     * reused while wifiLock is non-null, so repeated calls hold a single lock.
     */
    @SuppressLint("InvalidWakeLockTag")
    public final void acquireWifiLock() {
        if (wifiLock == null) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiLock = wifiManager.createWifiLock("wifi_lock_tag");
            wifiLock.setReferenceCounted(false);
        }
        wifiLock.acquire();
    }

    /**
     * Adds no behavior beyond the base Service. Binding to it throws
     * UnsupportedOperationException, so it can only be used as a started service.
     */
    public static class DaemonInnerService extends Service {

        public DaemonInnerService() {
        }

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }
    }

    /**
     * Gives bound clients the ServiceProxy of the enclosing service instance rather than the
     * service itself.
     */
    public class ServiceBinder extends Binder {
        public ServiceProxy getService() {
            return WebSocketService.getServiceProxy(WebSocketService.this);
        }
    }

}
