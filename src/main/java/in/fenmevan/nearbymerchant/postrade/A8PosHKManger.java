package in.fenmevan.nearbymerchant.postrade;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.UDeviceService;

import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.print.aio.a8pos_ovs.DeviceService;

/**
 * Holds the connection to the terminal's device service (action and package
 * "com.brirara.apiservice") from which the card reads take the EMV kernel and the pinpad.
 */
public class A8PosHKManger {
    private static A8PosHKManger instance;

    public final Context context;
    public DeviceService deviceService;
    public onConnectServiceCallback connectCallback;

    public A8PosHKManger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized A8PosHKManger getInstance(Context context) {
        if (instance == null) {
            instance = new A8PosHKManger(context);
        }
        return instance;
    }

    /**
     * Binds the device service, or answers at once when it is already bound.
     */
    public void connentA8ApiService(onConnectServiceCallback callback) {
        connectCallback = callback;
        if (deviceService != null) {
            callback.connected();
            return;
        }
        Intent intent = new Intent("com.brirara.apiservice");
        intent.setPackage("com.brirara.apiservice");
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        ClientLogUtil.log("A8PosHKManger bind device service: " + bound);
    }

    public DeviceService getDeviceService() {
        return deviceService;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                deviceService = new DeviceService(UDeviceService.Stub.asInterface(service));
                deviceService.register();
            } catch (RemoteException e) {
                ClientLogUtil.log("A8PosHKManger register failed: " + e.getMessage());
            }
            if (connectCallback != null) {
                connectCallback.connected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            deviceService = null;
        }
    };

    public interface onConnectServiceCallback {
        void connected();
    }
}
