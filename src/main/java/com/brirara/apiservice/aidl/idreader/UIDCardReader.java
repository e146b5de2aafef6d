/*
 * Defines a card-reader service contract and carries its calls between processes over Android
 * Binder. A client passes the service's IBinder to Stub.asInterface, which returns the local
 * object when it lives in the same process and otherwise a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends it with a transaction code and decodes
 * the reply. On the service side, Stub.onTransact matches the same code, checks the token, calls
 * the implementing subclass and writes results in the exact order the Proxy reads them. Both sides
 * depend on the shared DESCRIPTOR string and TRANSACTION_ constants, and a process-wide default
 * implementation, set through Stub.setDefaultImpl, takes over a call when the remote transact
 * returns false.
 */
package com.brirara.apiservice.aidl.idreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BytesValue;
import com.brirara.apiservice.aidl.data.IntValue;

/**
 * ID IC card reader
 *
 */
public interface UIDCardReader extends IInterface {
    /**
     * search for ID IC card
     */
    void searchCard(OnSearchListener callback) throws RemoteException;

    /**
     * stop searching for ID IC card
     */
    void stopSearch() throws RemoteException;

    /**
     * reset ID IC card reader
     */
    int reset() throws RemoteException;

    /**
     * cold reset ID IC card
     */
    int coldReset() throws RemoteException;

    /**
     * choose ID IC card
     */
    int selectCard() throws RemoteException;

    /**
     * select ID IC card, the card's response is returned in response
     */
    int selectCardWithResponse(BytesValue response) throws RemoteException;

    /**
     * read all the data saved in IC card
     * @return card info, or null
     */
    IDCardInfo readCardInfo() throws RemoteException;

    /**
     * read control data
     */
    int readControlData(BytesValue response) throws RemoteException;

    /**
     * read control version
     */
    int getControlVersion(BytesValue response) throws RemoteException;

    /**
     * set parameter if needed while reading the ID IC card
     * @param name parameter type
     * @param value parameter value
     * @return result of setting
     */
    boolean setParameter(int name, int value) throws RemoteException;

    /**
     * get ID IC card status
     * @return the status of IC card
     */
    int checkStatus() throws RemoteException;

    /**
     * Takes and returns nothing, yet over Binder the caller still blocks until the service
     * replies, because the proxy sends it with flags 0; an exception recorded by the service is
     * rethrown by reply.readException.
     */
    void doFinal() throws RemoteException;

    /**
     * read all the data system T saved in IC card
     */
    int readT(IDCardExpiryDate data) throws RemoteException;

    /**
     * read all the data system TPF saved in IC card
     */
    int readTPF(IDCardTPF data) throws RemoteException;

    /**
     * verification data before reading system T
     */
    int checkInfoReadT(IDCardCheckInfo checkInfo, IDCardExpiryDate data) throws RemoteException;

    /**
     * verification data before reading system TPF
     */
    int checkInfoReadTPF(IDCardCheckInfo checkInfo, IDCardTPF data) throws RemoteException;

    /**
     * check attribute
     */
    int checkAttr(IDCardCheckAttr checkAttr, IntValue info) throws RemoteException;

