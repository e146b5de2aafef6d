/*
 * Marshals eleven int-returning calls between a client and a scan decoder over Binder. Each proxy
 * method writes the interface token and its arguments into a Parcel in a fixed order and sends it
 * under its own code. The Stub's onTransact checks the token, reads the same fields in the same
 * order, calls the matching abstract method, and writes a no-exception marker followed by the int
 * result. The four create calls hand over an IResultCallback binder through which the service can
 * later report scan outcomes. getCodeType also returns a value through an IntegerWrapper
 * out-parameter.
 */
package titan.android.scandecoder.scandecoder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Map;

import titan.android.common.IntegerWrapper;

/**
 * 带界面扫码服务接口类
 */
public interface IScanDecoderWithViewModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int createDefault(int codeType, IResultCallback callback) throws RemoteException;

    int createBarcodeType(int barcodeType, IResultCallback callback, boolean firstFlag, boolean secondFlag) throws RemoteException;

    int createWithScanImageDefault(int codeType, IResultCallback callback, int scanImageType) throws RemoteException;

    int createWithScanImageBarcodeType(int barcodeType, IResultCallback callback, boolean firstFlag, boolean secondFlag, int scanImageType) throws RemoteException;

    int destroy() throws RemoteException;

    int enableBeep(boolean enabled) throws RemoteException;

    int getCodeType(IntegerWrapper codeType) throws RemoteException;

    int setDecodeProperty(int propertyId, int propertyValue, int extraValue) throws RemoteException;

    int startScanDecode(Map options) throws RemoteException;

    int startScanDecodeWithBundle(Bundle bundle) throws RemoteException;

    /**
     * Server side. Codes 1 to 11 are the wire contract with ScanDecoderWithViewModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IScanDecoderWithViewModule {
        public static final String DESCRIPTOR = "titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule";

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface, through queryLocalInterface, return
            // this object directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IScanDecoderWithViewModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object that is registered under the same descriptor
            // but is of another type from being returned; such an object gets a proxy instead.
            if (iface != null && iface instanceof IScanDecoderWithViewModule) {
                return (IScanDecoderWithViewModule) iface;
            }
            return new ScanDecoderWithViewModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query so a client can check which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // With no arguments only the token is checked; the reply then holds the
                    // no-exception marker before the int, the order the proxy reads them in.
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    // Every case checks the token first; a mismatch throws SecurityException
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int codeType = data.readInt();
                    // readStrongBinder gives null when the proxy sent a null callback, and
                    // asInterface maps null to null, so createDefault must cope with a null
                    // callback. A same-process callback arrives as the original object, and a
                    // remote one as a ResultCallbackProxy.
                    IResultCallback callback = IResultCallback.Stub.asInterface(data.readStrongBinder());
                    int ret = createDefault(codeType, callback);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int barcodeType = data.readInt();
                    IResultCallback callback = IResultCallback.Stub.asInterface(data.readStrongBinder());
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero int reads
                    // as true.
                    boolean firstFlag = data.readInt() != 0;
                    boolean secondFlag = data.readInt() != 0;
                    int ret = createBarcodeType(barcodeType, callback, firstFlag, secondFlag);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int codeType = data.readInt();
                    IResultCallback callback = IResultCallback.Stub.asInterface(data.readStrongBinder());
                    // scanImageType comes after the callback, matching the write order of
                    // createWithScanImageDefault in the proxy.
                    int scanImageType = data.readInt();
                    int ret = createWithScanImageDefault(codeType, callback, scanImageType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    // This is the longest layout (barcodeType, callback, firstFlag, secondFlag,
                    // scanImageType), and it must match the proxy's createWithScanImageBarcodeType
                    // field for field.
                    int barcodeType = data.readInt();
                    IResultCallback callback = IResultCallback.Stub.asInterface(data.readStrongBinder());
                    boolean firstFlag = data.readInt() != 0;
                    boolean secondFlag = data.readInt() != 0;
                    int scanImageType = data.readInt();
                    int ret = createWithScanImageBarcodeType(barcodeType, callback, firstFlag, secondFlag, scanImageType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    // destroy takes no arguments; like every other code here, it replies with the
                    // marker and then the int.
                    int ret = destroy();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = data.readInt() != 0;
                    int ret = enableBeep(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // The request carries no wrapper; the Stub creates an empty IntegerWrapper for
                    // the implementation to fill and sends it back in the reply.
                    IntegerWrapper codeType = new IntegerWrapper();
                    int ret = getCodeType(codeType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // A presence flag of 1 precedes the wrapper because the proxy reads a flag
                    // before parsing it. The full reply is the marker, ret, 1, then the wrapper's
                    // fields.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks this write as a returned result rather
                    // than an argument.
                    codeType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int propertyId = data.readInt();
                    int propertyValue = data.readInt();
                    int extraValue = data.readInt();
                    int ret = setDecodeProperty(propertyId, propertyValue, extraValue);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // readHashMap uses this class's loader to rebuild values of custom Parcelable
                    // or Serializable types. The map arrives as a HashMap whatever Map type the
                    // proxy sent, and a null map reads back as null.
                    Map options = data.readHashMap(getClass().getClassLoader());
                    int ret = startScanDecode(options);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means the proxy sent no bundle, and the implementation gets
                    // null; any other value means the bundle's data follows at once.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int ret = startScanDecodeWithBundle(bundle);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Other system codes go to Binder; an unknown code makes the transaction
                    // return false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class ScanDecoderWithViewModuleProxy implements IScanDecoderWithViewModule {
            public IBinder remote;

            public ScanDecoderWithViewModuleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so writing this proxy through
                // writeStrongBinder forwards the service's own binder.
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous; readException rethrows an exception
                    // reported by the service before the result is read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int createDefault(int codeType, IResultCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(codeType);
                    // A null callback goes out as a null binder. A Stub-based callback is sent as
                    // its own binder and reaches the service as a proxy, while a
                    // ResultCallbackProxy forwards the binder it wraps.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The result is the service's int return value, read only after readException
                    // succeeds.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int createBarcodeType(int barcodeType, IResultCallback callback, boolean firstFlag, boolean secondFlag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(barcodeType);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // This uses the same 1 or 0 encoding the Stub decodes with != 0; the two flags
                    // must keep this order after the callback.
                    data.writeInt(firstFlag ? 1 : 0);
                    data.writeInt(secondFlag ? 1 : 0);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int createWithScanImageDefault(int codeType, IResultCallback callback, int scanImageType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(codeType);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Written after the callback because the Stub reads it there.
                    data.writeInt(scanImageType);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int createWithScanImageBarcodeType(int barcodeType, IResultCallback callback, boolean firstFlag, boolean secondFlag, int scanImageType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(barcodeType);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(firstFlag ? 1 : 0);
                    data.writeInt(secondFlag ? 1 : 0);
                    // scanImageType comes last in code 5, after both flags.
                    data.writeInt(scanImageType);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int enableBeep(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCodeType(IntegerWrapper codeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    // ret precedes the presence flag, mirroring the Stub's writes; reading the
                    // flag first would take ret as the flag.
                    int ret = reply.readInt();
                    // codeType is overwritten in place only when the flag is nonzero, and
                    // readFromParcel is called on it, so it must not be null when the reply
                    // carries a value. The Stub always writes 1.
                    if (reply.readInt() != 0) {
                        codeType.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setDecodeProperty(int propertyId, int propertyValue, int extraValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // propertyId, propertyValue and extraValue go in this order, which the Stub
                    // reads back one for one.
                    data.writeInt(propertyId);
                    data.writeInt(propertyValue);
                    data.writeInt(extraValue);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startScanDecode(Map options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap writes the entry count and then each key and value by runtime type;
                    // a value of a type a Parcel cannot write makes it throw before transact is
                    // called.
                    data.writeMap(options);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startScanDecodeWithBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag lets a null bundle travel: 1 followed by the bundle's
                    // data, or just 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        // Flags 0 writes the bundle as a call argument, not as a returned value.
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(11, data, reply, 0);
                    // The reply holds no bundle data, only the int result, so changes the service
                    // makes to its copy of the bundle are not seen here.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
