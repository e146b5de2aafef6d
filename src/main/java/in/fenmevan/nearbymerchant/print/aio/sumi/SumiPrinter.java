/*
 * Binds to the woyou print service through an explicit package intent and, when the binder
 * arrives, stores its interface and passes a new SumiConnection to the callback given to connect.
 * The flow is connect, then bindWoyouService, then onServiceConnected, which runs later and
 * triggers notifyConnectSuccess. The connected flag and woyouService are shared between the binder
 * callbacks and isConnected, and unbinding clears the flags itself.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * This class contains configurations and APIs related to Sumi printer service.
 */

public class SumiPrinter extends BaseAioPrinter {

    public Context context;
    public Printer.ConnectCallBack connectCallBack;

    public IWoyouService woyouService;
    public WoyouServiceConnection serviceConnection;
    /**
     * Set when the binder arrives and cleared on unbind or service loss; bound instead tracks
     * whether a bind was attempted.
     */
    public boolean connected = false;
    private boolean bound = false;

    public SumiPrinter(Context context) {
        this.context = context;
    }

    /**
     * Connect to the print service.
     */
    @Override
    public void connect(@NonNull Printer.ConnectCallBack callBack) {
        // Stored before binding because the result is delivered later from the service connection
        // callback.
        connectCallBack = callBack;
        bindWoyouService(context);
    }

    /**
     * unbind from the service.
     *
     */
    @Override
    public void disConnect() {
        // Unbinds only while bound, so a second call does nothing.
        if (bound) {
            unbindWoyouService(context);
        }
    }

    /**
     * connect status check.
     * @return {@code true} when the service is bound and connected, otherwise {@code false}
     */
    @Override
    public boolean isConnected() {
        // Both checks are needed: connected is cleared on unbind while woyouService is left as it
        // was.
        return woyouService != null && connected;
    }

    public final void unbindWoyouService(Context context) {
        if(serviceConnection != null) {
            // Android does not call onServiceDisconnected for a deliberate unbind, so the flags
            // are reset here.
            context.unbindService(serviceConnection);
            bound = false;
            connected = false;
        }
    }

    public final void bindWoyouService(Context context) {
        try {
            Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService");
            intent.setPackage("woyou.aidlservice.jiuiv5");
            // One connection object is reused so unbindService receives the same instance that was
            // bound.
            if(serviceConnection == null) {
                serviceConnection = new WoyouServiceConnection();
            }
            // Set before the bind attempt and not reset here when bindService returns false.
            bound = true;
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                notifyConnectFail();
            }
        }catch (Exception e) {
            e.printStackTrace();
            // A thrown exception or a refused bind is reported as a failure here.
            notifyConnectFail();
        }
    }

    public final void notifyConnectFail() {
        if (connectCallBack != null) {
            connectCallBack.onConnectFail();
        }
    }

    public final void notifyConnectSuccess() {
        if (connectCallBack != null) {
            // Every successful bind yields a fresh SumiConnection holding the current service
            // interface.
            connectCallBack.onConnectSuc(new SumiConnection(context, woyouService));
        }
    }

    public final void logDisconnect() {
        Timber.d("summi printer service disconnect!");

    }

    public class WoyouServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            connected = true;
            notifyConnectSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Fires when the service is lost without an unbind; it only logs and never calls the
            // connect callback.
            woyouService = null;
            connected = false;
            logDisconnect();
        }
    }
}