    /**
     * Service-side base class: a subclass supplies the UIDCardReader methods, and this class turns
     * each incoming Binder transaction into a call on them. Because it is itself a Binder, an
     * instance is the IBinder that clients receive and wrap.
     */
    abstract class Stub extends Binder implements UIDCardReader {
        public Stub () {
            // Registers this object under DESCRIPTOR so that queryLocalInterface with the same
            // string returns it; asInterface relies on this to skip the Proxy when client and
            // service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When queryLocalInterface finds a UIDCardReader, it
         * returns that object, and calls then go straight to it with no parceling. Otherwise it
         * returns a new Proxy that marshals every call through transact, and each call to this
         * method creates a fresh Proxy.
         */
        public static UIDCardReader asInterface (IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local object of some other type, registered under the
            // same descriptor, from being cast; such a binder falls through to a Proxy instead.
            if (iin != null && iin instanceof UIDCardReader) {
                return (UIDCardReader) iin;
            }

            return new Proxy(binder);
        }

        public static UIDCardReader getDefaultImpl () {
            return Proxy.defaultImpl;
        }

        /**
         * Only the first non-null impl is kept: this returns true once, and false for null or for
         * any later call, so a second registration through this method cannot replace the first.
         * The value lives in the static Proxy.defaultImpl and is shared by every Proxy in the
         * process.
         */
        public static boolean setDefaultImpl (UIDCardReader impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }

            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds the int return code of whichever case runs; one variable serves all cases
            // because only one case runs per call.
            int intValue;

            switch (code) {
                // No token is read for this code; the reply carries only DESCRIPTOR, which is how
                // a peer learns which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_searchCard: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a reference to a binder in the caller's process, not
                    // as a copy; asInterface wraps it so that the implementation can call back
                    // across Binder.
                    searchCard(OnSearchListener.Stub.asInterface(data.readStrongBinder()));
                    // writeNoException must precede any result: the Proxy's readException consumes
                    // this header first, and the remaining reads would be misaligned without it.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopSearch: {
                    data.enforceInterface(DESCRIPTOR);
                    stopSearch();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int result follows the exception header, matching the single readInt in
                    // Proxy.reset.
                    intValue = reset();
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                }

                case TRANSACTION_coldReset: {
                    data.enforceInterface(DESCRIPTOR);
                    intValue = coldReset();
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                }

                case TRANSACTION_selectCard: {
                    data.enforceInterface(DESCRIPTOR);
                    intValue = selectCard();
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                }

                case TRANSACTION_selectCardWithResponse: {
                    data.enforceInterface(DESCRIPTOR);
                    // response is out-only: the Proxy sends nothing for it, so a fresh BytesValue
                    // is created here, filled by the implementation and written back.
                    BytesValue response = new BytesValue();
                    intValue = this.selectCardWithResponse(response);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    // A presence flag precedes the object, and the Proxy reads response only when
                    // the flag is non-zero. In this case the flag is always 1, because the object
                    // was created just above.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a result being returned
                    // rather than an argument being sent.
                    response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

                    return true;
                }

                case TRANSACTION_readCardInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    IDCardInfo result = readCardInfo();
                    reply.writeNoException();
                    // A null result is sent as flag 0 with no body, which the Proxy turns back
                    // into null; a non-null result is sent as flag 1 followed by the object's
                    // fields.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_readControlData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply layout as selectCardWithResponse: return code, flag 1, then the
                    // filled BytesValue.
                    BytesValue response = new BytesValue();
                    intValue = readControlData(response);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

                    return true;
                }

                case TRANSACTION_getControlVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    BytesValue response = new BytesValue();
                    intValue = getControlVersion(response);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_setParameter: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt becomes name
                    // and the second becomes value, matching the Proxy's write order. For example,
                    // a client call setParameter(3, 7) is read back here as name 3 and value 7.
                    boolean result = setParameter(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // The boolean travels as an int, with true sent as 1 and false as 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_checkStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    intValue = checkStatus();
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                }

