/*
 * Stand-in of the Sunmi terminal's print service interface (a device AIDL, not served), for
 * print/aio/sumi. A run registers a Device for the intent "woyou.aidlservice.jiuiv5.IWoyouService"
 * with Robolectric's ShadowApplication; the Device keeps each printed text line and bitmap, and
 * throws while paperOut is set, as the service does when it can't print.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IWoyouService extends IInterface {

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void setFontSize(float fontSize, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void lineWrap(int lines, ICallback callback) throws RemoteException;

    void printColumnsText(String[] texts, int[] alignments, int[] widths, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback)
            throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact, so it never unmarshals a
     * transaction from another process; calls reach a Device only as direct Java calls on the
     * object that queryLocalInterface hands back.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder without a local IWoyouService gives null here, where generated AIDL code
            // would wrap it in a Proxy; the binder a run registers for the intent must therefore
            // be a Stub such as Device itself.
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class Device extends Stub {
        public final StringBuilder text = new StringBuilder();
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public final List<byte[]> raw = new ArrayList<>();
        public volatile boolean paperOut;

        private void check() throws RemoteException {
            if (paperOut) {
                throw new RemoteException("out of paper");
            }
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
            check();
            raw.add(data.clone());
        }

        @Override
        public void setFontSize(float fontSize, ICallback callback) {
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) {
        }

        @Override
        public void printText(String s, ICallback callback) throws RemoteException {
            check();
            text.append(s);
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
            check();
            bitmaps.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }

        @Override
        public void lineWrap(int lines, ICallback callback) throws RemoteException {
            check();
            for (int i = 0; i < lines; i++) {
                text.append('\n');
            }
        }

        @Override
        public void printColumnsText(String[] texts, int[] alignments, int[] widths, ICallback callback)
                throws RemoteException {
            check();
            text.append(String.join(" ", texts)).append('\n');
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textPosition,
                                 ICallback callback) throws RemoteException {
            check();
            text.append("[barcode ").append(data).append("]\n");
        }
    }
}
