/*
 * Defines a one-method binder callback that carries an integer print result code between
 * processes. Stub is the receiving side: an object extending it gets each incoming call through
 * onTransact, which unpacks it and invokes onPrintResult. Proxy is the sending side; it writes the
 * descriptor token and the code into a Parcel and sends them through transact. asInterface chooses
 * between an object from the same process and a Proxy, and Default is an empty implementation.
 */
package com.welbera.jdbservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPrintListener extends IInterface {
    /**
     * 打印结果回调
     * @param code 打印结果码
     */
    void onPrintResult(int code) throws RemoteException;

    abstract class Stub extends Binder implements OnPrintListener {
        /**
         * Must be identical on both ends: Proxy writes it as the interface token and onTransact
         * checks it.
         */
        private static final String DESCRIPTOR = "com.welbera.jdbservice.OnPrintListener";
        static final int TRANSACTION_onPrintResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy implements OnPrintListener {

            public static OnPrintListener defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPrintResult(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(OnPrintListener.Stub.DESCRIPTOR);
                    _data.writeInt(code);
                    // Flag 0 makes the call synchronous, so it waits for the reply. If transact
                    // returns false and a default implementation is set, the code is handed to
                    // that implementation locally instead.
                    boolean _status = this.remote.transact(Stub.TRANSACTION_onPrintResult, _data, _reply, 0);
                    if (!_status && OnPrintListener.Stub.getDefaultImpl() != null) {
                        OnPrintListener.Stub.getDefaultImpl().onPrintResult(code);
                        return;
                    }
                    // Rethrows any exception that the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels taken from obtain go back to the pool on every path, including early
                    // return and exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            this.attachInterface(this, Stub.DESCRIPTOR);
        }

        public static OnPrintListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder owned by this process returns its own object here, so calls skip
            // marshalling; any other binder is wrapped in a Proxy.
            IInterface iInterface = obj.queryLocalInterface(Stub.DESCRIPTOR);
            if (iInterface != null && iInterface instanceof OnPrintListener) {
                return (OnPrintListener) iInterface;
            }
            return new Stub.Proxy(obj);
        }

        public static OnPrintListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(OnPrintListener impl) {
            // The fallback can be set once: any later call throws, and passing null before that
            // returns false.
            if (Stub.Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query with this interface's name.
                    reply.writeString(Stub.DESCRIPTOR);
                    return true;
                case TRANSACTION_onPrintResult:
                    // Reads the fields in the order Proxy wrote them, the token first and then the
                    // int code.
                    data.enforceInterface(Stub.DESCRIPTOR);
                    this.onPrintResult(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Ignores every result, and asBinder returns null because no binder backs it.
     */
    class Default implements OnPrintListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onPrintResult(int p0) throws RemoteException {

        }
    }
}