                case TRANSACTION_doFinal: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read and no result follows the exception header.
                    doFinal();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_readT: {
                    data.enforceInterface(DESCRIPTOR);
                    // The expiry-date object is out-only, like the byte responses: it is created
                    // empty here, filled by readT and returned after the code and flag 1.
                    IDCardExpiryDate idCardT = new IDCardExpiryDate();
                    intValue = readT(idCardT);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    idCardT.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_readTPF: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same out-only pattern for the TPF object.
                    IDCardTPF idCardTPF = new IDCardTPF();
                    intValue = readTPF(idCardTPF);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    idCardTPF.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_checkInfoReadT: {
                    data.enforceInterface(DESCRIPTOR);
                    IDCardCheckInfo checkInfo = null;
                    // The input checkInfo arrives as a flag and then a body. Flag 0 means the
                    // caller passed null, and null is then handed to the implementation unchanged.
                    if (data.readInt() != 0) {
                        checkInfo = IDCardCheckInfo.CREATOR.createFromParcel(data);
                    }
                    // The second argument is out-only and starts empty on this side, whatever the
                    // caller's object held.
                    IDCardExpiryDate idCardT = new IDCardExpiryDate();
                    intValue = checkInfoReadT(checkInfo, idCardT);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    idCardT.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_checkInfoReadTPF: {
                    data.enforceInterface(DESCRIPTOR);
                    IDCardCheckInfo checkInfo = null;
                    // Same optional-input decoding as checkInfoReadT, followed by a fresh out-only
                    // IDCardTPF.
                    if (data.readInt() != 0) {
                        checkInfo = IDCardCheckInfo.CREATOR.createFromParcel(data);
                    }
                    IDCardTPF idCardTPF = new IDCardTPF();
                    intValue = checkInfoReadTPF(checkInfo, idCardTPF);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    idCardTPF.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_checkAttr: {
                    data.enforceInterface(DESCRIPTOR);
                    IDCardCheckAttr checkAttr = null;
                    // Same pattern: an optional IDCardCheckAttr comes in, and a fresh IntValue
                    // goes out after the return code and flag.
                    if (data.readInt() != 0) {
                        checkAttr = IDCardCheckAttr.CREATOR.createFromParcel(data);
                    }
                    IntValue value = new IntValue();
                    intValue = checkAttr(checkAttr, value);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }

            // Any code not matched above goes to Binder's default handling, whose result tells the
            // sender whether the code was recognised.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder () {
            // The Stub is its own Binder, so the object handed to clients is this instance.
            return this;
        }

        /**
         * Client-side implementation that holds the service's IBinder and turns each UIDCardReader
         * call into one transact. Every method has the same shape: obtain two pooled Parcels,
         * write DESCRIPTOR and the in-arguments, transact, read the exception header, and read
         * results in the order Stub.onTransact wrote them.
         */
        public static class Proxy implements UIDCardReader {
            /**
             * Static, so one fallback serves every Proxy in the process; it is consulted only when
             * remote.transact returns false.
             */
            public static UIDCardReader defaultImpl;
            /**
             * Every call is sent through this binder, and asBinder returns it so that the proxy
             * can be passed on as the service's binder.
             */
            public IBinder remote;

            public Proxy (IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder () {
                return remote;
            }

            @Override
            public void searchCard (OnSearchListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder. Otherwise the listener's binder is
                    // sent, so the service calls back into this process rather than working on a
                    // copy.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

                    // Flags 0 make this a blocking two-way call. A false result means the service
                    // did not handle the code; only then, and only if a default is set, is the
                    // call redirected to it with the original arguments, and the reply is left
                    // unread.
                    if (!remote.transact(TRANSACTION_searchCard, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        UIDCardReader.Stub.getDefaultImpl().searchCard(callback);
                        return;
                    }
                    // readException consumes the header written by writeNoException and rethrows
                    // any exception the service recorded, so errors on the service side surface
                    // here.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopSearch () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_stopSearch, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        UIDCardReader.Stub.getDefaultImpl().stopSearch();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int reset () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_reset, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().reset();
                        return result;
                    }
                    reply.readException();
                    // The return code is read after the header, mirroring the writeInt in
                    // onTransact.
                    result = reply.readInt();

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int coldReset () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_coldReset, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().coldReset();
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int selectCard () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_selectCard, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().selectCard();
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int selectCardWithResponse (BytesValue response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int retCode;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_selectCardWithResponse, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        // On the fallback path, the caller's own response object is passed to the
                        // default implementation.
                        retCode = UIDCardReader.Stub.getDefaultImpl().selectCardWithResponse(response);
                        return retCode;
                    }
                    reply.readException();
                    retCode = reply.readInt();

                    // The body is read into response only when the service's flag is non-zero;
                    // otherwise response keeps whatever the caller put in it.
                    if (reply.readInt() != 0) {
                        response.readFromParcel(reply);
                    }

                    return retCode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDCardInfo readCardInfo () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IDCardInfo idCardInfo;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_readCardInfo, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        idCardInfo = UIDCardReader.Stub.getDefaultImpl().readCardInfo();
                        return idCardInfo;
                    }
                    reply.readException();

                    // Flag 0 decodes to null. Otherwise a new IDCardInfo is built through its
                    // CREATOR from the rest of the reply.
                    if (reply.readInt() != 0) {
                        idCardInfo = IDCardInfo.CREATOR.createFromParcel(reply);
                    } else {
                        idCardInfo = null;
                    }

                    return idCardInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readControlData (BytesValue response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int retCode;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_readControlData, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        retCode = UIDCardReader.Stub.getDefaultImpl().readControlData(response);
                        return retCode;
                    }
                    reply.readException();
                    retCode = reply.readInt();
                    // Same flag-then-body handling as selectCardWithResponse.
                    if (reply.readInt() != 0) {
                        response.readFromParcel(reply);
                    }

                    return retCode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getControlVersion (BytesValue response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int retCode;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_getControlVersion, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        retCode = UIDCardReader.Stub.getDefaultImpl().getControlVersion(response);
                        return retCode;
                    }
                    reply.readException();
                    retCode = reply.readInt();
                    if (reply.readInt() != 0) {
                        response.readFromParcel(reply);
                    }

                    return retCode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setParameter (int name, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // name is written before value, and the service reads them back in this order.
                    data.writeInt(name);
                    data.writeInt(value);

                    if (!remote.transact(TRANSACTION_setParameter, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().setParameter(name, value);
                        return result;
                    }
                    reply.readException();
                    // Any non-zero int decodes as true, so the service's 1 gives true and 0 gives
                    // false.
                    result = reply.readInt() != 0;

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int checkStatus () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_checkStatus, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().checkStatus();
                        return result;
                    }
                    reply.readException();
                    result = reply.readInt();

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void doFinal () throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_doFinal, data, reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        UIDCardReader.Stub.getDefaultImpl().doFinal();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readT (IDCardExpiryDate data) throws RemoteException {
                // The outgoing Parcel is named parcel here because data is the caller's out
                // object.
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_readT, parcel, _reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().readT(data);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                    // data is filled in place from the reply only if the flag is non-zero.
                    if (_reply.readInt() != 0) {
                        data.readFromParcel(_reply);
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int readTPF (IDCardTPF data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    if (!remote.transact(TRANSACTION_readTPF, parcel, _reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().readTPF(data);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        data.readFromParcel(_reply);
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int checkInfoReadT (IDCardCheckInfo checkInfo, IDCardExpiryDate data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // A null checkInfo is sent as flag 0 with no body. Otherwise flag 1 is sent,
                    // followed by its fields written with flags 0 as an ordinary argument. The
                    // order of token, then flag, then body is exactly what onTransact reads.
                    if (checkInfo != null) {
                        parcel.writeInt(1);
                        checkInfo.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }

                    if (!remote.transact(TRANSACTION_checkInfoReadT, parcel, _reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().checkInfoReadT(checkInfo, data);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        // The caller's expiry-date object receives the service's filled copy;
                        // nothing from it was sent out.
                        data.readFromParcel(_reply);
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int checkInfoReadTPF (IDCardCheckInfo checkInfo, IDCardTPF data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // Same optional-input encoding as checkInfoReadT.
                    if (checkInfo != null) {
                        parcel.writeInt(1);
                        checkInfo.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }

                    if (!remote.transact(TRANSACTION_checkInfoReadTPF, parcel, _reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().checkInfoReadTPF(checkInfo, data);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        data.readFromParcel(_reply);
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int checkAttr (IDCardCheckAttr checkAttr, IntValue data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    // Same optional-input encoding for checkAttr, so onTransact can tell null
                    // apart from a real object.
                    if (checkAttr != null) {
                        parcel.writeInt(1);
                        checkAttr.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }

                    if (!remote.transact(TRANSACTION_checkAttr, parcel, _reply, 0) && UIDCardReader.Stub.getDefaultImpl() != null) {
                        result = UIDCardReader.Stub.getDefaultImpl().checkAttr(checkAttr, data);
                        return result;
                    }
                    _reply.readException();
                    result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        data.readFromParcel(_reply);
                    }

                    return result;
                } finally {
                    _reply.recycle();
                    parcel.recycle();
                }
            }
        }

        /**
         * Names the interface on both sides. Every Proxy call writes it as the token,
         * enforceInterface checks it, attachInterface uses it as the key, and
         * INTERFACE_TRANSACTION returns it. Client and service must use the identical string, or
         * every call is rejected by the token check.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.idreader.UIDCardReader";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, from searchCard at
         * offset 0 to checkAttr at offset 16. Proxy and Stub must agree on every value: inserting
         * or reordering one shifts the later codes, so an unchanged peer would run the wrong
         * method.
         */
        static final int TRANSACTION_searchCard = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stopSearch = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_reset = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_coldReset = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_selectCard = (FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_selectCardWithResponse = (FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_readCardInfo = (FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_readControlData = (FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getControlVersion = (FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_setParameter = (FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_checkStatus = (FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_doFinal = (FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_readT = (FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_readTPF = (FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_checkInfoReadT = (FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_checkInfoReadTPF = (FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_checkAttr = (FIRST_CALL_TRANSACTION + 16);
    }

    /**
     * No-op implementation: its void methods do nothing, its int methods return 0, readCardInfo
     * returns null, setParameter returns false, and asBinder returns null, so it has no binder of
     * its own. It suits the fallback given to Stub.setDefaultImpl, and out arguments passed to it
     * are left untouched.
     */
    class Default implements UIDCardReader {
        @Override
        public IBinder asBinder () {
            return null;
        }

        @Override
        public int checkAttr (IDCardCheckAttr checkAttr, IntValue data) throws RemoteException {
            return 0;
        }

        @Override
        public int checkInfoReadT (IDCardCheckInfo checkInfo, IDCardExpiryDate data) throws RemoteException {
            return 0;
        }

        @Override
        public int checkInfoReadTPF (IDCardCheckInfo checkInfo, IDCardTPF data) throws RemoteException {
            return 0;
        }

        @Override
        public int checkStatus () throws RemoteException {
            return 0;
        }

        @Override
        public int coldReset () throws RemoteException {
            return 0;
        }

        @Override
        public void doFinal () throws RemoteException {}

        @Override
        public int getControlVersion (BytesValue response) throws RemoteException {
            return 0;
        }

        @Override
        public IDCardInfo readCardInfo () throws RemoteException {
            // Null here matches what a Proxy returns when the service replies with flag 0.
            return null;
        }

        @Override
        public int readControlData (BytesValue response) throws RemoteException {
            return 0;
        }

        @Override
        public int readT (IDCardExpiryDate data) throws RemoteException {
            return 0;
        }

        @Override
        public int readTPF (IDCardTPF data) throws RemoteException {
            return 0;
        }

        @Override
        public int reset () throws RemoteException {
            return 0;
        }

        @Override
        public void searchCard (OnSearchListener callback) throws RemoteException {}

        @Override
        public int selectCard () throws RemoteException {
            return 0;
        }

        @Override
        public int selectCardWithResponse (BytesValue response) throws RemoteException {
            return 0;
        }

        @Override
        public boolean setParameter (int name, int value) throws RemoteException {
            // false matches what a Proxy decodes from a reply int of 0.
            return false;
        }

        @Override
        public void stopSearch () throws RemoteException {}
    }
}
