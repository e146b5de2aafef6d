/*
 * Declares the remote service interface of the scan decoder and its Binder plumbing for calls
 * across processes. A client turns an IBinder into this interface with Stub.asInterface. If the
 * binder is local, that returns the object itself; otherwise it returns a ServiceProxy2 that packs
 * each call into a Parcel and sends it with transact. On the service side, Stub.onTransact reads
 * the transaction code, calls the matching method and writes its result into the reply. Four
 * methods hand back further sub-module interfaces as binders, which the proxy wraps again through
 * each module's Stub.asInterface.
 */
package titan.android.scandecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import titan.android.scandecoder.camera.ICameraModule;
import titan.android.scandecoder.decodeproperty.IDecodePropertyModule;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

/**
 * Every method can throw RemoteException, because a call through the proxy crosses a process
 * boundary.
 */
public interface IScanDecoderService extends IInterface {

    int getApiLevel() throws RemoteException;

    /**
     * Takes the client's own binder, which the proxy sends as a strong binder reference, and
     * returns an int result from the service.
     */
    int registerClient(IBinder client) throws RemoteException;

    /**
     * These four getters return sub-module interfaces. Each one travels as a binder and is null
     * when the service supplies none.
     */
    ICameraModule getCameraModule() throws RemoteException;

    IDecodePropertyModule getDecodePropertyModule() throws RemoteException;

    IScanDecoderWithViewModule getScanDecoderWithViewModule() throws RemoteException;

    IScanDecoderWithoutViewModule getScanDecoderWithoutViewModule() throws RemoteException;

    /**
     * A no-op implementation: it returns 0 from both int methods and null from every other method,
     * asBinder included.
     */
    public static class Default implements IScanDecoderService {

        @Override
        public int getApiLevel() throws RemoteException {
            return 0;
        }

        @Override
        public int registerClient(IBinder client) throws RemoteException {
            return 0;
        }

        @Override
        public ICameraModule getCameraModule() throws RemoteException {
            return null;
        }

        @Override
        public IDecodePropertyModule getDecodePropertyModule() throws RemoteException {
            return null;
        }

        @Override
        public IScanDecoderWithViewModule getScanDecoderWithViewModule() throws RemoteException {
            return null;
        }

        @Override
        public IScanDecoderWithoutViewModule getScanDecoderWithoutViewModule() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Service-side base class: a concrete service extends it and implements the interface methods,
     * which onTransact then dispatches to.
     */
    public static abstract class Stub extends Binder implements IScanDecoderService {

        /**
         * Written as the interface token in every outgoing call and checked on every incoming one.
         * Both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "titan.android.scandecoder.IScanDecoderService";

        /**
         * Codes are assigned consecutively from FIRST_CALL_TRANSACTION. Proxy and stub must agree
         * on them, so reordering or inserting a code breaks any peer built with the old numbering.
         */
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerClient = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCameraModule = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDecodePropertyModule = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getScanDecoderWithViewModule = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getScanDecoderWithoutViewModule = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // can find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder is local
         * and implements this interface; any other binder is wrapped in a new ServiceProxy2.
         */
        public static IScanDecoderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // Binder from the same process: use the local implementation directly
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IScanDecoderService) {
                return (IScanDecoderService) iInterface;
            }

