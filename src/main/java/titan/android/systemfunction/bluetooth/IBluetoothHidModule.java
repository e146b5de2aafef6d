/*
 * Defines a Binder IPC contract for a Bluetooth HID module. Stub turns incoming transactions into
 * calls on the nine abstract methods, and RemoteProxy turns those same calls into Parcels sent
 * with transact. Each method is tied to a fixed transaction code from 1 to 9, and both sides must
 * write and read the arguments in the same order. Every call returns an int, which the proxy reads
 * after first letting readException rethrow any failure reported by the service. asInterface
 * decides whether a caller gets the in-process Stub directly or a proxy wrapping the binder.
 */
package titan.android.systemfunction.bluetooth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException, because through RemoteProxy it is a cross-process call
 * whose result is an int written back by the implementing Stub.
 */
public interface IBluetoothHidModule extends IInterface {
    int connect() throws RemoteException;

    int disconnect() throws RemoteException;

    int getApiLevel() throws RemoteException;

    /**
     * Any of the three wrappers and the listener may be null; across the binder a null wrapper
     * travels as a 0 flag and a null listener as a null binder.
     */
    int registerApp(BluetoothHidDeviceAppSdpSettingsWrapper bluetoothHidDeviceAppSdpSettingsWrapper, BluetoothHidDeviceAppQosSettingsWrapper bluetoothHidDeviceAppQosSettingsWrapper, BluetoothHidDeviceAppQosSettingsWrapper bluetoothHidDeviceAppQosSettingsWrapper2, IBluetoothHidDeviceEventListener iBluetoothHidDeviceEventListener) throws RemoteException;

    int replyReport(byte type, byte id, byte[] data) throws RemoteException;

    int reportError(byte error) throws RemoteException;

    int sendReport(int id, byte[] data) throws RemoteException;

    int unplug() throws RemoteException;

    int unregisterApp() throws RemoteException;

