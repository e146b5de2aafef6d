/*
 * Declares a Binder interface for application management, with a server half (Stub) and a client
 * half (its nested proxy). A client turns an IBinder into an IApplicationModule through
 * Stub.asInterface. Each proxy method writes the interface token and its arguments under a
 * numbered code. The Stub's onTransact reads them back in the same order, calls the abstract
 * method the server implements, and replies with an int result. Some calls follow the int with
 * data that the proxy copies into caller-supplied out-objects or lists. Callback objects cross the
 * process boundary as binders rather than as copied values.
 */
package titan.android.systemfunction.application;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;

/**
 * 应用管理服务接口类
 */
public interface IApplicationModule extends IInterface {
    int getApiLevel() throws RemoteException;

    /**
     * The listener travels as a binder, and the server side rebuilds it with
     * ISilentlyInstallListener.Stub.asInterface.
     */
    int silentlyInstall(String filePath, ISilentlyInstallListener listener, String installerPackage) throws RemoteException;

    int silentlyInstallExt(boolean flag, String filePath, ISilentlyInstallObserver observer, String installerPackage) throws RemoteException;

    int silentlyUninstall(String packageName, ISilentlyUninstallListener listener, int uninstallFlags) throws RemoteException;

    int silentlyUninstallExt(String packageName, ISilentlyUninstallObserver observer, int uninstallFlags) throws RemoteException;

    int launchApplication(String packageName) throws RemoteException;

    int closeApplication(String packageName) throws RemoteException;

    int clearApplicationUserData(String packageName, IAppDataObserver observer) throws RemoteException;

    int getAppSizeInfo(String packageName, IAppSizeInfoObserver observer) throws RemoteException;

    /**
     * The apps list is output only: its contents are never sent. The proxy fills it in place from
     * the reply, and uninstallFlags is the only input.
     */
    int getInstalledApps(List<String> apps, int uninstallFlags) throws RemoteException;

    /**
     * Like the next calls that take a wrapper or info object, enabled is output only. The server
     * creates its own instance, and the proxy copies the server's values into this one after the
     * call.
     */
    int isApplicationEnabled(String packageName, BooleanWrapper enabled) throws RemoteException;

    int setApplicationEnabled(String packageName, boolean enabled) throws RemoteException;

    int checkApkSign(String apkPath, IntegerWrapper result) throws RemoteException;

    int getApkInfo(String packageName, ApkInfo apkInfo) throws RemoteException;

    int getAppSignInfo(String packageName, AppSignInfo signInfo) throws RemoteException;

    int getPackageGroupAppInfo(String packageName, PackageGroupAppInfo groupInfo) throws RemoteException;

    int getPackageSignedTypeInfo(String packageName, PackageSignedTypeInfo signedTypeInfo) throws RemoteException;

    /**
     * The user id and the two times are passed through unchecked. statsList is output only and is
     * filled from the reply.
     */
    int queryUsageStats(int userId, long beginTime, long endTime, List<UsageStatsInfo> statsList) throws RemoteException;

    /**
     * Either argument may be null; a presence marker on the wire tells the server to pass null.
     */
    int startActivity(Intent intent, Bundle options) throws RemoteException;

