/*
 * Defines a binder interface for reading and changing the location mode and GPS switch, together
 * with its Stub and proxy. A caller gets an ILocationModule from Stub.asInterface. Inside the
 * serving process that is the Stub subclass itself; otherwise it is a LocationModuleProxy that
 * packs each call into a Parcel with the interface token and a transaction code, then sends it
 * through the remote IBinder. On the serving side onTransact checks the token, calls the matching
 * abstract method and writes an int status. Getter calls then add a 1 marker and the filled
 * wrapper, so the write order in onTransact and the read order in each proxy method must stay
 * identical.
 */
package titan.android.systemfunction.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;

/**
 * 位置信息信息模块
 */
public interface ILocationModule extends IInterface {
    /**
     * Every method returns an int status code; actual values travel back through the wrapper
     * argument, not the return value.
     */
    int getApiLevel() throws RemoteException;
    int setLocationMode(int mode) throws RemoteException;
    /**
     * Fills mode with the current location mode; the int return is the status written by the
     * serving side.
     */
    int getLocationMdoe(IntegerWrapper mode) throws RemoteException;
    int setGpsEnabled(boolean enabled) throws RemoteException;
    int isGpsEnabled(BooleanWrapper enabled) throws RemoteException;

    /**
     * Server base class: a concrete service extends Stub, implements the five methods, and is
     * handed out as an IBinder that onTransact dispatches on.
     */
    abstract class Stub extends Binder implements ILocationModule
    {
        /**
         * Interface token written by each proxy call and checked by enforceInterface, so both ends
         * must use this same string.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.location.ILocationModule";
        /**
         * Transaction codes are the wire contract between the proxy and onTransact; renumbering
         * them breaks any peer built with the old values.
         */
        private static final int FUNC_GET_API_LEVEL = 1;
        private static final int FUNC_SET_LOCATION_MODE = 2;
        private static final int FUNC_GET_LOCATION_MODE = 3;
        private static final int FUNC_SET_GPS_ENABLED = 4;
        private static final int FUNC_IS_GPS_ENABLED = 5;

        /**
         * Converts a binder received from elsewhere into an ILocationModule, avoiding marshalling
         * when the object lives in this process.
         */
        public static ILocationModule asInterface(IBinder obj)
        {
            // A null binder yields null rather than a proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds the object registered by the Stub constructor only when it
            // lives in this process; a remote binder gives null here and falls through to the
            // proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof ILocationModule))) {
                return ((ILocationModule)iin);
            }
            return new LocationModuleProxy(obj);
        }
        public Stub()
        {
            // Registers this object under DESCRIPTOR; that registration is what lets asInterface
            // return it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // Standard descriptor query; it is answered without a token check because the
                // caller wants to learn the token.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case FUNC_GET_API_LEVEL:
                {
                    // enforceInterface throws SecurityException if the token in data differs from
                    // DESCRIPTOR, so mismatched callers never reach the service method.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getApiLevel();
                    // The no-exception header must come before the result because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_SET_LOCATION_MODE:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.setLocationMode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_GET_LOCATION_MODE:
                {

                    data.enforceInterface(DESCRIPTOR);
                    // A fresh wrapper is created here; the caller's wrapper is never sent, only
                    // filled from the reply.
                    IntegerWrapper mode = new IntegerWrapper();
                    int _result = this.getLocationMdoe(mode);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The marker 1 tells the proxy a wrapper follows; the proxy reads the wrapper
                    // only when this int is nonzero.
                    reply.writeInt(1);
                    mode.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case FUNC_SET_GPS_ENABLED:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, matching the 1 or 0 the proxy writes.
                    boolean enabled = data.readInt() != 0;
                    int _result = this.setGpsEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case FUNC_IS_GPS_ENABLED:
                {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanWrapper enabled = new BooleanWrapper();
                    int _result = this.isGpsEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }
            // Codes not handled above fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Client-side implementation that turns each method call into one synchronous transaction
         * on remote.
         */
        public static class LocationModuleProxy implements ILocationModule {
            public IBinder remote;
            public LocationModuleProxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            @Override
            public int getApiLevel() throws RemoteException {
                // Both parcels come from the pool, and the finally block recycles them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so transact waits for the reply before
                    // the reads below.
                    remote.transact(FUNC_GET_API_LEVEL, data, reply, 0);
                    // Rethrows an exception the serving side wrote into the reply, before any
                    // result value is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int setLocationMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    remote.transact(FUNC_SET_LOCATION_MODE, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int getLocationMdoe(IntegerWrapper mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_GET_LOCATION_MODE, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // The reply holds the header, the status, the marker and the wrapper data,
                    // e.g. status 0 and marker 1 lead to mode.readFromParcel; a 0 marker leaves
                    // the caller's wrapper untouched.
                    if (0 != reply.readInt()) {
                        mode.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int setGpsEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0 because onTransact reads it back with readInt.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(FUNC_SET_GPS_ENABLED, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public int isGpsEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FUNC_IS_GPS_ENABLED, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    if (0 != reply.readInt()) {
                        enabled.readFromParcel(reply);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
