/*
 * Binds to the device API service and turns the binding into a connection. connect stores the
 * callback and calls bindService; when the service connects, serviceConnection wraps the binder in
 * a DeviceService, registers it and hands a new A8posOvsConnection to the stored callback. The
 * deviceService field is the connected state. disConnect unregisters, clears it and unbinds, and a
 * lost service runs the same disConnect.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos_ovs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.brirara.apiservice.aidl.UDeviceService;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

/**
 * @title: A8posOvs 打印管理
 *
 */
public class A8posOvsPrinter extends BaseAioPrinter {

    public Context context;
    public DeviceService deviceService;
    public Printer.ConnectCallBack connectCallBack;

    public A8posOvsPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack connectCallBack) {
        // Stored first because both the success and failure paths, including the later
        // onServiceConnected callback, read it from the field.
        this.connectCallBack = connectCallBack;
        if (isConnected()) {
            // When already bound, success is reported at once with a new connection on the same
            // service, and no second bind is made.
            notifyConnectSuccess();
            return;
        }

        Intent serviceIntent = new Intent();
        serviceIntent.setAction("com.brirara.apiservice");
        serviceIntent.setPackage("com.brirara.apiservice");
        try {
            Timber.d("binding sdk device service...");
            boolean result = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            // A false result means the bind was not made, so no onServiceConnected will follow and
            // failure is reported here.
            if (!result) {
                notifyConnectFail();
                Timber.e("SDK service binding failed.");
            } else {
                Timber.d("SDK service binding successfully.");
            }
        } catch (Exception e) {
            e.printStackTrace();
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
            connectCallBack.onConnectSuc(new A8posOvsConnection(deviceService.getPrinter()));
        }
    }

    @Override
    public void disConnect() {
        if (isConnected()) {
            try {
                deviceService.unregister();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                deviceService = null;
                context.unbindService(serviceConnection);
            }
        }
    }

    @Override
    public boolean isConnected() {
        return deviceService != null;
    }

    /**
     * The same instance is passed to bindService and unbindService, which Android needs to release
     * the binding.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("SDK service connected.");
            try {
                // deviceService must be set and registered before notifyConnectSuccess, which
                // reads its printer. A RemoteException here releases the binding and goes to
                // notifyConnectFail.
                deviceService = new DeviceService(UDeviceService.Stub.asInterface(service));
                deviceService.register();
                Timber.d("SDK deviceService initiated version:" + deviceService.getVersion() + ".");
            } catch (RemoteException e) {
                Timber.e(e, "SDK deviceService initiating failed.");
                deviceService = null;
                context.unbindService(serviceConnection);
                notifyConnectFail();
                return;
            }

            notifyConnectSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("SDK service disconnected.");
            // Clears deviceService and unbinds, so the next connect binds again.
            disConnect();
        }
    };

}
