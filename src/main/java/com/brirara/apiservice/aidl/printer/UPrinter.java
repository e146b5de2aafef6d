package com.brirara.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's thermal printer: text, codes and images are queued, then startPrint prints them.
 */
public interface UPrinter extends IInterface {
    int getStatus() throws RemoteException;

    void setPrnGray(int gray) throws RemoteException;

    void setHzSize(int size) throws RemoteException;

    void setHzScale(int scale) throws RemoteException;

    void setAscSize(int size) throws RemoteException;

    void setAscScale(int scale) throws RemoteException;

    void addText(int align, String text) throws RemoteException;

    void addBarCode(int align, int width, int height, String barcode) throws RemoteException;

    void addQrCode(int align, int height, int expectedHeight, String qrCode) throws RemoteException;

    void addImage(int align, byte[] imageData) throws RemoteException;

    void feedLine(int lines) throws RemoteException;

    void cutPaper() throws RemoteException;

    void startPrint(OnPrintListener listener) throws RemoteException;

    /**
     * Local-side stub: the service (or the caller's listener) extends it; asInterface hands back
     * the object behind a binder of this process.
     */
    abstract class Stub extends Binder implements UPrinter {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.printer.UPrinter";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (UPrinter) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