    /**
     * Service implementations extend Stub and supply the nine methods. The Stub is itself the
     * Binder that clients transact with.
     */
    public static abstract class Stub extends Binder implements IBluetoothHidModule {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it, so asInterface can skip marshalling.
            attachInterface(this, "titan.android.systemfunction.bluetooth.IBluetoothHidModule");
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process, and otherwise a new RemoteProxy. For example, a binder received from another
         * process has no local interface, so calls go through the proxy's transact.
         */
        public static IBluetoothHidModule asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
            // The instanceof check keeps a local object registered under the same descriptor but
            // of another type from being cast; such a binder is wrapped in a proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBluetoothHidModule)) {
                return new RemoteProxy(iBinder);
            }
            return (IBluetoothHidModule) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first calls enforceInterface so that a parcel written with a different
         * interface token is rejected before any argument is read. It then calls the matching
         * method and writes the no-exception header followed by the int result.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Interface queries are answered with the descriptor
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                return true;
            }
            // These codes must match the numbers RemoteProxy passes to transact. Renumbering one
            // side alone would route calls to the wrong method.
            switch (code) {
                case 1: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    int apiLevel = getApiLevel();
                    // The no-exception header must come before the result, because RemoteProxy
                    // calls readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(apiLevel);
                    return true;
                }
                case 2: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // Each wrapper is preceded by an int flag, where nonzero means a parcelled
                    // object follows and zero means null. Java evaluates arguments left to right,
                    // so the reads happen in the order SDP, first QoS, second QoS, listener
                    // binder, which is the order RemoteProxy.registerApp writes them. The listener
                    // binder is turned back into an interface through its own Stub.asInterface.
                    int registerApp = registerApp(data.readInt() != 0 ? BluetoothHidDeviceAppSdpSettingsWrapper.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? BluetoothHidDeviceAppQosSettingsWrapper.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? BluetoothHidDeviceAppQosSettingsWrapper.CREATOR.createFromParcel(data) : null,
                            IBluetoothHidDeviceEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(registerApp);
                    return true;
                }
                case 3: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    int unregisterApp = unregisterApp();
                    reply.writeNoException();
                    reply.writeInt(unregisterApp);
                    return true;
                }
                case 4: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // The int id is read before the length-prefixed byte array, matching the write
                    // order in RemoteProxy.sendReport.
                    int sendReport = sendReport(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(sendReport);
                    return true;
                }
                case 5: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // The two bytes arrive as type then id, matching the writes in
                    // RemoteProxy.replyReport.
                    int replyReport = replyReport(data.readByte(), data.readByte(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(replyReport);
                    return true;
                }
                case 6: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // Only a single byte follows the interface token for this call.
                    int reportError = reportError(data.readByte());
                    reply.writeNoException();
                    reply.writeInt(reportError);
                    return true;
                }
                case 7: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    int unplug = unplug();
                    reply.writeNoException();
                    reply.writeInt(unplug);
                    return true;
                }
                case 8: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    int connect = connect();
                    reply.writeNoException();
                    reply.writeInt(connect);
                    return true;
                }
                case 9: {
                    data.enforceInterface("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    int disconnect = disconnect();
                    reply.writeNoException();
                    reply.writeInt(disconnect);
                    return true;
                }
                default:
                    // Codes not listed here, including any future code that is not yet handled,
                    // fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation over a binder from another process. Each method takes two
         * pooled Parcels, writes the interface token and then the arguments, and makes a blocking
         * transact. It then rethrows any exception sent by the service, reads the int result and
         * recycles both Parcels.
         */
        public static class RemoteProxy implements IBluetoothHidModule {
            /**
             * The binder all calls are sent to; asBinder returns it unchanged.
             */
            public IBinder remote;

            public RemoteProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int getApiLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // Flags 0 makes this a two-way call, so the calling thread waits until the
                    // service has written the reply.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception that the service side wrote into the reply; otherwise
                    // it consumes the no-exception header so readInt sees the result.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int registerApp(BluetoothHidDeviceAppSdpSettingsWrapper bluetoothHidDeviceAppSdpSettingsWrapper, BluetoothHidDeviceAppQosSettingsWrapper bluetoothHidDeviceAppQosSettingsWrapper, BluetoothHidDeviceAppQosSettingsWrapper bluetoothHidDeviceAppQosSettingsWrapper2, IBluetoothHidDeviceEventListener iBluetoothHidDeviceEventListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // The 1 or 0 flag tells the Stub whether to call CREATOR.createFromParcel for
                    // this slot; writeToParcel is called with flags 0.
                    if (bluetoothHidDeviceAppSdpSettingsWrapper != null) {
                        _data.writeInt(1);
                        bluetoothHidDeviceAppSdpSettingsWrapper.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (bluetoothHidDeviceAppQosSettingsWrapper != null) {
                        _data.writeInt(1);
                        bluetoothHidDeviceAppQosSettingsWrapper.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (bluetoothHidDeviceAppQosSettingsWrapper2 != null) {
                        _data.writeInt(1);
                        bluetoothHidDeviceAppQosSettingsWrapper2.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The listener crosses as a binder rather than as data, so the service can
                    // call back into this process through it.
                    _data.writeStrongBinder(iBluetoothHidDeviceEventListener != null ? iBluetoothHidDeviceEventListener.asBinder() : null);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int unregisterApp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int sendReport(int id, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // The id must be written before the array, because the Stub reads them in that
                    // order.
                    _data.writeInt(id);
                    _data.writeByteArray(data);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int replyReport(byte type, byte id, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // Writing type first and id second matches the two readByte calls in the Stub,
                    // which run left to right.
                    _data.writeByte(type);
                    _data.writeByte(id);
                    _data.writeByteArray(data);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int reportError(byte error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // The error code is sent as one byte.
                    _data.writeByte(error);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int unplug() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    // unplug, connect and disconnect carry no arguments beyond the interface
                    // token, so only their transaction codes tell them apart.
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int connect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // titan.android.systemfunction.bluetooth.IBluetoothHidModule
            public int disconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.bluetooth.IBluetoothHidModule");
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
