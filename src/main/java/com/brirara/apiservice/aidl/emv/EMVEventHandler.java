/*
 * Declares the callbacks through which the kernel started by UEMV.startEMV reports a transaction:
 * card waiting and detection, application selection, record reading, cardholder verification,
 * online processing and the end result. Each callback carries what the kernel has found at that
 * step, and most are answered through UEMV.respondEvent.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Steps of an EMV transaction reported by the kernel; most are answered with UEMV.respondEvent.
 */
public interface EMVEventHandler extends IInterface {
    void onInitEMV() throws RemoteException;

    void onWaitCard(int flag) throws RemoteException;

    void onCardChecked(int cardType) throws RemoteException;

    void onAppSelect(boolean reSelect, List<CandidateAID> list) throws RemoteException;

    void onFinalSelect(FinalData finalData) throws RemoteException;

    void onReadRecord(CardRecord cardRecord) throws RemoteException;

    void onCardHolderVerify(CVMMethod cvm) throws RemoteException;

    void onOnlineProcess(TransData transData) throws RemoteException;

    void onEndProcess(int result, TransData transData) throws RemoteException;

    /**
     * The handler fills the result holder with the card's status words and verdict through its
     * setters, for the kernel to read back.
     */
    void onVerifyOfflinePin(int flag, byte[] pin, CAPublicKey publicKey, OfflinePinVerifyResult result) throws RemoteException;

    void onObtainData(int command, byte[] data) throws RemoteException;

    void onSendOut(int command, byte[] data) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements EMVEventHandler {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.EMVEventHandler";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Resolves only a binder living in this process: queryLocalInterface yields null for a
         * remote binder and no proxy is built here, so a handler from another process comes back
         * as null.
         */
        public static EMVEventHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (EMVEventHandler) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