            // Remote binder: wrap it in a proxy
            return new IScanDecoderService.Stub.ServiceProxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * For each known code, it checks the interface token, reads the arguments, calls the
         * implementation, then writes the no-exception marker followed by the result. Returning
         * true tells Binder the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query with DESCRIPTOR, without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getApiLevel: {
                    // enforceInterface throws a SecurityException if the caller's token is not
                    // DESCRIPTOR. It must come before any argument is read, because it consumes
                    // the token from the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerClient: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder client = data.readStrongBinder();
                    int _result = this.registerClient(client);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCameraModule: {
                    data.enforceInterface(DESCRIPTOR);
                    ICameraModule _result = this.getCameraModule();
                    reply.writeNoException();
                    // A null module is sent as a null binder, and the proxy turns that back into a
                    // null interface.
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDecodePropertyModule: {
                    data.enforceInterface(DESCRIPTOR);
                    IDecodePropertyModule _result = this.getDecodePropertyModule();
                    reply.writeNoException();
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getScanDecoderWithViewModule: {
                    data.enforceInterface(DESCRIPTOR);
                    IScanDecoderWithViewModule _result = this.getScanDecoderWithViewModule();
                    reply.writeNoException();
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getScanDecoderWithoutViewModule: {
                    data.enforceInterface(DESCRIPTOR);
                    IScanDecoderWithoutViewModule _result = this.getScanDecoderWithoutViewModule();
                    reply.writeNoException();
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which returns false for codes it
                    // does not recognise.
                    return super.onTransact(code, data, reply, flags);
                }
            }

        }

        /**
         * Client-side proxy: every method follows the same steps of obtain parcels, write token
         * and arguments, transact, read the reply, and recycle.
         */
        public static class ServiceProxy2 implements IScanDecoderService {

            /**
             * Static, so it is shared by every proxy instance. It stays null until setDefaultImpl
             * stores an implementation.
             */
            public static IScanDecoderService defaultImpl;

            /**
             * The binder every call is sent through; asBinder returns this same object.
             */
            public IBinder remote;

            public ServiceProxy2(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    // Flag 0 makes this a blocking call that waits for the reply. transact returns
                    // false when the remote side did not handle the code.
                    boolean _status = this.remote.transact(TRANSACTION_getApiLevel, data, reply, 0);
                    // Falls back to the default implementation only when the call went unhandled
                    // and a default is set. Otherwise it reads the reply even after a false
                    // status.
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getApiLevel();
                    } else {
                        // readException rethrows any exception the service recorded in the reply,
                        // so the result is read only after a successful call.
                        reply.readException();
                        _result = reply.readInt();
                    }
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int registerClient(IBinder remote) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    data.writeStrongBinder(remote);
                    boolean _status = this.remote.transact(TRANSACTION_registerClient, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().registerClient(remote);
                    } else {
                        reply.readException();
                        _result = reply.readInt();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public ICameraModule getCameraModule() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ICameraModule _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_getCameraModule, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getCameraModule();
                    } else {
                        reply.readException();
                        // The received binder is wrapped by the module's own Stub.asInterface,
                        // which returns null for a null binder and a local object when possible.
                        _result = ICameraModule.Stub.asInterface(reply.readStrongBinder());
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public IDecodePropertyModule getDecodePropertyModule() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IDecodePropertyModule _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_getDecodePropertyModule, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getDecodePropertyModule();
                    } else {
                        reply.readException();
                        _result = IDecodePropertyModule.Stub.asInterface(reply.readStrongBinder());
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public IScanDecoderWithViewModule getScanDecoderWithViewModule() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IScanDecoderWithViewModule _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_getScanDecoderWithViewModule, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getScanDecoderWithViewModule();
                    } else {
                        reply.readException();
                        _result = IScanDecoderWithViewModule.Stub.asInterface(reply.readStrongBinder());
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public IScanDecoderWithoutViewModule getScanDecoderWithoutViewModule() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IScanDecoderWithoutViewModule _result;

                try {
                    data.writeInterfaceToken(IScanDecoderService.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(TRANSACTION_getScanDecoderWithoutViewModule, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getScanDecoderWithoutViewModule();
                    } else {
                        reply.readException();
                        _result = IScanDecoderWithoutViewModule.Stub.asInterface(reply.readStrongBinder());
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }
        }

        /**
         * Sets the fallback only once: it succeeds only when no default is stored yet and impl is
         * non-null. A second call returns false and keeps the first implementation.
         */
        public static boolean setDefaultImpl(IScanDecoderService impl) {
            if (ServiceProxy2.defaultImpl == null && impl != null) {
                ServiceProxy2.defaultImpl = impl;
                return true;
            }

            return false;
        }

        /**
         * Returns the shared default, or null if setDefaultImpl has never succeeded.
         */
        public static IScanDecoderService getDefaultImpl() {
            return ServiceProxy2.defaultImpl;
        }
    }


}
