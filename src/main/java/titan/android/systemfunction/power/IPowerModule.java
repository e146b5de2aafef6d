/*
 * Declares a Binder contract for reading an API level, rebooting and shutting down. It is split
 * into a service-side Stub that unpacks incoming Parcels and a client-side proxy that packs them.
 * A caller passes an IBinder to Stub.asInterface, which returns the same-process object directly
 * or else wraps the binder in PowerModuleProxy. Each proxy call writes the interface token and its
 * arguments, transacts with a numeric code, then reads an exception marker and an int result.
 * onTransact mirrors that order exactly, so both sides must agree on codes, argument order and
 * encoding.
 */
package titan.android.systemfunction.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPowerModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int reboot(boolean isConfirm, String reason) throws RemoteException;

    int shutdown(boolean isConfirm) throws RemoteException;

    abstract class Stub extends Binder implements IPowerModule {
        private static final String DESCRIPTOR = "titan.android.systemfunction.power.IPowerModule";

        /**
         * Both the proxy and onTransact use these codes, so a peer built with different numbers
         * would run the wrong method.
         */
        static final int TRANSACTION_getApiLevel = 1;
        static final int TRANSACTION_reboot = 2;
        static final int TRANSACTION_shutdown = 3;

        public static IPowerModule asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds the object registered by the Stub constructor when caller
            // and service share a process, which skips Parcel marshalling entirely.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IPowerModule)) {
                return (IPowerModule) iin;
            }
            return new PowerModuleProxy(binder);
        }

        public Stub() {
            // Registers this object under the descriptor so that asInterface in the same process
            // can return it directly.
            this.attachInterface(this, DESCRIPTOR);
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getApiLevel: {
                    // Checks the token that the proxy wrote with writeInterfaceToken, so a caller
                    // using another descriptor is rejected before any method runs.
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getApiLevel();
                    // The no-exception marker must come before the result because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_reboot: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    _arg0 = 0 != data.readInt();
                    String _arg1;
                    // Read after the boolean to match the proxy, which writes isConfirm first and
                    // then reason.
                    _arg1 = data.readString();
                    int result = this.reboot(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_shutdown: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    int result = this.shutdown(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Any other code goes to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static class PowerModuleProxy implements IPowerModule {
            public IBinder remote;

            public PowerModuleProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, so they are
                // returned even if transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking call that waits until the reply Parcel is
                    // filled.
                    remote.transact(TRANSACTION_getApiLevel, data, reply, 0);
                    // Rethrows on this side any exception the service wrote in place of the
                    // no-exception marker.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int reboot(boolean isConfirm, String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0 for the int that onTransact reads back.
                    data.writeInt((isConfirm ? 1 : 0));
                    data.writeString(reason);
                    remote.transact(TRANSACTION_reboot, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int shutdown(boolean isConfirm) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt((isConfirm ? 1 : 0));
                    remote.transact(TRANSACTION_shutdown, data, reply, 0);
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
