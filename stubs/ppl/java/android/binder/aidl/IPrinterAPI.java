/*
 * Stand-in of the Castles terminal's printer service interface (a device AIDL, not served), for
 * CTOS.CtPrint. Stub.asInterface hands back the in-process service when the binder is one; the
 * Device class is a plain printer that keeps each printed bitmap line and can be set out of paper.
 */
package android.binder.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IPrinterAPI extends IInterface {

    int printLineEx(byte[] line) throws RemoteException;

    int printStatus() throws RemoteException;

    int printRoll(int lines) throws RemoteException;

    void printSetHeatLevel(int level) throws RemoteException;

    void printSetWorkTime(int pulseTime, int pulseTimeGap) throws RemoteException;

    int printSetOverheatThreshold(int threshold) throws RemoteException;

    int printGetTemperature(int[] temperature) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterAPI {
        private static final String DESCRIPTOR = "android.binder.aidl.IPrinterAPI";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterAPI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPrinterAPI ? (IPrinterAPI) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The printer: status 0 is ready, 1 is out of paper. */
    class Device extends Stub {
        public final List<byte[]> lines = new ArrayList<>();
        public int fedLines;
        public int status;

        @Override
        public int printLineEx(byte[] line) {
            if (status != 0) {
                return -status;
            }
            lines.add(line.clone());
            return 0;
        }

        @Override
        public int printStatus() {
            return status;
        }

        @Override
        public int printRoll(int count) {
            fedLines += count;
            return 0;
        }

        @Override
        public void printSetHeatLevel(int level) {
        }

        @Override
        public void printSetWorkTime(int pulseTime, int pulseTimeGap) {
        }

        @Override
        public int printSetOverheatThreshold(int threshold) {
            return 0;
        }

        @Override
        public int printGetTemperature(int[] temperature) {
            temperature[0] = 30;
            return 0;
        }
    }
}