    /**
     * Server side. Codes 1 to 19 are the wire contract with ApplicationModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements IApplicationModule {
        /**
         * The proxy writes this token first in every call, and every numbered case checks it. It
         * is also the key under which attachInterface and queryLocalInterface match the local
         * object, so both halves must use the same string.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.application.IApplicationModule";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it. Without
            // this, asInterface would wrap even same-process callers in a proxy and marshal every
            // call.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static IApplicationModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof IApplicationModule) {
                return (IApplicationModule) iface;
            }
            // Any binder whose queryLocalInterface gives no IApplicationModule, such as one from
            // another process, is wrapped in a proxy.
            return new ApplicationModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case reads data in exactly the order its proxy method wrote it. Every case
            // then writes the no-exception header, the int result and any output, in the order the
            // proxy reads them. A mismatch on either side shifts every later read.
            switch (code) {
                // Answers the standard descriptor query without a token check, so a caller can
                // learn which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // enforceInterface throws SecurityException when the token differs from
                    // DESCRIPTOR. The check runs before any argument is read, so a parcel built
                    // for another interface is never parsed.
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    // The proxy's readException consumes this header before it reads the int, so
                    // the header must come first.
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    String filePath = data.readString();
                    // A client that passed no listener sends a null binder here, and the
                    // implementation receives whatever asInterface returns for it.
                    ISilentlyInstallListener listener = ISilentlyInstallListener.Stub.asInterface(data.readStrongBinder());
                    String installerPackage = data.readString();
                    int ret = silentlyInstall(filePath, listener, installerPackage);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    boolean flag = data.readInt() != 0;
                    String filePath = data.readString();
                    ISilentlyInstallObserver observer = ISilentlyInstallObserver.Stub.asInterface(data.readStrongBinder());
                    String installerPackage = data.readString();
                    int ret = silentlyInstallExt(flag, filePath, observer, installerPackage);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    ISilentlyUninstallListener listener = ISilentlyUninstallListener.Stub.asInterface(data.readStrongBinder());
                    int uninstallFlags = data.readInt();
                    int ret = silentlyUninstall(packageName, listener, uninstallFlags);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    ISilentlyUninstallObserver observer = ISilentlyUninstallObserver.Stub.asInterface(data.readStrongBinder());
                    int uninstallFlags = data.readInt();
                    int ret = silentlyUninstallExt(packageName, observer, uninstallFlags);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    int ret = launchApplication(packageName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    int ret = closeApplication(packageName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    IAppDataObserver observer = IAppDataObserver.Stub.asInterface(data.readStrongBinder());
                    int ret = clearApplicationUserData(packageName, observer);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    IAppSizeInfoObserver observer = IAppSizeInfoObserver.Stub.asInterface(data.readStrongBinder());
                    int ret = getAppSizeInfo(packageName, observer);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // The server allocates an empty list for the implementation to fill, because
                    // the client's list is not sent.
                    List<String> apps = new ArrayList<String>();
                    int uninstallFlags = data.readInt();
                    int ret = getInstalledApps(apps, uninstallFlags);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // The reply reads as header, result, then the string list. writeStringList
                    // writes the count followed by each string.
                    reply.writeStringList(apps);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    // A fresh wrapper is created here, so the caller's wrapper contents never
                    // reach the server.
                    BooleanWrapper enabled = new BooleanWrapper();
                    int ret = isApplicationEnabled(packageName, enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // This presence marker is always 1 here, and the proxy reads the object only
                    // when the marker is nonzero. The reply for this code is header, result, 1,
                    // then the wrapper's fields.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value.
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    boolean enabled = data.readInt() != 0;
                    int ret = setApplicationEnabled(packageName, enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    String apkPath = data.readString();
                    IntegerWrapper result = new IntegerWrapper();
                    int ret = checkApkSign(apkPath, result);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    // ApkInfo and the info types in cases 15 to 17 need a no-argument constructor.
                    // Their writeToParcel must match the readFromParcel the proxy calls on the
                    // client's object.
                    ApkInfo apkInfo = new ApkInfo();
                    int ret = getApkInfo(packageName, apkInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    apkInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    AppSignInfo signInfo = new AppSignInfo();
                    int ret = getAppSignInfo(packageName, signInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    signInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    PackageGroupAppInfo groupInfo = new PackageGroupAppInfo();
                    int ret = getPackageGroupAppInfo(packageName, groupInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    groupInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    PackageSignedTypeInfo signedTypeInfo = new PackageSignedTypeInfo();
                    int ret = getPackageSignedTypeInfo(packageName, signedTypeInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    signedTypeInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    int userId = data.readInt();
                    long beginTime = data.readLong();
                    long endTime = data.readLong();
                    List<UsageStatsInfo> statsList = new ArrayList<UsageStatsInfo>();
                    int ret = queryUsageStats(userId, beginTime, endTime, statsList);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // writeTypedList writes the element count and then each element through its
                    // own writeToParcel. The proxy reads them back with UsageStatsInfo.CREATOR.
                    reply.writeTypedList(statsList);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 means the client passed null. Otherwise the Intent's
                    // fields follow.
                    Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    // Options follow the intent and use the same marker scheme, so the two must be
                    // read in this order.
                    Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int ret = startActivity(intent, options);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the standard system
                    // codes and returns false for any others.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class ApplicationModuleProxy implements IApplicationModule {
            /**
             * The server's binder. Every proxy call transacts on it.
             */
            public IBinder remote;

