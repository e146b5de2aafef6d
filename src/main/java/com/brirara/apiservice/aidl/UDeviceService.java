package com.brirara.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Bundle;
import com.brirara.apiservice.aidl.pinpad.KAPId;

/**
 * The terminal's device service: hands out the binders of its printer, pinpad and EMV kernel.
 */
public interface UDeviceService extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getPinpad(KAPId kapId, int keySystem, String deviceName) throws RemoteException;

    IBinder getEMV() throws RemoteException;

    String getVersion() throws RemoteException;

    void register(Bundle param, IBinder clientToken) throws RemoteException;

    void unregister(Bundle param) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements UDeviceService {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.UDeviceService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UDeviceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (UDeviceService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
