/*
 * Defines a Binder interface for key and cipher operations: initialising a dukpt key serial
 * number, fpe and sensitive-data cipher calls, advancing a key and reading a key's serial number.
 * It also holds both ends of the IPC. A client turns an IBinder into a UOnGuard with
 * Stub.asInterface and gets the local object when it shares the service's process, or a Proxy
 * otherwise. The Proxy writes the interface token and the arguments into a Parcel and calls
 * transact with a per-method code. On the service side, Stub.onTransact checks the token, rebuilds
 * the arguments, calls the concrete implementation and writes back the result and any
 * out-parameter. Both ends must agree on the codes and on the order of every value in the request
 * and the reply.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BytesValue;

public interface UOnGuard extends IInterface {
    /**
     * Initialise the dukpt ksn.
     *
     * @param config Parameter of dukpt ksn.
     * @param iksn   Value of iksn.
     * @return Result code of the operation.
     */
    int initDukptKsn(KSNConfig config, byte[] iksn) throws RemoteException;

    /**
     * Encrypt fpe data.
     *
     * @param config E2EE configuration.
     * @param input E2EE input configuration.
     * @param output E2EE output configuration.
     * @return Operate result.
     */
    Result fpeCipher(E2EEConfig config, E2EEInput input, E2EEOutput output) throws RemoteException;

    /**
     * Encrypt sensitive data.
     *
     * @param config SDE configuration.
     * @param encryptData Input data.
     * @param job Operation object.
     * @param jobResult Result of operation.
     * @throws RemoteException
     */
    void sdeCipher(SDEConfig config, byte[] encryptData, Job job, JobResult jobResult) throws RemoteException;

    /**
     * Returns an int code from the service and fills out with bytes from the reply. The Proxy
     * never sends out; it only overwrites it from the reply.
     */
    int nextKey(KeyId keyId, BytesValue out) throws RemoteException;

    /**
     * Works the same way as nextKey, but takes a KSNConfig: out is filled from the reply and is
     * not sent to the service.
     */
    int getKeyKsn(KSNConfig config, BytesValue out) throws RemoteException;

    /**
     * Service-side base class: a concrete service extends it and implements the five methods, and
     * onTransact dispatches each incoming call to them.
     */
    abstract class Stub extends Binder implements UOnGuard {
        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it when caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder is local
         * and implements UOnGuard, and otherwise wraps the binder in a new Proxy so that calls go
         * through transact.
         */
        public static UOnGuard asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof UOnGuard) {
                return (UOnGuard) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Sent as the interface token at the start of every Proxy request and checked by
         * enforceInterface in each onTransact case, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.onguard.UOnGuard";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION: initDukptKsn 0, fpeCipher 1, sdeCipher 2,
         * nextKey 3, getKeyKsn 4. Proxy and Stub share these constants, so the client and the
         * service must be built with the same numbering, or a call would land in a different
         * method.
         */
        private static final int TRANSACTION_initDukptKsn = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_fpeCipher = IBinder.FIRST_CALL_TRANSACTION + 1;
        private static final int TRANSACTION_sdeCipher = IBinder.FIRST_CALL_TRANSACTION + 2;
        private static final int TRANSACTION_getKeyKsn =
                IBinder.FIRST_CALL_TRANSACTION + 4;
        private static final int TRANSACTION_nextKey =
                IBinder.FIRST_CALL_TRANSACTION + 3;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR, without calling
                // any interface method.
                case INTERFACE_TRANSACTION://1598968902
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_initDukptKsn: {
                    // Rejects the call when the caller's interface token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    KSNConfig _arg0;
                    // A leading int marks presence: 0 means the caller passed null, and any other
                    // value means a KSNConfig follows. Reading the flag and the object out of
                    // order would shift every later read.
                    if ((0 != data.readInt())) {
                        _arg0 = KSNConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    byte[] _arg1;
                    // createByteArray reads the length-prefixed array the Proxy wrote with
                    // writeByteArray, and a null array comes back as null.
                    _arg1 = data.createByteArray();
                    int _result = this.initDukptKsn(_arg0, _arg1);
                    // writeNoException must come first because the Proxy calls readException
                    // before it reads the result.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_fpeCipher: {
                    data.enforceInterface(DESCRIPTOR);
                    E2EEConfig _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = E2EEConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    E2EEInput _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = E2EEInput.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    E2EEOutput _arg2;
                    // output is an out-parameter: nothing is read for it from the request. A fresh
                    // E2EEOutput is handed to the implementation, and its contents are what the
                    // caller receives.
                    _arg2 = new E2EEOutput();
                    Result _result = this.fpeCipher(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // The reply holds a presence flag and the Result, then flag 1 and the output
                    // object, matching the two readInt checks in Proxy.fpeCipher.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_sdeCipher: {
                    data.enforceInterface(DESCRIPTOR);
                    SDEConfig _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = SDEConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    Job _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Job.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    JobResult _arg3;
                    // JobResult is likewise created empty here and filled by the implementation.
                    // Because sdeCipher returns nothing, the reply carries only flag 1 and this
                    // object.
                    _arg3 = new JobResult();
                    this.sdeCipher(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_nextKey:
                {
                    data.enforceInterface(DESCRIPTOR);
                    KeyId _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = KeyId.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    BytesValue _arg1;
                    // The reply is the result code, then flag 1, then the BytesValue the
                    // implementation filled; Proxy.nextKey reads them in that order.
                    _arg1 = new BytesValue();
                    int _result = this.nextKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getKeyKsn:
                {
                    data.enforceInterface(DESCRIPTOR);
                    KSNConfig _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = KSNConfig.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    BytesValue _arg1;
                    // Same reply layout as nextKey: the code, flag 1, then the filled BytesValue.
                    _arg1 = new BytesValue();
                    int _result = this.getKeyKsn(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply,Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }
            // Codes matched by no case are passed to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation. Each method marshals its in-arguments into an obtained
         * Parcel and makes a blocking transact call to the remote binder. It then unmarshals the
         * result and copies out-parameters into the caller's own objects.
         */
        public static class Proxy implements UOnGuard {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Result fpeCipher(E2EEConfig config,
                                    E2EEInput input, E2EEOutput output) throws RemoteException {
                // Both parcels come from Parcel.obtain and are returned with recycle in the
                // finally block, so they are released even when transact or readException throws.
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1/0 presence flag lets a null config reach the service as null rather
                    // than failing to marshal.
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((input != null)) {
                        _data.writeInt(1);
                        input.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_fpeCipher, _data, _reply, 0);
                    // transact returns false when the service did not handle the code. If a
                    // default implementation is registered, it serves the call locally instead;
                    // otherwise the reply is read as usual.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fpeCipher(config, input, output);
                    }
                    // Rethrows any exception the service side recorded in the reply before any
                    // value is read.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    if ((0 != _reply.readInt())) {
                        // The caller's output object is refilled in place rather than replaced, so
                        // output must be non-null and the caller sees the results through its own
                        // reference.
                        output.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getKeyKsn(KSNConfig config, BytesValue out) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_getKeyKsn, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getKeyKsn(config, out);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The int result comes before the presence flag for out, matching the
                    // getKeyKsn case in onTransact.
                    if ((0!=_reply.readInt())) {
                        out.readFromParcel(_reply);
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int initDukptKsn(KSNConfig config, byte[] iksn) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // iksn is written after the config because the Stub reads it after the config.
                    _data.writeByteArray(iksn);
                    boolean _status = remote.transact(Stub.TRANSACTION_initDukptKsn, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().initDukptKsn(config, iksn);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sdeCipher(SDEConfig config, byte[] encryptData, Job job, JobResult jobResult) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // encryptData sits between config and job, matching the read order in the
                    // sdeCipher case of onTransact.
                    _data.writeByteArray(encryptData);
                    if ((job != null)) {
                        _data.writeInt(1);
                        job.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_sdeCipher, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sdeCipher(config, encryptData, job, jobResult);
                        return;
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // jobResult is a caller-owned out-parameter filled in place, so it must be
                        // non-null when the service replies.
                        jobResult.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
           public int nextKey(KeyId keyId, BytesValue out) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((keyId!=null)) {
                        _data.writeInt(1);
                        keyId.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_nextKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().nextKey(keyId, out);
                    }
                    _reply.readException();
                    // The result code is read first, then the presence flag that guards out.
                    _result = _reply.readInt();
                    if ((0!=_reply.readInt())) {
                        out.readFromParcel(_reply);
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The fallback consulted when transact reports a code as unhandled. It is static, so
             * every Proxy shares it.
             */
            public static UOnGuard defaultImpl;
        }

        /**
         * Sets the fallback at most once: it returns true only when none was set and impl is
         * non-null. Otherwise it returns false and leaves any existing fallback in place.
         */
        public static boolean setDefaultImpl(UOnGuard impl) {
            if (Stub.Proxy.defaultImpl == null && (impl != null)) {
                Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static UOnGuard getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }
    }

    /**
     * No-op implementation: each method returns 0, null or nothing, and asBinder returns null, so
     * it has no remote side. Being a UOnGuard, it can be passed to setDefaultImpl as the fallback.
     */
    class Default implements UOnGuard {
        @Override
        public int initDukptKsn(KSNConfig config, byte[] iksn) throws RemoteException {
            return 0;
        }

        @Override
        public Result fpeCipher(E2EEConfig config, E2EEInput input, E2EEOutput output) throws RemoteException {
            return null;
        }

        @Override
        public void sdeCipher(SDEConfig config, byte[] encryptData, Job job, JobResult jobResult) throws RemoteException {

        }

        @Override
        public int nextKey(KeyId keyId, BytesValue out) throws RemoteException
        {
            return 0;
        }

        @Override
        public int getKeyKsn( KSNConfig config, BytesValue out) throws RemoteException
        {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
