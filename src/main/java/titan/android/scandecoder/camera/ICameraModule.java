/*
 * Binder interface for camera controls, with a server-side Stub, a client-side RemoteProxy and a
 * Default that does nothing. A caller gets an ICameraModule from Stub.asInterface: in the same
 * process it is the local Stub itself, otherwise a RemoteProxy that writes the interface token and
 * arguments into a Parcel and sends them under a fixed transaction code. Stub.onTransact reads the
 * same fields in the same order, calls the matching method, and writes a no-exception marker
 * followed by the int result, which the proxy reads back in that order. A process-wide default
 * implementation may be installed once and answers calls whose transact returns false.
 */
package titan.android.scandecoder.camera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every call returns an int result code except getApiLevel, which returns a level number.
 */
public interface ICameraModule extends IInterface {
    int getApiLevel() throws RemoteException;
    int enableBackCameraFixFocus(boolean value) throws RemoteException;
    int setBackCameraFixFocusDistance(int distance) throws RemoteException;
    int setBackCameraLedFlash(boolean open) throws RemoteException;
    int setBackCameraLaserLine(boolean open) throws RemoteException;
    int setSideCameraLed(int flag, boolean open) throws RemoteException;
    int setBackCameraScanMode(int mode) throws RemoteException;


    /**
     * Subclassed on the serving side to implement the seven methods; the binder machinery routes
     * incoming calls to them through onTransact.
     */
    abstract class Stub extends Binder implements ICameraModule {

        /**
         * Written by every proxy call and checked by every stub case, so both sides must use the
         * same string.
         */
        private static final java.lang.String DESCRIPTOR = "titan.android.scandecoder.camera.ICameraModule";

