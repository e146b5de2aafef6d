package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Bundle;
import com.brirara.apiservice.aidl.data.StringValue;

/**
 * The terminal's EMV kernel: card search, the EMV flow with its event answers, and the kernel's TLV store.
 */
public interface UEMV extends IInterface {
    void searchCard(Bundle param, int timeout, SearchCardListener listener) throws RemoteException;

    void stopSearch() throws RemoteException;

    void startEMV(Bundle param, EMVEventHandler handler) throws RemoteException;

    void stopEMV() throws RemoteException;

    void halt() throws RemoteException;

    void respondCard() throws RemoteException;

    int respondEvent(String tlvList) throws RemoteException;

    int setTLV(int kernelId, String tag, String value) throws RemoteException;

    int setTLVList(int kernelId, String tlvList) throws RemoteException;

    String getTLV(String tag) throws RemoteException;

    int manageAID(int action, String aid, boolean partSlt) throws RemoteException;

    int setCAPubKey(CAPublicKey key) throws RemoteException;

    int getKernelVersion(StringValue version) throws RemoteException;

    int getCheckSum(int flag, StringValue checkSum) throws RemoteException;

    void switchDebug(int level) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements UEMV {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.UEMV";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UEMV asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (UEMV) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
