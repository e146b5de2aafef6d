/*
 * Stand-in of the external (Bluetooth / LAN) printer SDK's service interface, an AIDL not served
 * by any registry, for print/external. Stub.asInterface gives back the in-process service that
 * QfPrinterService binds.
 */
package com.cyrabex.qfprinter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterService extends IInterface {

    int openPort(int printerId, int portType, String address, int portNumber) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    int queryPrinterStatus(int printerId, int timeout) throws RemoteException;

    /** data: the ESC/POS bytes, Base64-encoded. */
    int sendEscCommand(int printerId, String data) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {
        private static final String DESCRIPTOR = "com.cyrabex.qfprinter.PrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrinterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrinterService ? (PrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
