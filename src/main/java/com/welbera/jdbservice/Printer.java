/*
 * Defines a Binder interface for printing. Callers can set configuration, initialise, queue text,
 * images or scripts, feed or cut paper, start a print job with a listener, and query status. Stub
 * is the service-side base: for codes 1 to 9, onTransact checks the interface token, unpacks the
 * arguments, calls the abstract method, and writes an exception header followed by any int result.
 * PrinterProxy is the client side: each method writes the token and the arguments in the order
 * onTransact reads them, and sends the matching code. It hands the call to a process-wide default
 * implementation when transact returns false. Default does nothing and returns 0.
 */
package com.welbera.jdbservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Printer extends IInterface {
    /**
     * Sent as transaction code 2. The codes do not follow declaration order: initPrinter is 1 and
     * startPrint is 3.
     */
    void setConfig(Bundle param) throws RemoteException;

    int initPrinter() throws RemoteException;

    /**
     * The listener travels as a Binder reference rather than as copied data. A null listener is
     * sent as a null binder.
     */
    int startPrint(OnPrintListener listener) throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * isBold crosses the Binder as an int, 1 for true and 0 for false.
     */
    int appendPrnStr(String str, int size, boolean isBold) throws RemoteException;

    /**
     * The Bitmap is preceded by a presence flag, so null can be passed.
     */
    int appendImage(Bitmap bitmap, int align) throws RemoteException;

    void feedPaper(int size, int type) throws RemoteException;

    void cutPaper() throws RemoteException;

    int appendScript(String script, String encodeType) throws RemoteException;

    abstract class Stub extends Binder implements Printer {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder return it. In-process callers then get direct calls instead of a proxy.
            this.attachInterface(this, "com.welbera.jdbservice.Printer");
        }

        public static Printer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // When the binder belongs to this process, the local object is returned and no
                // parcels are used. Any other binder is wrapped in a new PrinterProxy, and a null
                // binder yields null.
                IInterface iInterface = binder.queryLocalInterface("com.welbera.jdbservice.Printer");
                return iInterface != null && iInterface instanceof Printer ? (Printer) iInterface : new PrinterProxy(binder);
            }
        }

        public static Printer getDefaultImpl() {
            return Printer.Stub.PrinterProxy.defaultImpl;
        }

        public static boolean setDefaultImpl(Printer impl) {
            // Only the first non-null implementation is kept. A later call throws even when its
            // argument is null. A null argument before any default is set returns false and
            // changes nothing.
            if (Printer.Stub.PrinterProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Printer.Stub.PrinterProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.welbera.jdbservice.Printer";
            Bundle _arg0;
            OnPrintListener _arg1;
            String _arg01;
            int _result5;
            Bitmap _arg02;
            int _arg12;
            // Each numbered case calls enforceInterface first, which rejects a parcel whose token
            // is not the descriptor. Codes not listed go to Binder's own handling. Returning true
            // tells the Binder the code was handled.
            switch (code) {
                case 2:
                    data.enforceInterface(descriptor);
                    // This reads the presence flag that the proxy writes. A nonzero flag means a
                    // Bundle follows, and 0 means null with nothing more to read.
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.setConfig(_arg0);
                    // The exception header is written even for void methods, because the proxy
                    // calls readException on every reply.
                    reply.writeNoException();
                    return true;
                case 1:
                    data.enforceInterface(descriptor);
                    int _result = this.initPrinter();
                    // The header must come before the result, because the proxy calls
                    // readException and only then readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    // The binder that arrives is null when the proxy was given a null callback.
                    _arg1 = OnPrintListener.Stub.asInterface(data.readStrongBinder());
                    _result5 = this.startPrint(_arg1);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    int _result4 = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    _arg01 = data.readString();
                    int _arg13 = data.readInt();
                    // Any nonzero int decodes as true. The proxy writes 1 or 0.
                    boolean _arg4 = 0 != data.readInt();
                    int _result3 = this.appendPrnStr(_arg01, _arg13, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    if (0 != data.readInt()) {
                        _arg02 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg02 = null;
                    }

                    // align is read only after the optional Bitmap data, so the proxy must write
                    // them in that same order.
                    _arg12 = data.readInt();
                    _result5 = this.appendImage(_arg02, _arg12);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                case 7:
                    data.enforceInterface(descriptor);
                    // The first int read becomes feedPaper's first argument. The proxy writes its
                    // mode before paperLength.
                    int _arg03 = data.readInt();
                    _arg12 = data.readInt();
                    this.feedPaper(_arg03, _arg12);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(descriptor);
                    this.cutPaper();
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface(descriptor);
                    // _arg01 is reused here for the script text, and _arg14 is the encoding type
                    // string.
                    _arg01 = data.readString();
                    String _arg14 = data.readString();
                    int _result5B = this.appendScript(_arg01, _arg14);
                    reply.writeNoException();
                    reply.writeInt(_result5B);
                    return true;
                // Binder interface query. It replies with the descriptor alone and no exception
                // header.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Each proxy method obtains two pooled Parcels. It recycles them in finally, so they go
         * back to the pool even if transact or readException throws.
         */
        public static class PrinterProxy implements Printer {
            /**
             * This default is shared by every proxy in the process. Only Stub.setDefaultImpl
             * assigns it, and it is used when transact returns false.
             */
            public static Printer defaultImpl;
            public IBinder binder;

            public PrinterProxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void setConfig(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // If transact returns false and a default is set, the call is handed to the
                    // default and the reply is not read. Otherwise the reply is parsed as usual.
                    boolean _status = this.binder.transact(2, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().setConfig(bundle);
                        return;
                    }

                    // This rethrows an exception that the service recorded with writeNoException's
                    // counterpart. If there is none, it only consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int initPrinter() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    boolean _status = this.binder.transact(1, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().initPrinter();
                        return _result;
                    }

                    _reply.readException();
                    // The result is read after the exception header, matching the order that
                    // onTransact writes.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int startPrint(OnPrintListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    // Only the callback's binder is sent, so the service reaches the listener
                    // through Binder calls back into this process.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.binder.transact(3, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().startPrint(callback);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    boolean _status = this.binder.transact(4, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().getStatus();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int appendPrnStr(String info, int fontsize, boolean bold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    _data.writeString(info);
                    _data.writeInt(fontsize);
                    // The boolean is encoded as 1 or 0 to match the decoding in onTransact.
                    _data.writeInt(bold ? 1 : 0);
                    boolean _status = this.binder.transact(5, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().appendPrnStr(info, fontsize, bold);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int appendImage(Bitmap info, int align) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    // The flag 1 tells onTransact that Bitmap data follows, and the flag 0 stands
                    // for null with no data.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(align);
                    boolean _status = this.binder.transact(6, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().appendImage(info, align);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void feedPaper(int mode, int paperLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    // mode is written first and paperLength second, which onTransact passes on as
                    // the first and second arguments.
                    _data.writeInt(mode);
                    _data.writeInt(paperLength);
                    boolean _status = this.binder.transact(7, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().feedPaper(mode, paperLength);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void cutPaper() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    boolean _status = this.binder.transact(8, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().cutPaper();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int appendScript(String script, String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.welbera.jdbservice.Printer");
                    // Both strings are written in order, script first and then type. onTransact
                    // reads them back the same way.
                    _data.writeString(script);
                    _data.writeString(type);
                    boolean _status = this.binder.transact(9, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        _result = Printer.Stub.getDefaultImpl().appendScript(script, type);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Every method of Default does nothing, and each int method returns 0. Calls made through it
     * never reach a service.
     */
    public static class Default implements Printer {
        public Default() {
        }

        public IBinder asBinder() {
            // No Binder stands behind this implementation, so there is nothing to return.
            return null;
        }

        public void setConfig(Bundle bundle) throws RemoteException {
        }

        public int initPrinter() throws RemoteException {
            return 0;
        }

        public int startPrint(OnPrintListener callback) throws RemoteException {
            return 0;
        }

        public int getStatus() throws RemoteException {
            return 0;
        }

        public int appendPrnStr(String info, int fontsize, boolean bold) throws RemoteException {
            return 0;
        }

        public int appendImage(Bitmap info, int align) throws RemoteException {
            return 0;
        }

        public void feedPaper(int mode, int paperLength) throws RemoteException {
        }

        public void cutPaper() throws RemoteException {
        }

        public int appendScript(String script, String type) throws RemoteException {
            return 0;
        }
    }
}
