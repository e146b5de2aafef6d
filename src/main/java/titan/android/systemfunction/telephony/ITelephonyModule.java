/*
 * Exposes a telephony service in another process over Binder. It covers SIM serial numbers,
 * subscriber ids, device ids and IMEIs, network types, cellular data, two SIM records, the default
 * subscriptions for calls, data and SMS, and APN entries. TelephonyModuleProxy marshals each call
 * under a numbered code. The Stub's onTransact unpacks it by the same code and order, runs the
 * service's implementation, and writes back an int status plus any output. Outputs reach the
 * caller through wrapper or APNInfo arguments it supplies, or through a list for APN queries;
 * restoreDefaultAPN sends its observer as a live binder reference rather than a copy.
 */
package titan.android.systemfunction.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;

/**
 * 电话服务接口类: SIM and subscriber ids, network types, cellular data and APNs.
 */
public interface ITelephonyModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getSimSerialNumber(int subId, StringWrapper serialNumber) throws RemoteException;

    int getDefaultSimSerialNumber(StringWrapper serialNumber) throws RemoteException;

    int getSubscriberId(int subId, StringWrapper subscriberId) throws RemoteException;

    int getDefaultSubscriberId(StringWrapper subscriberId) throws RemoteException;

    int getDeviceId(int slot, StringWrapper deviceId) throws RemoteException;

    int getIMEI(int slot, StringWrapper imei) throws RemoteException;

    int getNetworkType(int subId, IntegerWrapper networkType) throws RemoteException;

    int getVoiceNetworkType(int subId, IntegerWrapper networkType) throws RemoteException;

    int getPreferredNetworkType(IntegerWrapper networkType) throws RemoteException;

    int setPreferredNetworkType(int networkType) throws RemoteException;

    int isCellularDataEnabled(BooleanWrapper enabled) throws RemoteException;

    int setCellularDataEnabled(boolean enabled) throws RemoteException;

    int getSimRecord5F01(StringWrapper record) throws RemoteException;

    int getSimRecord5F02(StringWrapper record) throws RemoteException;

    int setSimDefaultCallSubId(int subId) throws RemoteException;

    int setSimDefaultDataSubId(int subId) throws RemoteException;

    int setSimDefaultSmsSubId(int subId) throws RemoteException;

    int addAPN(APNInfo apn) throws RemoteException;

    int deleteAPN(APNInfo apn) throws RemoteException;

    int updateAPN(APNInfo oldApn, APNInfo newApn) throws RemoteException;

    int queryAPN(String selection, String[] selectionArgs, List<APNInfo> results) throws RemoteException;

    int getPreferredAPN(APNInfo apn) throws RemoteException;

    int setPreferredAPN(APNInfo apn) throws RemoteException;

    int restoreDefaultAPN(IRestoreDefaultAPNObserver observer) throws RemoteException;

    /**
     * Server side. Codes 1 to 25 are the wire contract with TelephonyModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements ITelephonyModule {
        /**
         * First item of every request; each case's enforceInterface compares it, so a proxy built
         * with another descriptor fails before any argument is read.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.telephony.ITelephonyModule";

        public Stub() {
            // Registers this object under DESCRIPTOR; in the service's own process, asInterface
            // then returns it unwrapped and calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static ITelephonyModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when obj is a Binder in this process that attached this descriptor; a
            // remote binder yields null here and gets a proxy instead.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ITelephonyModule) {
                return (ITelephonyModule) iface;
            }
            return new TelephonyModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Descriptor query from the framework, answered without a token check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    // The status follows the no-exception header, which is the order the proxy's
                    // readException and then readInt expect.
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // subId is the only argument; the serial number travels back in the reply,
                    // never forward in the request.
                    int subId = data.readInt();
                    StringWrapper serialNumber = new StringWrapper();
                    int ret = getSimSerialNumber(subId, serialNumber);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Presence marker for the output wrapper; it is written as 1 on every path
                    // here, so the proxy always reads the wrapper.
                    reply.writeInt(1);
                    serialNumber.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply layout as code 2 but with no subscription argument, which leaves
                    // the choice of SIM to the implementation.
                    StringWrapper serialNumber = new StringWrapper();
                    int ret = getDefaultSimSerialNumber(serialNumber);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    serialNumber.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // The request carries subId; the reply is the status, the marker, and then the
                    // subscriber id wrapper.
                    int subId = data.readInt();
                    StringWrapper subscriberId = new StringWrapper();
                    int ret = getSubscriberId(subId, subscriberId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    subscriberId.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    // Nothing beyond the token is read; the id comes back in the wrapper.
                    StringWrapper subscriberId = new StringWrapper();
                    int ret = getDefaultSubscriberId(subscriberId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    subscriberId.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    // This case and the IMEI case take a slot index rather than a subscription id;
                    // the int is passed through unchecked.
                    int slot = data.readInt();
                    StringWrapper deviceId = new StringWrapper();
                    int ret = getDeviceId(slot, deviceId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    deviceId.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int slot = data.readInt();
                    StringWrapper imei = new StringWrapper();
                    int ret = getIMEI(slot, imei);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    imei.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    int subId = data.readInt();
                    // The network type comes back as an int inside IntegerWrapper, separate from
                    // the status int.
                    IntegerWrapper networkType = new IntegerWrapper();
                    int ret = getNetworkType(subId, networkType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    networkType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int subId = data.readInt();
                    // Same layout as code 8, and only the implementation method differs, so
                    // swapping the codes on one side would silently return the other lookup.
                    IntegerWrapper networkType = new IntegerWrapper();
                    int ret = getVoiceNetworkType(subId, networkType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    networkType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // No argument is read; the preferred type comes back in the wrapper.
                    IntegerWrapper networkType = new IntegerWrapper();
                    int ret = getPreferredNetworkType(networkType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    networkType.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    // The raw int goes straight to the implementation; the stub checks no range.
                    int networkType = data.readInt();
                    int ret = setPreferredNetworkType(networkType);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    // The flag comes back in a BooleanWrapper, while the int return stays a
                    // status.
                    BooleanWrapper enabled = new BooleanWrapper();
                    int ret = isCellularDataEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int means enable; the proxy writes 1 or 0.
                    boolean enabled = data.readInt() != 0;
                    int ret = setCellularDataEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    // The record contents return as a string in the wrapper; the stub does not
                    // inspect them.
                    StringWrapper record = new StringWrapper();
                    int ret = getSimRecord5F01(record);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    StringWrapper record = new StringWrapper();
                    // Code 15 mirrors code 14 for the other record, with the same reply layout.
                    int ret = getSimRecord5F02(record);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    // The three default setters each read one subId and differ only in code: 16
                    // for calls, 17 for data, 18 for SMS.
                    int subId = data.readInt();
                    int ret = setSimDefaultCallSubId(subId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    int subId = data.readInt();
                    int ret = setSimDefaultDataSubId(subId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    int subId = data.readInt();
                    int ret = setSimDefaultSmsSubId(subId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    // A zero marker becomes a null APNInfo passed to addAPN; otherwise CREATOR
                    // builds a new object, so the implementation never holds the caller's
                    // instance.
                    APNInfo apn = data.readInt() != 0 ? APNInfo.CREATOR.createFromParcel(data) : null;
                    int ret = addAPN(apn);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same marker handling as addAPN; the whole APNInfo is rebuilt here, and the
                    // implementation decides how it is matched.
                    APNInfo apn = data.readInt() != 0 ? APNInfo.CREATOR.createFromParcel(data) : null;
                    int ret = deleteAPN(apn);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    // Old and then new, each with its own marker; this order must match updateAPN
                    // in the proxy, or the service would receive each entry as the other.
                    APNInfo oldApn = data.readInt() != 0 ? APNInfo.CREATOR.createFromParcel(data) : null;
                    APNInfo newApn = data.readInt() != 0 ? APNInfo.CREATOR.createFromParcel(data) : null;
                    int ret = updateAPN(oldApn, newApn);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    String selection = data.readString();
                    // createStringArray gives back null for a null array and an empty array for an
                    // empty one, just as writeStringArray sent them.
                    String[] selectionArgs = data.createStringArray();
                    // Fresh empty list that receives the implementation's results; the caller's
                    // own list is never sent.
                    List<APNInfo> results = new ArrayList<APNInfo>();
                    int ret = queryAPN(selection, selectionArgs, results);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // writeTypedList sends the count and then each APNInfo; readTypedList on the
                    // proxy rebuilds them with APNInfo.CREATOR in the same order.
                    reply.writeTypedList(results);
                    return true;
                }
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    // Unlike the other APN cases, nothing is read from the request here; a new
                    // APNInfo is filled by the implementation and sent back as output.
                    APNInfo apn = new APNInfo();
                    int ret = getPreferredAPN(apn);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    apn.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same null-marker handling as addAPN.
                    APNInfo apn = data.readInt() != 0 ? APNInfo.CREATOR.createFromParcel(data) : null;
                    int ret = setPreferredAPN(apn);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 25: {
                    data.enforceInterface(DESCRIPTOR);
                    // The observer arrives as the caller's binder, not a copy, and is converted
                    // through IRestoreDefaultAPNObserver.Stub.asInterface before the call.
                    IRestoreDefaultAPNObserver observer = IRestoreDefaultAPNObserver.Stub.asInterface(data.readStrongBinder());
                    int ret = restoreDefaultAPN(observer);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class TelephonyModuleProxy implements ITelephonyModule {
            public IBinder remote;

            public TelephonyModuleProxy(IBinder remote) {
                // Every method transacts on this binder, and asBinder returns it so the proxy maps
                // back to the same remote object.
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Parcels are pooled: they are obtained here and recycled in the finally block, so
                // an exception from transact or readException still returns both.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 means an ordinary two-way call, not one-way, so there is always a
                    // reply to read.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service side reported; only a clean reply reaches
                    // readInt.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSimSerialNumber(int subId, StringWrapper serialNumber) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // subId goes right after the token, where case 2 reads it.
                    data.writeInt(subId);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Status first, then the marker, then the wrapper, which is exactly the order
                    // case 2 writes.
                    int ret = reply.readInt();
                    // On a zero marker the caller's wrapper keeps whatever it held; this
                    // interface's stub always writes 1.
                    if (reply.readInt() != 0) {
                        serialNumber.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDefaultSimSerialNumber(StringWrapper serialNumber) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the contents of the caller's wrapper never leave
                    // this process.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        serialNumber.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSubscriberId(int subId, StringWrapper subscriberId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subId);
                    // Code 4 pairs with getSubscriberId on the stub; the reply has the same layout
                    // as the serial number read.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        subscriberId.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDefaultSubscriberId(StringWrapper subscriberId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        subscriberId.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDeviceId(int slot, StringWrapper deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // slot is written as a plain int, so values such as 0 or 1 arrive unchanged at
                    // case 6.
                    data.writeInt(slot);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        deviceId.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getIMEI(int slot, StringWrapper imei) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(slot);
                    // Code 7 shares the slot-keyed layout of getDeviceId.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        imei.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getNetworkType(int subId, IntegerWrapper networkType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subId);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // readFromParcel fills the caller's IntegerWrapper, which is how the
                        // network type reaches the caller.
                        networkType.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVoiceNetworkType(int subId, IntegerWrapper networkType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subId);
                    // Codes 8 and 9 carry identical payloads; the code alone decides which of the
                    // two lookups runs.
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        networkType.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPreferredNetworkType(IntegerWrapper networkType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No argument is sent; code 10 returns only the status and the wrapped type.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        networkType.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPreferredNetworkType(int networkType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as a raw int; neither side of the wire checks the value.
                    data.writeInt(networkType);
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isCellularDataEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // The BooleanWrapper is filled like the other wrappers, through readFromParcel
                    // after the marker.
                    if (reply.readInt() != 0) {
                        enabled.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setCellularDataEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false 0; case 13 treats any non-zero value as true.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSimRecord5F01(StringWrapper record) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Codes 14 and 15 differ only in which record the stub asks for.
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        record.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSimRecord5F02(StringWrapper record) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        record.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSimDefaultCallSubId(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The three default-subscription setters share this layout: the token and one
                    // subId go out and the status comes back; only the code, 16, 17 or 18,
                    // differs.
                    data.writeInt(subId);
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSimDefaultDataSubId(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subId);
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSimDefaultSmsSubId(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subId);
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int addAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the fields, or 0 alone for null, so the stub can pass null
                    // through to addAPN.
                    if (apn != null) {
                        data.writeInt(1);
                        // Flags 0 rather than the return-value flag, since this APNInfo is an
                        // input.
                        apn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int deleteAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (apn != null) {
                        data.writeInt(1);
                        apn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 20; otherwise identical to addAPN's request.
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int updateAPN(APNInfo oldApn, APNInfo newApn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Each APNInfo gets its own marker, so either may be null independently; old
                    // goes first, as case 21 reads it.
                    if (oldApn != null) {
                        data.writeInt(1);
                        oldApn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (newApn != null) {
                        data.writeInt(1);
                        newApn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryAPN(String selection, String[] selectionArgs, List<APNInfo> results) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(selection);
                    // A null selection or a null argument array is sent as null, and the stub
                    // recreates it as null.
                    data.writeStringArray(selectionArgs);
                    remote.transact(22, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Fills results with the APNInfo items the stub wrote, each rebuilt through
                    // CREATOR; it is read after the status to match the stub's order.
                    reply.readTypedList(results, APNInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPreferredAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The caller's apn is not sent; it only receives the APNInfo the stub builds
                    // and fills.
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // readFromParcel fills the caller's APNInfo, which is the only way the
                        // preferred entry reaches the caller.
                        apn.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPreferredAPN(APNInfo apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence-marker encoding as addAPN, under code 24.
                    if (apn != null) {
                        data.writeInt(1);
                        apn.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int restoreDefaultAPN(IRestoreDefaultAPNObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The observer is sent as its binder, so the service gets a reference to this
                    // object rather than a copy; a null observer sends a null binder.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(25, data, reply, 0);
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
