package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Bundle;

/**
 * Outcome of a card search: an inserted, tapped or swiped card, a timeout or an error.
 */
public interface SearchCardListener extends IInterface {
    void onCardInsert() throws RemoteException;

    void onCardPass(int cardType) throws RemoteException;

    void onCardSwiped(Bundle track) throws RemoteException;

    void onTimeout() throws RemoteException;

    void onError(int error, String message) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements SearchCardListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.SearchCardListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SearchCardListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (SearchCardListener) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
