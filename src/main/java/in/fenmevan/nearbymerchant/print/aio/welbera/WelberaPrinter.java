package in.fenmevan.nearbymerchant.print.aio.welbera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.welbera.jdbservice.Printer;

import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

/**
 * This class contains configurations and APIs related to Welbera printer service.
 */

public class WelberaPrinter extends BaseAioPrinter {

    public Context context;
    public in.fenmevan.nearbymerchant.print.Printer.ConnectCallBack connectCallBack;

    public Printer printer;
    public ServiceConnection serviceConnection;
    /**
     * Volatile so that a write from a service callback is visible to every thread that reads it.
     */
    public volatile boolean connected;

    private boolean bound;

    {
        // Created once per instance in the initializer and reused for every bind.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                printer = Printer.Stub.asInterface(service);
                // A null interface is reported as a connect failure and leaves connected false.
                if (printer == null) {
                    notifyConnectFail("Printer.Stub.asInterface return null.");
                } else {
                    connected = true;
                    notifyConnectSuccess(printer);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the flag is cleared. printer keeps its reference until disConnect, and no
                // callback fires.
                connected = false;
            }
        };
    }

    public WelberaPrinter(Context context) {
        this.context = context;
    }

    /**
     * Connect to the print service, or reuse the existing connection.
     */
    @Override
    public void connect(@NonNull in.fenmevan.nearbymerchant.print.Printer.ConnectCallBack callBack) {
        connectCallBack = callBack;
        // While connected, the existing binder is reused and success is reported at once, wrapped
        // in a new connection.
        if (connected) {
            notifyConnectSuccess(printer);
        } else {
            bindPrintService();
        }
    }

    /**
     * unbind from the service.
     *
     */
    @Override
    public void disConnect() {
        // The bound check keeps a second disConnect from unbinding twice.
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
            printer = null;
        }
        connected = false;
    }

    /**
     * connect status check.
     * @return {@code true} when {@link WelberaPrinter#connected}, otherwise {@code false}
     */
    @Override
    public boolean isConnected() {
        return connected;
    }

    public final void bindPrintService() {
        Intent intent = new Intent();
        intent.setPackage("com.welbera.jdbservice");
        intent.setAction("com.welbera.jdbservice.PrintService");
        // The outcome arrives later through serviceConnection, unless the bind is refused here.
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            notifyConnectFail("bindService return false.");
        }
    }

    public final void notifyConnectFail(String reason) {
        Timber.e("connect to welbera printer fail: %s", reason);
        if (connectCallBack != null) {
            connectCallBack.onConnectFail();
        }
    }

    public final void notifyConnectSuccess(Printer printer) {
        if (connectCallBack != null) {
            connectCallBack.onConnectSuc(new WelberaConnection(context, printer));
        }
    }

}
