package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Bundle;

/**
 * The terminal's PIN pad: online PIN entry under a key, offline PIN entry and its check against the card.
 */
public interface UPinpad extends IInterface {
    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    void startPinEntry(int keyId, Bundle param, OnPinEntryListener listener) throws RemoteException;

    void startOfflinePinEntry(Bundle param, OnPinEntryListener listener) throws RemoteException;

    boolean verifyOfflinePin(OfflinePinVerify offlinePinVerify, PinPublicKey pinPublicKey, PinVerifyResult pinVerifyResult) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements UPinpad {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.UPinpad";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UPinpad asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (UPinpad) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