            public ApplicationModuleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the underlying binder, so passing this proxy onward sends the server's
                // binder and not a new one.
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Each proxy method takes two pooled parcels, writes the token and its arguments,
                // transacts, checks for an exception and reads the result. The finally block
                // recycles both parcels even when transact throws, so every value is read before
                // it runs.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 1 must match case 1 in onTransact; the same holds for every later code.
                    remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the server wrote in place of the
                    // no-exception header, so the int is read only on success.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int silentlyInstall(String filePath, ISilentlyInstallListener listener, String installerPackage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(filePath);
                    // A null listener is sent as a null binder rather than rejected.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeString(installerPackage);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int silentlyInstallExt(boolean flag, String filePath, ISilentlyInstallObserver observer, String installerPackage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is sent as 1 or 0, matching the server's nonzero test.
                    data.writeInt(flag ? 1 : 0);
                    data.writeString(filePath);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    data.writeString(installerPackage);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int silentlyUninstall(String packageName, ISilentlyUninstallListener listener, int uninstallFlags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    data.writeInt(uninstallFlags);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int silentlyUninstallExt(String packageName, ISilentlyUninstallObserver observer, int uninstallFlags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    data.writeInt(uninstallFlags);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int launchApplication(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int closeApplication(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearApplicationUserData(String packageName, IAppDataObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAppSizeInfo(String packageName, IAppSizeInfoObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getInstalledApps(List<String> apps, int uninstallFlags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the flags are sent; the list contents stay on the client.
                    data.writeInt(uninstallFlags);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Must come after the result int, matching the server's write order. It fills
                    // the caller's list in place with the strings the server wrote.
                    reply.readStringList(apps);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isApplicationEnabled(String packageName, BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Skips the presence marker. Because the server always writes 1 here, the
                    // wrapper is always overwritten after a successful call.
                    if (reply.readInt() != 0) {
                        // The caller must supply a non-null wrapper, since its readFromParcel is
                        // called directly.
                        enabled.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setApplicationEnabled(String packageName, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int checkApkSign(String apkPath, IntegerWrapper result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(apkPath);
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        result.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * This method and the next three follow the same out-object pattern as
             * isApplicationEnabled, each under its own code from 14 to 17.
             */
            @Override
            public int getApkInfo(String packageName, ApkInfo apkInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        apkInfo.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getAppSignInfo(String packageName, AppSignInfo signInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        signInfo.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPackageGroupAppInfo(String packageName, PackageGroupAppInfo groupInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        groupInfo.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPackageSignedTypeInfo(String packageName, PackageSignedTypeInfo signedTypeInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        signedTypeInfo.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryUsageStats(int userId, long beginTime, long endTime, List<UsageStatsInfo> statsList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    // The begin time is written before the end time, the order in which case 18
                    // reads them.
                    data.writeLong(beginTime);
                    data.writeLong(endTime);
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // readTypedList fills the caller's list in place, building each element with
                    // UsageStatsInfo.CREATOR.
                    reply.readTypedList(statsList, UsageStatsInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startActivity(Intent intent, Bundle options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // With a null intent and non-null options, the data is token, 0, 1, then the
                    // bundle's contents, and the server passes null for the intent.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (options != null) {
                        data.writeInt(1);
                        options.writeToParcel(data, 0);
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
        }
    }
}