        public Stub(){
            // Registers this object under the descriptor so that queryLocalInterface on this same
            // binder returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out, so callers must check the result when the binder may be missing.
         */
        public static ICameraModule asInterface(IBinder binder){
            if(binder == null){
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            // In the caller's own process the Stub object is returned itself and calls skip
            // parcels entirely.
            if((iface != null) && (iface instanceof ICameraModule)){
                return (ICameraModule) iface;
            }
            // A new proxy is made on each call for a remote binder.
            return new RemoteProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes not listed here fall through to Binder.onTransact after the switch.
            switch (code){
                case INTERFACE_TRANSACTION:{
                    // Answers the standard interface query with the descriptor, without a token
                    // check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getApiLevel:{
                    // Rejects a parcel whose leading token is not this interface's descriptor
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int apiLevel = getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(apiLevel);
                    return true;
                }

                case TRANSACTION_enableBackCameraFixFocus:{
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: the proxy writes 1 or 0, and any non-zero value
                    // reads back as true.
                    boolean _arg0 = (0!=data.readInt());
                    int result = this.enableBackCameraFixFocus(_arg0);
                    // The marker goes first and the result second, matching the proxy's
                    // readException followed by readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_setBackCameraFixFocusDistance:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int result = this.setBackCameraFixFocusDistance(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_setBackCameraLedFlash:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0!=data.readInt());
                    int result = this.setBackCameraLedFlash(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_setBackCameraLaserLine:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0!=data.readInt());
                    int result = this.setBackCameraLaserLine(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_setBackCameraScanMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int result = this.setBackCameraScanMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_setSideCameraLed:{
                    // Arguments are read in the order the proxy wrote them: setSideCameraLed(1,
                    // true) is sent as token, 1, 1 and read back as flag 1 and open true.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0!=data.readInt());
                    int result = this.setSideCameraLed(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }

            // Unknown codes go to Binder, whose own handling decides the return value.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Turns each method into one synchronous transaction on the wrapped binder, so a call
         * blocks until the reply arrives.
         */
        public static class RemoteProxy implements ICameraModule {

            /**
             * The remote binder handed to asInterface; asBinder returns it unchanged.
             */
            public IBinder binder;

            public RemoteProxy(IBinder binder){
                this.binder = binder;
            }
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Both parcels come from the shared pool and go back to it in the finally block,
                // including on the early default-implementation return.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // Written first so that the receiving stub's enforceInterface accepts the
                    // call.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call that waits for the reply.
                    boolean _status = binder.transact(Stub.TRANSACTION_getApiLevel, _data, _reply, 0);
                    // When transact reports false and a default implementation is installed, that
                    // implementation answers instead of the reply parcel.
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().getApiLevel();
                    }
                    // Rethrows an exception the stub recorded in the reply; otherwise the int
                    // result follows.
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    // The reply is recycled before the data; neither parcel may be used after this
                    // point.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int enableBackCameraFixFocus(boolean value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Must be written as an int to match the stub's 0 != readInt() check.
                    _data.writeInt((value) ? 1 : 0);
                    boolean _status = binder.transact(Stub.TRANSACTION_enableBackCameraFixFocus, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().enableBackCameraFixFocus(value);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBackCameraFixFocusDistance(int distance) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Ints are sent unchanged; the stub reads this same value back with readInt.
                    _data.writeInt(distance);
                    boolean _status = binder.transact(Stub.TRANSACTION_setBackCameraFixFocusDistance, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().setBackCameraFixFocusDistance(distance);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBackCameraLedFlash(boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((open) ? 1 : 0);
                    boolean _status = binder.transact(Stub.TRANSACTION_setBackCameraLedFlash, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().setBackCameraLedFlash(open);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBackCameraLaserLine(boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((open) ? 1 : 0);
                    boolean _status = binder.transact(Stub.TRANSACTION_setBackCameraLaserLine, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().setBackCameraLaserLine(open);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSideCameraLed(int flag, boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag first, then the boolean, the order the stub reads them.
                    _data.writeInt(flag);
                    _data.writeInt(open?1:0);
                    boolean _status = binder.transact(Stub.TRANSACTION_setSideCameraLed, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().setSideCameraLed(flag, open);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBackCameraScanMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    // Uses code FIRST_CALL_TRANSACTION + 5, while setSideCameraLed uses + 6; the
                    // methods' order in this class does not matter, only that each code matches
                    // its stub case.
                    boolean _status = binder.transact(Stub.TRANSACTION_setBackCameraScanMode, _data, _reply, 0);
                    if(!_status && getDefaultImpl() != null){
                        return getDefaultImpl().setBackCameraScanMode(mode);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One static slot shared by every proxy in the process.
             */
            public static ICameraModule defaultImpl;
        }

        /**
         * Consulted by every proxy method whenever transact returns false.
         */
        public static ICameraModule getDefaultImpl(){
            return RemoteProxy.defaultImpl;
        }

        public static boolean setDefaultImpl(ICameraModule impl) {
            // Only the first non-null implementation sticks: a second call, or a call with null,
            // leaves the slot as it is and returns false.
            if (RemoteProxy.defaultImpl == null && impl != null) {
                RemoteProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The seven codes run from FIRST_CALL_TRANSACTION + 0 to + 6; client and server must both
         * use this table, so renumbering one side breaks calls.
         */
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_enableBackCameraFixFocus = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setBackCameraFixFocusDistance = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setBackCameraLedFlash = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setBackCameraLaserLine = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setBackCameraScanMode = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setSideCameraLed = IBinder.FIRST_CALL_TRANSACTION + 6;

    }

    /**
     * A member class of an interface is implicitly public and static, so it can be created without
     * a Stub and installed through setDefaultImpl.
     */
    class Default implements ICameraModule{

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be passed across processes.
            return null;
        }

        @Override
        public int getApiLevel() throws RemoteException {
            // Every method here returns 0 and does nothing else, so with this installed a failed
            // transaction yields 0 rather than an exception.
            return 0;
        }

        @Override
        public int enableBackCameraFixFocus(boolean value) throws RemoteException {
            return 0;
        }

        @Override
        public int setBackCameraFixFocusDistance(int distance) throws RemoteException {
            return 0;
        }

        @Override
        public int setBackCameraLedFlash(boolean open) throws RemoteException {
            return 0;
        }

        @Override
        public int setBackCameraLaserLine(boolean open) throws RemoteException {
            return 0;
        }

        @Override
        public int setSideCameraLed(int flag, boolean open) throws RemoteException {
            return 0;
        }

        @Override
        public int setBackCameraScanMode(int mode) throws RemoteException {
            return 0;
        }
    }
}
