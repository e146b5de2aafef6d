/*
 * Carries a registered HID device app's events from a service to a listener over Binder. Stub
 * turns incoming transactions back into calls on an implementation, and the nested proxy turns the
 * same calls into transactions. Both sides use one code per method and a fixed field order. The
 * proxy writes the interface token, then the arguments, then transacts. The stub checks the token,
 * reads the arguments in the same order, calls the method and writes the no-exception header that
 * the proxy reads back. Stub.asInterface chooses between the local listener and a proxy for a
 * remote one.
 */
package titan.android.systemfunction.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called by the service with the events of a registered HID device app.
 */
public interface IBluetoothHidDeviceEventListener extends IInterface {
    /**
     * Code 1. The device and the config each travel behind an int marker: 1 followed by the
     * object, or 0 alone. Either may therefore be null. registered travels as 1 or 0.
     */
    void onAppStatusChanged(BluetoothDevice pluggedDevice, BluetoothHidDeviceAppConfigurationWrapper config, boolean registered) throws RemoteException;

    /**
     * Code 2. The device may be null through the same marker scheme, and state is passed through
     * unchanged.
     */
    void onConnectionStateChanged(BluetoothDevice device, int state) throws RemoteException;

    /**
     * Code 3: the type byte, the id byte and then the int, in that order.
     */
    void onGetReport(byte type, byte id, int bufferSize) throws RemoteException;

    /**
     * Code 4. reportData goes as a Parcel byte array, so a null array arrives as null and an empty
     * one arrives as empty.
     */
    void onIntrData(byte reportId, byte[] reportData) throws RemoteException;

    /**
     * Code 5: a single byte after the token.
     */
    void onSetProtocol(byte protocol) throws RemoteException;

    /**
     * Code 6: the type byte, the id byte and then the byte array, read back in this order.
     */
    void onSetReport(byte reportType, byte reportId, byte[] reportData) throws RemoteException;

    /**
     * Code 7 carries nothing beyond the interface token, so the code alone identifies the event.
     */
    void onVirtualCableUnplug() throws RemoteException;

    /**
     * Server side. Codes 1 to 7 are the wire contract with BluetoothHidDeviceEventListenerProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IBluetoothHidDeviceEventListener {
        public static final String DESCRIPTOR = "titan.android.systemfunction.bluetooth.IBluetoothHidDeviceEventListener";

        public Stub() {
            // Attaching this object under DESCRIPTOR lets queryLocalInterface in asInterface find
            // it within the same process, so local calls skip marshalling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IBluetoothHidDeviceEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IBluetoothHidDeviceEventListener) {
                return (IBluetoothHidDeviceEventListener) iface;
            }
            return new BluetoothHidDeviceEventListenerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query, which comes with no interface
                    // token to check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // enforceInterface reads the token the proxy wrote first and throws
                    // SecurityException if the token names another interface. A transaction meant
                    // for a different contract is therefore rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 marker means null was sent; otherwise the object follows and its CREATOR
                    // rebuilds it. Reading the markers or fields out of order would misread every
                    // later field.
                    BluetoothDevice pluggedDevice = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    BluetoothHidDeviceAppConfigurationWrapper config = data.readInt() != 0 ? BluetoothHidDeviceAppConfigurationWrapper.CREATOR.createFromParcel(data) : null;
                    boolean registered = data.readInt() != 0;
                    onAppStatusChanged(pluggedDevice, config, registered);
                    // The no-exception header is needed even for void methods, because the proxy
                    // always calls readException on the reply.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Example: for a null device and state 2, the parcel holds the token, 0 and 2.
                    // The stub reads 0, skips the CREATOR, then reads 2 as the state.
                    BluetoothDevice device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    int state = data.readInt();
                    onConnectionStateChanged(device, state);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    byte type = data.readByte();
                    byte id = data.readByte();
                    int bufferSize = data.readInt();
                    onGetReport(type, id, bufferSize);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    byte reportId = data.readByte();
                    // createByteArray returns null when the proxy wrote a null array.
                    byte[] reportData = data.createByteArray();
                    onIntrData(reportId, reportData);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    byte protocol = data.readByte();
                    onSetProtocol(protocol);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    byte reportType = data.readByte();
                    byte reportId = data.readByte();
                    byte[] reportData = data.createByteArray();
                    onSetReport(reportType, reportId, reportData);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    onVirtualCableUnplug();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside 1 to 7 go to Binder, which handles its own system codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class BluetoothHidDeviceEventListenerProxy implements IBluetoothHidDeviceEventListener {
            /**
             * Binder of the remote listener. asBinder returns it, so passing this proxy onward
             * forwards the same remote object.
             */
            public IBinder remote;

            public BluetoothHidDeviceEventListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onAppStatusChanged(BluetoothDevice pluggedDevice, BluetoothHidDeviceAppConfigurationWrapper config, boolean registered) throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pluggedDevice != null) {
                        data.writeInt(1);
                        pluggedDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(registered ? 1 : 0);
                    // Flags 0 makes this a two-way call; the reply carries only the exception
                    // header.
                    remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the stub side recorded in the reply. On
                    // the normal path it just consumes the no-exception header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConnectionStateChanged(BluetoothDevice device, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same null marker as in onAppStatusChanged. The state follows whether or not
                    // the device was null.
                    if (device != null) {
                        data.writeInt(1);
                        device.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(state);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetReport(byte type, byte id, int bufferSize) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The write order must match the stub's reads: type, id, then bufferSize.
                    data.writeByte(type);
                    data.writeByte(id);
                    data.writeInt(bufferSize);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onIntrData(byte reportId, byte[] reportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The report id goes before the array, matching the stub's readByte then
                    // createByteArray.
                    data.writeByte(reportId);
                    data.writeByteArray(reportData);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSetProtocol(byte protocol) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByte(protocol);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSetReport(byte reportType, byte reportId, byte[] reportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The type and id bytes precede the array, in the order the stub reads them.
                    data.writeByte(reportType);
                    data.writeByte(reportId);
                    data.writeByteArray(reportData);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVirtualCableUnplug() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Only the token is written; the stub checks it and then calls
                    // onVirtualCableUnplug.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
