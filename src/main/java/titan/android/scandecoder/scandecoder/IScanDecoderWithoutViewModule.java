/*
 * Defines a Binder IPC contract for a barcode scan-and-decode service with fourteen operations,
 * each returning an int and able to throw RemoteException. Stub is the receiving side: it
 * registers itself under the interface descriptor, and onTransact reads each incoming Parcel by
 * transaction code and calls the matching abstract method that a subclass implements. Proxy is the
 * calling side: each method writes the descriptor token and its arguments, makes a blocking
 * transact call with the same code, then reads back an exception marker, the int result and, for
 * the three getters, an optional wrapper payload. Default is an all-zero implementation, and
 * Stub.setDefaultImpl can install a process-wide fallback that every Proxy uses when a transact
 * call returns false.
 */
package titan.android.scandecoder.scandecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.common.IntegerWrapper;

/**
 * Every operation returns a plain int whose meaning is up to the implementation; Stub, Proxy and
 * Default are the three implementations shown.
 */
public interface IScanDecoderWithoutViewModule
        extends IInterface
{
    /**
     * No-op implementation in which every method returns 0 and changes nothing, so it can be
     * passed to Stub.setDefaultImpl as a harmless fallback.
     */
    static public class Default
        implements IScanDecoderWithoutViewModule
    {

        public IBinder asBinder()
        {
            // Returns no Binder, so this object cannot itself be sent to another process.
            return null;
        }

        public int enableBeep(boolean enable)
            throws RemoteException
        {
            // Like every other method in this class, returns 0 without acting on its argument.
            return 0;
        }

        public int exit()
            throws RemoteException
        {
            return 0;
        }

        public int getApiLevel()
            throws RemoteException
        {
            return 0;
        }

        /**
         * Leaves the wrapper untouched, so the caller keeps whatever value it held before the
         * call.
         */
        public int getCodeType(IntegerWrapper wrapper)
            throws RemoteException
        {
            return 0;
        }

        public int getDecodeProperty(int codeType, int propertyId)
            throws RemoteException
        {
            return 0;
        }

        public int getDecodeResultBytes(ByteArrayWrapper wrapper)
            throws RemoteException
        {
            return 0;
        }

        public int getDecodeResultLength(IntegerWrapper wrapper)
            throws RemoteException
        {
            return 0;
        }

        /**
         * Both flags are ignored here; the proxy and stub carry them as ints 1 or 0.
         */
        public int initBarcodeType(int barcodeType, IResultCallback callback, boolean firstOption, boolean secondOption)
            throws RemoteException
        {
            return 0;
        }

        public int initDefault(int barcodeType, IResultCallback callback)
            throws RemoteException
        {
            return 0;
        }

        public int resetAllProperty()
            throws RemoteException
        {
            return 0;
        }

        public int setDecodeProperty(int codeType, int propertyId, int value)
            throws RemoteException
        {
            return 0;
        }

        public int startScanDecode()
            throws RemoteException
        {
            return 0;
        }

        public int startScanLaser()
            throws RemoteException
        {
            return 0;
        }

        public int stopScanDecode()
            throws RemoteException
        {
            return 0;
        }

        public Default()
        {
        }
    }

    /**
     * Server-side base: a subclass implements the fourteen abstract methods, and the Binder
     * framework calls onTransact for each incoming call, which unpacks the arguments, runs the
     * method and packs the reply.
     */
    public static abstract class Stub extends Binder
        implements IScanDecoderWithoutViewModule
    {

        public IBinder asBinder()
        {
            // A local Stub is its own Binder, so no proxy is involved when it is handed out.
            return this;
        }

        /**
         * Returns null for a null binder; returns the object itself when it lives in this process,
         * so calls skip parceling; otherwise wraps the binder in a new Proxy that marshals each
         * call.
         */
        public static IScanDecoderWithoutViewModule asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            // queryLocalInterface finds an object only if it was attached in this process under
            // this exact descriptor, which the Stub constructor does.
            IInterface iin = binder.queryLocalInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
            if(iin != null && (iin instanceof IScanDecoderWithoutViewModule))
                return (IScanDecoderWithoutViewModule)iin;
            else
                return new Proxy(binder);
        }

        public static IScanDecoderWithoutViewModule getDefaultImpl()
        {
            // Returns null until setDefaultImpl has succeeded once.
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null value is accepted. For example, setDefaultImpl(a) returns true,
         * a later setDefaultImpl(b) returns false, and getDefaultImpl() still returns a. The value
         * lives in a static field of Proxy, so every Proxy in the process shares it.
         */
        public static boolean setDefaultImpl(IScanDecoderWithoutViewModule impl)
        {
            if(Proxy.sDefaultImpl == null && impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            } else
            {
                return false;
            }
        }

        /**
         * Transaction codes must match the ones Proxy sends: 1 getApiLevel, 2 initDefault, 3
         * initBarcodeType, 4 startScanDecode, 5 stopScanDecode, 6 exit, 7 getCodeType, 8
         * startScanLaser, 9 getDecodeResultBytes, 10 getDecodeResultLength, 11 enableBeep, 12
         * setDecodeProperty, 13 getDecodeProperty, 14 resetAllProperty.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            boolean secondOption;
            int result;
            // Starts as false, so case 3 only has to set it when the second flag is non-zero.
            secondOption = false;
            // The framework's descriptor query is answered with the descriptor string and is not
            // checked against a token.
            if(code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                return true;
            }
            switch(code)
            {
            default:
                // Codes outside 1 to 14 go to Binder's own handler, which serves the framework's
                // reserved codes and otherwise returns false; the caller's transact then also
                // returns false.
                return super.onTransact(code, data, reply, flags);

            case 1:
                // Each case first reads the interface token that Proxy wrote ahead of the
                // arguments; enforceInterface throws if it does not match this descriptor, and no
                // argument is read before it.
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = getApiLevel();
                // The no-exception marker must come before the result, because Proxy calls
                // readException before it reads the int.
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 2:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // Reads in the order Proxy writes: the barcode type int, then the callback binder.
                // A null binder becomes a null callback, and a binder from another process becomes
                // a callback proxy.
                result = initDefault(data.readInt(), titan.android.scandecoder.scandecoder.IResultCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 3:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // Layout for code 3 is barcode type, callback binder, first flag int, second flag
                // int; reading them in any other order would shift every value.
                int barcodeType = data.readInt();
                IResultCallback callback = titan.android.scandecoder.scandecoder.IResultCallback.Stub.asInterface(data.readStrongBinder());
                boolean firstOption;
                // Any non-zero int counts as true, although Proxy only ever writes 1 or 0.
                if(data.readInt() != 0)
                    firstOption = true;
                else
                    firstOption = false;
                if(data.readInt() != 0)
                    secondOption = true;
                // The callback and the two flags reach the implementation in exactly the order
                // they were read.
                result = initBarcodeType(barcodeType, callback, firstOption, secondOption);
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 4:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = startScanDecode();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 5:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = stopScanDecode();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 6:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = exit();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 7:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // The wrapper is an out parameter: a fresh instance is made here, the
                // implementation fills it, and only its final state is sent back, not anything the
                // caller put in it.
                IntegerWrapper typeWrapper = new IntegerWrapper();
                result = getCodeType(typeWrapper);
                reply.writeNoException();
                reply.writeInt(result);
                // Reply layout for the three getters is result int, then 1 to mark that a wrapper
                // follows, then the wrapper's contents; Proxy copies the wrapper only when that
                // marker is non-zero.
                reply.writeInt(1);
                // The return-value flag tells writeToParcel that the object is being written as a
                // reply value.
                typeWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;

            case 8:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = startScanLaser();
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 9:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // Same out-parameter pattern as code 7, carrying a byte array wrapper.
                ByteArrayWrapper bytesWrapper = new ByteArrayWrapper();
                result = getDecodeResultBytes(bytesWrapper);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                bytesWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;

            case 10:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // Same out-parameter pattern as code 7, filled by getDecodeResultLength.
                IntegerWrapper lengthWrapper = new IntegerWrapper();
                result = getDecodeResultLength(lengthWrapper);
                reply.writeNoException();
                reply.writeInt(result);
                reply.writeInt(1);
                lengthWrapper.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;

            case 11:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                boolean enable;
                // Decodes the 1 or 0 that Proxy.enableBeep writes.
                if(data.readInt() != 0)
                    enable = true;
                else
                    enable = false;
                result = enableBeep(enable);
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 12:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // Java evaluates arguments left to right, so the three reads map to codeType,
                // propertyId and value in the order Proxy.setDecodeProperty writes them.
                result = setDecodeProperty(data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 13:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                // The two reads map left to right to codeType and propertyId.
                result = getDecodeProperty(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result);
                return true;

            case 14:
                data.enforceInterface("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                result = resetAllProperty();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        }

        public Stub()
        {
            // Registering under the descriptor is what lets asInterface and queryLocalInterface
            // find this object in the same process.
            attachInterface(this, "titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
        }

        /**
         * Client-side marshaller. Each method takes two pooled Parcels, writes the token and its
         * arguments, makes a blocking call with its transaction code, and returns the reply int.
         * If transact returns false and a default implementation is set, that default handles the
         * call instead. Both Parcels are recycled in finally on every path, including early
         * returns and thrown exceptions.
         */
        public static class Proxy
            implements IScanDecoderWithoutViewModule
        {

            public IBinder asBinder()
            {
                return mRemote;
            }

            public int enableBeep(boolean enable)
                throws RemoteException
            {
                // Parcels come from a shared pool and are returned through recycle in finally;
                // neither may be used after this method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // The boolean is sent as 1 or 0, which case 11 in onTransact reads back as
                    // non-zero meaning true.
                    if(enable)
                        i = 1;
                    else
                        i = 0;
                    data.writeInt(i);
                    // Flag 0 makes this a two-way call that blocks until the remote side has
                    // written the reply.
                    boolean flag = mRemote.transact(11, data, reply, 0);
                    // A false result means the remote side did not handle the code; if a default
                    // implementation is set, it supplies the result instead of the reply.
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().enableBeep(enable);
                        // Returning inside try still runs finally, so both Parcels are recycled on
                        // this path too.
                        return i;
                    }
                    // Rethrows an exception the remote side recorded in the reply; if none was
                    // recorded, the result int comes next.
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int exit()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Sends only the token; code 6 maps to exit in onTransact.
                    boolean flag = mRemote.transact(6, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().exit();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int getApiLevel()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Sends only the token; code 1 maps to getApiLevel.
                    boolean flag = mRemote.transact(1, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().getApiLevel();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int getCodeType(IntegerWrapper wrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Only the token is sent, because the wrapper is out-only and its current
                    // contents never leave this process.
                    boolean flag = mRemote.transact(7, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().getCodeType(wrapper);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                    // Reads the marker written before the payload; when it is non-zero, the
                    // payload is copied into the caller's own wrapper, which is how the value
                    // reaches the caller.
                    if(reply.readInt() != 0)
                        wrapper.readFromParcel(reply);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int getDecodeProperty(int codeType, int propertyId)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // codeType goes first and propertyId second, matching the two reads in case
                    // 13.
                    data.writeInt(codeType);
                    data.writeInt(propertyId);
                    boolean flag = mRemote.transact(13, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().getDecodeProperty(codeType, propertyId);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int getDecodeResultBytes(ByteArrayWrapper wrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    boolean flag = mRemote.transact(9, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        // The fallback gets the caller's own wrapper, so the default
                        // implementation fills it directly with no Parcel involved.
                        i = Stub.getDefaultImpl().getDecodeResultBytes(wrapper);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                    // Same marker check as getCodeType; with a zero marker the caller's wrapper
                    // keeps its previous contents.
                    if(reply.readInt() != 0)
                        wrapper.readFromParcel(reply);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int getDecodeResultLength(IntegerWrapper wrapper)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    boolean flag = mRemote.transact(10, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().getDecodeResultLength(wrapper);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                    // Copies the reported length into the caller's IntegerWrapper only when a
                    // payload follows.
                    if(reply.readInt() != 0)
                        wrapper.readFromParcel(reply);
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int initBarcodeType(int barcodeType, IResultCallback callback, boolean firstOption, boolean secondOption)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int j;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    data.writeInt(barcodeType);
                    IBinder binder;
                    // A null callback is sent as a null binder, which case 3 turns back into a
                    // null callback.
                    if(callback != null)
                        binder = callback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    int k;
                    // One temporary holds each flag in turn, as 1 or 0, before it is written,
                    // keeping the order barcode type, callback, first flag, second flag.
                    if(firstOption)
                        k = 1;
                    else
                        k = 0;
                    data.writeInt(k);
                    if(secondOption)
                        k = 1;
                    else
                        k = 0;
                    data.writeInt(k);
                    // Code 3 is the initBarcodeType case in onTransact.
                    boolean flag = mRemote.transact(3, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        j = Stub.getDefaultImpl().initBarcodeType(barcodeType, callback, firstOption, secondOption);
                        return j;
                    }
                    reply.readException();
                    j = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return j;
            }

            public int initDefault(int barcodeType, IResultCallback callback)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Writes the barcode type before the callback binder, matching the two reads
                    // in case 2.
                    data.writeInt(barcodeType);
                    IBinder binder;
                    if(callback != null)
                        binder = callback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    boolean flag = mRemote.transact(2, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().initDefault(barcodeType, callback);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int resetAllProperty()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Sends only the token; code 14 maps to resetAllProperty.
                    boolean flag = mRemote.transact(14, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().resetAllProperty();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int setDecodeProperty(int codeType, int propertyId, int value)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // The write order here must match the left-to-right reads in case 12.
                    data.writeInt(codeType);
                    data.writeInt(propertyId);
                    data.writeInt(value);
                    boolean flag = mRemote.transact(12, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().setDecodeProperty(codeType, propertyId, value);
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int startScanDecode()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Code 4 maps to startScanDecode; code 5 is its stop counterpart.
                    boolean flag = mRemote.transact(4, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().startScanDecode();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int startScanLaser()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Code 8 maps to startScanLaser in onTransact.
                    boolean flag = mRemote.transact(8, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().startScanLaser();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            public int stopScanDecode()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i;
                try
                {
                    data.writeInterfaceToken("titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule");
                    // Code 5 maps to stopScanDecode in onTransact.
                    boolean flag = mRemote.transact(5, data, reply, 0);
                    if(!flag && Stub.getDefaultImpl() != null)
                    {
                        i = Stub.getDefaultImpl().stopScanDecode();
                        return i;
                    }
                    reply.readException();
                    i = reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return i;
            }

            /**
             * The remote endpoint that every method of this Proxy calls, and the Binder returned
             * by asBinder.
             */
            public IBinder mRemote;
            /**
             * Shared by all Proxy instances in the process; Stub.setDefaultImpl assigns it only
             * while it is still null.
             */
            public static IScanDecoderWithoutViewModule sDefaultImpl;

            /**
             * The binder is stored as given; asInterface returns null for a null binder before it
             * ever gets here.
             */
            public Proxy(IBinder binder)
            {
                mRemote = binder;
            }
        }
    }


    public abstract int enableBeep(boolean enable)
        throws RemoteException;

    public abstract int exit()
        throws RemoteException;

    public abstract int getApiLevel()
        throws RemoteException;

    /**
     * The implementation reports its value by filling the wrapper; across processes that value is
     * carried back through the reply marker and payload.
     */
    public abstract int getCodeType(IntegerWrapper wrapper)
        throws RemoteException;

    public abstract int getDecodeProperty(int codeType, int propertyId)
        throws RemoteException;

    /**
     * Out parameter like getCodeType's wrapper, carrying bytes rather than an int.
     */
    public abstract int getDecodeResultBytes(ByteArrayWrapper wrapper)
        throws RemoteException;

    public abstract int getDecodeResultLength(IntegerWrapper wrapper)
        throws RemoteException;

    /**
     * Across processes the arguments travel as int, binder, int and int, in that order.
     */
    public abstract int initBarcodeType(int barcodeType, IResultCallback callback, boolean firstOption, boolean secondOption)
        throws RemoteException;

    /**
     * The callback may be null; it then crosses the Binder as a null binder.
     */
    public abstract int initDefault(int barcodeType, IResultCallback callback)
        throws RemoteException;

    public abstract int resetAllProperty()
        throws RemoteException;

    /**
     * Set and get take the same codeType and propertyId pair, sent as plain ints.
     */
    public abstract int setDecodeProperty(int codeType, int propertyId, int value)
        throws RemoteException;

    public abstract int startScanDecode()
        throws RemoteException;

    public abstract int startScanLaser()
        throws RemoteException;

    public abstract int stopScanDecode()
        throws RemoteException;
}
