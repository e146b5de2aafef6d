/*
 * Binder interface through which another process reads and writes Android Settings.System, Secure
 * and Global values. It also controls time, time zone, language, input method, screen and lock
 * timeouts, screen lock, USB debugging, boot animation, launcher, self-test time and device
 * owners. Stub.asInterface returns the in-process Stub, or a SettingModuleProxy over a remote
 * binder. Every method returns an int from the implementation; getters also pass values back
 * through wrapper or Parcelable out-parameters, or through lists the caller supplies. For each
 * code, the proxy's writes and the stub's reads must follow the same order and types, and so must
 * the stub's reply writes and the proxy's reads.
 */
package titan.android.systemfunction.setting;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.BooleanWrapper;
import titan.android.common.FloatWrapper;
import titan.android.common.IntegerWrapper;
import titan.android.common.LongWrapper;
import titan.android.common.StringWrapper;

/**
 * 系统设置服务接口类: Settings.System/Secure/Global values, time, language, IME, screen lock, device owner.
 */
public interface ISettingModule extends IInterface {
    int getApiLevel() throws RemoteException;

    int getSettingsSystemInt(String name, IntegerWrapper value) throws RemoteException;

    int putSettingsSystemInt(String name, int value) throws RemoteException;

    int getSettingsSystemLong(String name, LongWrapper value) throws RemoteException;

    int putSettingsSystemLong(String name, long value) throws RemoteException;

    int getSettingsSystemFloat(String name, FloatWrapper value) throws RemoteException;

    int putSettingsSystemFloat(String name, float value) throws RemoteException;

    int getSettingsSystemString(String name, StringWrapper value) throws RemoteException;

    int putSettingsSystemString(String name, String value) throws RemoteException;

    int getSettingsSystemConfiguration(Configuration configuration) throws RemoteException;

    int putSettingsSystemConfiguration(Configuration configuration) throws RemoteException;

    int getSettingsSecureInt(String name, IntegerWrapper value) throws RemoteException;

    int putSettingsSecureInt(String name, int value) throws RemoteException;

    int getSettingsSecureLong(String name, LongWrapper value) throws RemoteException;

    int putSettingsSecureLong(String name, long value) throws RemoteException;

    int getSettingsSecureFloat(String name, FloatWrapper value) throws RemoteException;

    int putSettingsSecureFloat(String name, float value) throws RemoteException;

    int getSettingsSecureString(String name, StringWrapper value) throws RemoteException;

    int putSettingsSecureString(String name, String value) throws RemoteException;

    int getSettingsGlobalInt(String name, IntegerWrapper value) throws RemoteException;

    int putSettingsGlobalInt(String name, int value) throws RemoteException;

    int getSettingsGlobalLong(String name, LongWrapper value) throws RemoteException;

    int putSettingsGlobalLong(String name, long value) throws RemoteException;

    int getSettingsGlobalFloat(String name, FloatWrapper value) throws RemoteException;

    int putSettingsGlobalFloat(String name, float value) throws RemoteException;

    int getSettingsGlobalString(String name, StringWrapper value) throws RemoteException;

    int putSettingsGlobalString(String name, String value) throws RemoteException;

    int setSystemTime(long timeMillis) throws RemoteException;

    int setAutomaticTimeEnabled(boolean enabled) throws RemoteException;

    int setAutomaticTimeZoneEnabled(boolean enabled) throws RemoteException;

    int getCurrentTimeZone(TimeZoneInfo timeZone) throws RemoteException;

    int getTimeZoneList(List<TimeZoneInfo> timeZones) throws RemoteException;

    int setTimeZone(String timeZoneId) throws RemoteException;

    int getLanguageList(List<LanguageInfo> languages) throws RemoteException;

    int setSystemLanguage(String language, String country) throws RemoteException;

    int getCurrentIME(IMEInfo imeInfo) throws RemoteException;

    int getInstalledIMEList(List<IMEInfo> imeList) throws RemoteException;

    int setCurrentIME(String imeId, String imeName) throws RemoteException;

    int getCurrentScreenTimeout(IntegerWrapper timeout) throws RemoteException;

    int getScreenTimeoutList(List<IntegerWrapper> timeouts) throws RemoteException;

    int setScreenTimeout(int timeout) throws RemoteException;

    int getCurrentLockTimeout(IntegerWrapper timeout) throws RemoteException;

    int getLockTimeoutList(List<IntegerWrapper> timeouts) throws RemoteException;

    int setLockTimeout(int timeout) throws RemoteException;

    int setLockScreenDisabled(boolean disabled) throws RemoteException;

    int setPinLockScreenPassword(String password) throws RemoteException;

    int clearScreenLock() throws RemoteException;

    int isUSBDebugEnabled(BooleanWrapper enabled) throws RemoteException;

    int setUSBDebugEnabled(boolean enabled) throws RemoteException;

    int setCustomBootAnimation(String animationPath) throws RemoteException;

    int resetBootAnimation() throws RemoteException;

    int startSystemLauncher() throws RemoteException;

    int resetSystemLauncher() throws RemoteException;

    int getSelftestTime(StringWrapper selftestTime) throws RemoteException;

    int setSelftestTime(int hours, int minutes, int seconds) throws RemoteException;

    int setDeviceOwner(ComponentName component) throws RemoteException;

    int getDeviceOwner(StringWrapper packageName, StringWrapper className) throws RemoteException;

    int clearDeviceOwner(String ownerName) throws RemoteException;

    int addActiveDeviceOwner(ComponentName component, String ownerName) throws RemoteException;

    int removeActiveDeviceOwner(ComponentName component, String reason) throws RemoteException;

    int queryActiveDeviceOwner(List<DeviceOwnerSettingInfo> owners) throws RemoteException;

    /**
     * Server side. Codes 1 to 61 are the wire contract with SettingModuleProxy; both sides must change together.
     */
    abstract class Stub extends Binder implements ISettingModule {
        /**
         * Written at the head of each request and checked by enforceInterface in every numbered
         * case. It is also the key under which attachInterface registers the Stub, so both
         * processes must agree on this exact string.
         */
        public static final String DESCRIPTOR = "titan.android.systemfunction.setting.ISettingModule";

        public Stub() {
            // Registration under DESCRIPTOR is what queryLocalInterface looks up. It lets
            // in-process callers reach the implementation directly, with no Parcel in between.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself within this process, a proxy for a binder of another; null for null.
         */
        public static ISettingModule asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // For the Stub's own binder this returns the Stub registered in the constructor. For a
            // binder from another process it returns null, which falls through to building a
            // proxy.
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ISettingModule) {
                return (ISettingModule) iface;
            }
            // A new proxy is built on every call. Proxies hold nothing but the binder, so several
            // proxies for the same binder behave alike.
            return new SettingModuleProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query is answered with DESCRIPTOR alone, with no exception header
                // in front of it, unlike every numbered case below.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    // Throws SecurityException when the request's token is not DESCRIPTOR, before
                    // any argument is read. A request meant for another interface therefore never
                    // reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    int ret = getApiLevel();
                    reply.writeNoException();
                    // The header goes first, then the result. SettingModuleProxy calls
                    // readException before readInt, so swapping these two writes would make the
                    // proxy misread the reply.
                    reply.writeInt(ret);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the proxy wrote a null name. The implementation
                    // must accept or reject a null name itself, since nothing here checks it.
                    String name = data.readString();
                    // A fresh, empty wrapper. The proxy sends no wrapper at all, so whatever the
                    // caller's wrapper held before the call plays no part in the result.
                    IntegerWrapper value = new IntegerWrapper();
                    int ret = getSettingsSystemInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Presence flag that the proxy tests before reading the wrapper. This stub
                    // always writes 1, so the wrapper is sent even if the implementation left it
                    // untouched, and the caller then receives the wrapper's initial contents.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the wrapper as a result. Reply layout
                    // for code 2: header, ret, 1, then the wrapper's own fields.
                    // getSettingsSystemInt in the proxy reads them back in exactly that order.
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Arguments arrive as name then value, the order putSettingsSystemInt in the
                    // proxy writes them. Reading the int first would take it from the string's
                    // encoding and misread both values.
                    int value = data.readInt();
                    int ret = putSettingsSystemInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Same shape as code 2, with a LongWrapper. The wrapper's own writeToParcel
                    // and readFromParcel decide its field layout, and the two must agree, or every
                    // later read in the reply shifts.
                    LongWrapper value = new LongWrapper();
                    int ret = getSettingsSystemLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // readLong pairs with the proxy's writeLong. A long takes eight bytes, so
                    // reading it with readInt would leave the parcel misaligned for anything after
                    // it.
                    long value = data.readLong();
                    int ret = putSettingsSystemLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Float variant of the out-parameter pattern of codes 2 and 4: fresh wrapper,
                    // implementation call, then ret, flag 1 and the wrapper in the reply.
                    FloatWrapper value = new FloatWrapper();
                    int ret = getSettingsSystemFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Read as a float to match writeFloat in putSettingsSystemFloat; reading it as
                    // an int would return the float's raw bits instead of its value.
                    float value = data.readFloat();
                    int ret = putSettingsSystemFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // String out-parameter. If the implementation does not set the wrapper, the
                    // flag 1 and the wrapper as newly created are still written, so the caller
                    // receives the new wrapper's initial contents.
                    StringWrapper value = new StringWrapper();
                    int ret = getSettingsSystemString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Both strings may be null on the wire. A null value reaches
                    // putSettingsSystemString as null, and it is up to the implementation what
                    // storing null means.
                    String value = data.readString();
                    int ret = putSettingsSystemString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // A new Configuration serves as the out-parameter. The implementation fills
                    // it, and after ret and flag 1 it is written whole; the proxy reads it into
                    // the caller's Configuration with readFromParcel.
                    Configuration configuration = new Configuration();
                    int ret = getSettingsSystemConfiguration(configuration);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    configuration.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    // Flag 1 means a Configuration follows and is built by Configuration.CREATOR;
                    // flag 0 means the caller passed null, so putSettingsSystemConfiguration can
                    // receive null.
                    Configuration configuration = data.readInt() != 0 ? Configuration.CREATOR.createFromParcel(data) : null;
                    int ret = putSettingsSystemConfiguration(configuration);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    // Codes 12 to 19 repeat the layouts of codes 2 to 9 for the Secure table.
                    // Getters take a name and return ret, flag and wrapper; putters take name then
                    // value and return ret. Only the code number tells the tables apart.
                    String name = data.readString();
                    IntegerWrapper value = new IntegerWrapper();
                    int ret = getSettingsSecureInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // Read after the name, in the same order as putSettingsSecureInt writes them.
                    int value = data.readInt();
                    int ret = putSettingsSecureInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // LongWrapper out-parameter for the Secure table, with the reply laid out as
                    // header, ret, 1, wrapper, as in code 4.
                    LongWrapper value = new LongWrapper();
                    int ret = getSettingsSecureLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    long value = data.readLong();
                    int ret = putSettingsSecureLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // FloatWrapper out-parameter for the Secure table; the reply is read by
                    // getSettingsSecureFloat in the same order it is written here.
                    FloatWrapper value = new FloatWrapper();
                    int ret = getSettingsSecureFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    float value = data.readFloat();
                    int ret = putSettingsSecureFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // StringWrapper out-parameter for the Secure table, with the same
                    // empty-wrapper rule as code 8.
                    StringWrapper value = new StringWrapper();
                    int ret = getSettingsSecureString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String value = data.readString();
                    int ret = putSettingsSecureString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    // Codes 20 to 27 repeat the same eight layouts once more, for the Global
                    // table. A request sent with code 20 instead of 2 reads the same bytes but
                    // goes to the Global getter.
                    String name = data.readString();
                    IntegerWrapper value = new IntegerWrapper();
                    int ret = getSettingsGlobalInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    int value = data.readInt();
                    int ret = putSettingsGlobalInt(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    LongWrapper value = new LongWrapper();
                    int ret = getSettingsGlobalLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // A long again, matching writeLong in putSettingsGlobalLong; the name precedes
                    // it on the wire.
                    long value = data.readLong();
                    int ret = putSettingsGlobalLong(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    FloatWrapper value = new FloatWrapper();
                    int ret = getSettingsGlobalFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 25: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    float value = data.readFloat();
                    int ret = putSettingsGlobalFloat(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 26: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    StringWrapper value = new StringWrapper();
                    int ret = getSettingsGlobalString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 27: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String value = data.readString();
                    int ret = putSettingsGlobalString(name, value);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 28: {
                    data.enforceInterface(DESCRIPTOR);
                    // The time travels as one long, and no range check happens on either side of
                    // the transaction.
                    long timeMillis = data.readLong();
                    int ret = setSystemTime(timeMillis);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 29: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints. The proxy writes 1 or 0, and any non-zero value is
                    // read as true here, so 2 would also mean enabled.
                    boolean enabled = data.readInt() != 0;
                    int ret = setAutomaticTimeEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 30: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same int-as-boolean decoding as code 29, for automatic time zone.
                    boolean enabled = data.readInt() != 0;
                    int ret = setAutomaticTimeZoneEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 31: {
                    data.enforceInterface(DESCRIPTOR);
                    // TimeZoneInfo out-parameter, returned after ret and flag 1 in the same way as
                    // the wrappers. TimeZoneInfo's own Parcelable code fixes the order of its
                    // fields on the wire.
                    TimeZoneInfo timeZone = new TimeZoneInfo();
                    int ret = getCurrentTimeZone(timeZone);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    timeZone.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 32: {
                    data.enforceInterface(DESCRIPTOR);
                    // The stub owns this list. The implementation adds entries to an empty
                    // ArrayList, and because the local variable cannot be reassigned from inside
                    // that call, the list written below is never null.
                    List<TimeZoneInfo> timeZones = new ArrayList<TimeZoneInfo>();
                    int ret = getTimeZoneList(timeZones);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // writeTypedList writes the element count and then each element. The proxy's
                    // readTypedList, given TimeZoneInfo.CREATOR, rebuilds the elements into the
                    // caller's list. For three zones the reply is header, ret, count 3, then three
                    // entries.
                    reply.writeTypedList(timeZones);
                    return true;
                }
                case 33: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null id reaches setTimeZone as null; nothing here checks the id.
                    String timeZoneId = data.readString();
                    int ret = setTimeZone(timeZoneId);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 34: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same list pattern as code 32, with LanguageInfo elements built on the proxy
                    // side by LanguageInfo.CREATOR.
                    List<LanguageInfo> languages = new ArrayList<LanguageInfo>();
                    int ret = getLanguageList(languages);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(languages);
                    return true;
                }
                case 35: {
                    data.enforceInterface(DESCRIPTOR);
                    // Language first, then country, the order the proxy writes them. Both are
                    // strings, so swapping either side would swap the two values silently: a call
                    // with ("en", "US") would arrive as language "US", country "en".
                    String language = data.readString();
                    String country = data.readString();
                    int ret = setSystemLanguage(language, country);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 36: {
                    data.enforceInterface(DESCRIPTOR);
                    // IMEInfo out-parameter, sent after ret and flag 1, like the other
                    // single-object getters.
                    IMEInfo imeInfo = new IMEInfo();
                    int ret = getCurrentIME(imeInfo);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    imeInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 37: {
                    data.enforceInterface(DESCRIPTOR);
                    // The installed input methods come back as a typed list filled into the
                    // caller's list, like codes 32 and 34.
                    List<IMEInfo> imeList = new ArrayList<IMEInfo>();
                    int ret = getInstalledIMEList(imeList);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(imeList);
                    return true;
                }
                case 38: {
                    data.enforceInterface(DESCRIPTOR);
                    // Id first, then name. Both are strings, so a mismatch in order would not fail
                    // on the wire; it would only mix the two values up.
                    String imeId = data.readString();
                    String imeName = data.readString();
                    int ret = setCurrentIME(imeId, imeName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 39: {
                    data.enforceInterface(DESCRIPTOR);
                    // The current screen timeout comes back through an IntegerWrapper, laid out
                    // like code 2 but with no name argument in the request.
                    IntegerWrapper timeout = new IntegerWrapper();
                    int ret = getCurrentScreenTimeout(timeout);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    timeout.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 40: {
                    data.enforceInterface(DESCRIPTOR);
                    // A list of IntegerWrapper rather than plain ints, because writeTypedList
                    // needs Parcelable elements. The proxy rebuilds each element with
                    // IntegerWrapper.CREATOR.
                    List<IntegerWrapper> timeouts = new ArrayList<IntegerWrapper>();
                    int ret = getScreenTimeoutList(timeouts);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(timeouts);
                    return true;
                }
                case 41: {
                    data.enforceInterface(DESCRIPTOR);
                    // The timeout is read as one int and passed on unchecked; a negative value
                    // would reach setScreenTimeout as it is.
                    int timeout = data.readInt();
                    int ret = setScreenTimeout(timeout);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 42: {
                    data.enforceInterface(DESCRIPTOR);
                    // Lock timeout counterpart of code 39, with the same reply layout: header,
                    // ret, 1, wrapper.
                    IntegerWrapper timeout = new IntegerWrapper();
                    int ret = getCurrentLockTimeout(timeout);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    timeout.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 43: {
                    data.enforceInterface(DESCRIPTOR);
                    // Lock timeout choices come back as a typed list of IntegerWrapper, as in code
                    // 40.
                    List<IntegerWrapper> timeouts = new ArrayList<IntegerWrapper>();
                    int ret = getLockTimeoutList(timeouts);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(timeouts);
                    return true;
                }
                case 44: {
                    data.enforceInterface(DESCRIPTOR);
                    // One int, as written by setLockTimeout in the proxy.
                    int timeout = data.readInt();
                    int ret = setLockTimeout(timeout);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 45: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int means disabled.
                    boolean disabled = data.readInt() != 0;
                    int ret = setLockScreenDisabled(disabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 46: {
                    data.enforceInterface(DESCRIPTOR);
                    // The password is read as a string and passed to the implementation as read; a
                    // null password arrives as null.
                    String password = data.readString();
                    int ret = setPinLockScreenPassword(password);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 47: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments beyond the token; the reply carries only the header and ret.
                    int ret = clearScreenLock();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 48: {
                    data.enforceInterface(DESCRIPTOR);
                    // BooleanWrapper out-parameter, returned after ret and flag 1 as in the other
                    // getters.
                    BooleanWrapper enabled = new BooleanWrapper();
                    int ret = isUSBDebugEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    enabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 49: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same int-as-boolean encoding as codes 29, 30 and 45.
                    boolean enabled = data.readInt() != 0;
                    int ret = setUSBDebugEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 50: {
                    data.enforceInterface(DESCRIPTOR);
                    // The path string reaches the implementation unchanged; no file check is made
                    // at this level.
                    String animationPath = data.readString();
                    int ret = setCustomBootAnimation(animationPath);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 51: {
                    data.enforceInterface(DESCRIPTOR);
                    // Codes 51, 52 and 53 take no arguments and reply with the header and ret
                    // only.
                    int ret = resetBootAnimation();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 52: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = startSystemLauncher();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 53: {
                    data.enforceInterface(DESCRIPTOR);
                    int ret = resetSystemLauncher();
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 54: {
                    data.enforceInterface(DESCRIPTOR);
                    // The self-test time comes back as one string through a StringWrapper, while
                    // code 55 sets it as three separate ints.
                    StringWrapper selftestTime = new StringWrapper();
                    int ret = getSelftestTime(selftestTime);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeInt(1);
                    selftestTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 55: {
                    data.enforceInterface(DESCRIPTOR);
                    // Hours, minutes and seconds are read in that order, as the proxy writes them.
                    // No range check is made here, so for example 25, 61 and 99 reach the
                    // implementation as given.
                    int hours = data.readInt();
                    int minutes = data.readInt();
                    int seconds = data.readInt();
                    int ret = setSelftestTime(hours, minutes, seconds);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 56: {
                    data.enforceInterface(DESCRIPTOR);
                    // Nullable ComponentName: a leading 1 means ComponentName.CREATOR reads the
                    // component next, and a leading 0 yields null with nothing further read for
                    // it.
                    ComponentName component = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    int ret = setDeviceOwner(component);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 57: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two separate out-wrappers, one for the package name and one for the class
                    // name, each created fresh, so nothing from the caller's wrappers is used.
                    StringWrapper packageName = new StringWrapper();
                    StringWrapper className = new StringWrapper();
                    int ret = getDeviceOwner(packageName, className);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    // Each wrapper gets its own presence flag. Reply layout: header, ret, 1,
                    // packageName, 1, className. The proxy reads a flag and then a wrapper twice,
                    // in this order.
                    reply.writeInt(1);
                    packageName.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    className.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case 58: {
                    data.enforceInterface(DESCRIPTOR);
                    // The owner name string is passed through unchanged; null arrives as null.
                    String ownerName = data.readString();
                    int ret = clearDeviceOwner(ownerName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 59: {
                    data.enforceInterface(DESCRIPTOR);
                    // The component flag and the component come before the owner name. Reading the
                    // string first would misparse the rest of the request.
                    ComponentName component = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    String ownerName = data.readString();
                    int ret = addActiveDeviceOwner(component, ownerName);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 60: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as code 59, with a reason string in place of the owner name.
                    ComponentName component = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    String reason = data.readString();
                    int ret = removeActiveDeviceOwner(component, reason);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case 61: {
                    data.enforceInterface(DESCRIPTOR);
                    // A fresh list, filled by the implementation and then sent with
                    // writeTypedList. The proxy rebuilds DeviceOwnerSettingInfo elements into the
                    // caller's list.
                    List<DeviceOwnerSettingInfo> owners = new ArrayList<DeviceOwnerSettingInfo>();
                    int ret = queryActiveDeviceOwner(owners);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    reply.writeTypedList(owners);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // transaction codes and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call blocks until the reply arrives.
         */
        public static class SettingModuleProxy implements ISettingModule {
            /**
             * The binder passed to asInterface. Every call transacts on it, and asBinder hands it
             * back.
             */
            public IBinder remote;

            public SettingModuleProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so binder identity checks see the
                // object the proxy wraps.
                return remote;
            }

            @Override
            public int getApiLevel() throws RemoteException {
                // Parcels come from a shared pool and go back to it in the finally block. Each
                // method takes two: one for the request and one for the reply.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 1 pairs with case 1 in onTransact. Flag 0 means the thread waits until
                    // the other side has written the reply.
                    remote.transact(1, data, reply, 0);
                    // Reads the header written by writeNoException, or rethrows the exception the
                    // other side wrote in its place, before any result is read.
                    reply.readException();
                    // The int is read before the finally block recycles reply, so the returned
                    // value does not depend on the recycled parcel.
                    return reply.readInt();
                } finally {
                    // Recycling happens in finally, so the parcels return to the pool on
                    // exceptions too; neither may be used after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSystemInt(String name, IntegerWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The name is the only argument. A null name is written as null and read back
                    // by the stub as null.
                    data.writeString(name);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Return int first, then the presence flag, then the wrapper, mirroring the
                    // stub's writes. For a result of ret 0 and value 42, the reply holds header,
                    // 0, 1, then the wrapper's encoding of 42.
                    int ret = reply.readInt();
                    // The wrapper is only read when the flag is non-zero. Had the stub written 0,
                    // value would keep whatever the caller put in it.
                    if (reply.readInt() != 0) {
                        // Fills the caller's wrapper in place, so value must be non-null. The int
                        // result comes through ret, and the setting itself through the wrapper.
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSystemInt(String name, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // Name then value, the order case 3 reads them back.
                    data.writeInt(value);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSystemLong(String name, LongWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Reads the LongWrapper in place, after the flag, in the order case 4
                        // wrote the reply.
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSystemLong(String name, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // writeLong here to match readLong in case 5.
                    data.writeLong(value);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSystemFloat(String name, FloatWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Fills the FloatWrapper in place when the flag is non-zero.
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSystemFloat(String name, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // writeFloat pairs with readFloat in case 7.
                    data.writeFloat(value);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSystemString(String name, StringWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Fills the StringWrapper in place; the string it receives may be whatever
                        // the stub's fresh wrapper held if the implementation set nothing.
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSystemString(String name, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // A null value is written as null and reaches putSettingsSystemString as null.
                    data.writeString(value);
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSystemConfiguration(Configuration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Configuration.readFromParcel loads the sent configuration into the
                        // caller's object, so the Configuration passed in must be non-null.
                        configuration.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSystemConfiguration(Configuration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Null is sent as a single 0 with no Configuration after it; otherwise a 1 is
                    // written, followed by the configuration's own encoding, which case 11
                    // rebuilds with Configuration.CREATOR.
                    if (configuration != null) {
                        data.writeInt(1);
                        configuration.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSecureInt(String name, IntegerWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // Code 12 selects the Secure table; apart from the code, the body is the same
                    // as getSettingsSystemInt.
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSecureInt(String name, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeInt(value);
                    // Code 13 pairs with case 13, which reads the name and then an int.
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSecureLong(String name, LongWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSecureLong(String name, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeLong(value);
                    // Code 15 is the Secure long setter; its body matches putSettingsSystemLong
                    // apart from the code.
                    remote.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSecureFloat(String name, FloatWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(16, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSecureFloat(String name, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeFloat(value);
                    remote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsSecureString(String name, StringWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(18, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsSecureString(String name, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(value);
                    remote.transact(19, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsGlobalInt(String name, IntegerWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // Code 20 selects the Global table, with the same body as codes 2 and 12.
                    remote.transact(20, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsGlobalInt(String name, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeInt(value);
                    remote.transact(21, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsGlobalLong(String name, LongWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(22, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsGlobalLong(String name, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeLong(value);
                    // Code 23 is the Global long setter, read by case 23 as a string followed by a
                    // long.
                    remote.transact(23, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsGlobalFloat(String name, FloatWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(24, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsGlobalFloat(String name, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeFloat(value);
                    remote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSettingsGlobalString(String name, StringWrapper value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(26, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        value.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int putSettingsGlobalString(String name, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(value);
                    remote.transact(27, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSystemTime(long timeMillis) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The time goes out as one long, which case 28 reads back with readLong.
                    data.writeLong(timeMillis);
                    remote.transact(28, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setAutomaticTimeEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0. Case 29 treats any non-zero int as true.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(29, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setAutomaticTimeZoneEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(30, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentTimeZone(TimeZoneInfo timeZone) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(31, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        timeZone.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTimeZoneList(List<TimeZoneInfo> timeZones) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(32, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // readTypedList reads the count the stub wrote and builds each TimeZoneInfo
                    // with its CREATOR into timeZones, so the caller must pass a non-null list
                    // that accepts additions.
                    reply.readTypedList(timeZones, TimeZoneInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setTimeZone(String timeZoneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(timeZoneId);
                    remote.transact(33, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getLanguageList(List<LanguageInfo> languages) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(34, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Same list reading as getTimeZoneList, with LanguageInfo.CREATOR building
                    // each element into languages.
                    reply.readTypedList(languages, LanguageInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSystemLanguage(String language, String country) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Language before country, the order case 35 reads them.
                    data.writeString(language);
                    data.writeString(country);
                    remote.transact(35, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentIME(IMEInfo imeInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(36, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Fills the caller's IMEInfo in place when the flag is set, so imeInfo
                        // must be non-null.
                        imeInfo.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getInstalledIMEList(List<IMEInfo> imeList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(37, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // IMEInfo.CREATOR builds each entry of the installed list into imeList, which
                    // must be non-null.
                    reply.readTypedList(imeList, IMEInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setCurrentIME(String imeId, String imeName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Id before name. Both are strings, so nothing on the wire would catch a swap.
                    data.writeString(imeId);
                    data.writeString(imeName);
                    remote.transact(38, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentScreenTimeout(IntegerWrapper timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(39, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Same ret, flag, wrapper reading as the other getters, into the caller's
                    // timeout wrapper.
                    if (reply.readInt() != 0) {
                        timeout.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getScreenTimeoutList(List<IntegerWrapper> timeouts) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(40, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // IntegerWrapper.CREATOR turns each list entry back into a wrapper inside
                    // timeouts.
                    reply.readTypedList(timeouts, IntegerWrapper.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScreenTimeout(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // One int, which case 41 reads back with readInt.
                    data.writeInt(timeout);
                    remote.transact(41, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentLockTimeout(IntegerWrapper timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(42, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Lock timeout read into the caller's wrapper, mirroring
                        // getCurrentScreenTimeout with code 42.
                        timeout.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getLockTimeoutList(List<IntegerWrapper> timeouts) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(43, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Lock timeout list, read the same way as getScreenTimeoutList.
                    reply.readTypedList(timeouts, IntegerWrapper.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setLockTimeout(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(timeout);
                    remote.transact(44, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setLockScreenDisabled(boolean disabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0, matching case 45's non-zero test.
                    data.writeInt(disabled ? 1 : 0);
                    remote.transact(45, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPinLockScreenPassword(String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The password is written as a Parcel string; null is written as null.
                    data.writeString(password);
                    remote.transact(46, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearScreenLock() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Token only; this request has no arguments.
                    remote.transact(47, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isUSBDebugEnabled(BooleanWrapper enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(48, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Reads the BooleanWrapper into the caller's object when the flag is set.
                        enabled.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setUSBDebugEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 1 for enabled, 0 for disabled, as case 49 expects.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(49, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setCustomBootAnimation(String animationPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The path is sent as given and read back by case 50 as one string.
                    data.writeString(animationPath);
                    remote.transact(50, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int resetBootAnimation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the request holds just the token, as for codes 52 and 53.
                    remote.transact(51, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startSystemLauncher() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(52, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int resetSystemLauncher() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(53, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSelftestTime(StringWrapper selftestTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(54, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    if (reply.readInt() != 0) {
                        // The self-test time arrives as a string in the caller's StringWrapper.
                        selftestTime.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setSelftestTime(int hours, int minutes, int seconds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Three ints in the order hours, minutes, seconds, which case 55 reads in the
                    // same order. For example, (1, 30, 0) arrives as hours 1, minutes 30, seconds
                    // 0.
                    data.writeInt(hours);
                    data.writeInt(minutes);
                    data.writeInt(seconds);
                    remote.transact(55, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setDeviceOwner(ComponentName component) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Null becomes a single 0. Otherwise a 1 is written, followed by the
                    // ComponentName's own encoding, which case 56 reads with
                    // ComponentName.CREATOR.
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(56, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getDeviceOwner(StringWrapper packageName, StringWrapper className) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(57, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // Two flag-and-wrapper pairs follow ret: package name first, class name
                    // second, matching the order case 57 writes them.
                    if (reply.readInt() != 0) {
                        packageName.readFromParcel(reply);
                    }
                    // The second flag sits after the first wrapper's data, so it can only be read
                    // once packageName has consumed its fields. Both wrappers must be non-null.
                    if (reply.readInt() != 0) {
                        className.readFromParcel(reply);
                    }
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearDeviceOwner(String ownerName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(ownerName);
                    remote.transact(58, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int addActiveDeviceOwner(ComponentName component, String ownerName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same nullable ComponentName encoding as setDeviceOwner.
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The owner name goes after the component, the order case 59 reads.
                    data.writeString(ownerName);
                    remote.transact(59, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int removeActiveDeviceOwner(ComponentName component, String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (component != null) {
                        data.writeInt(1);
                        component.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The reason string goes after the component, matching case 60.
                    data.writeString(reason);
                    remote.transact(60, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryActiveDeviceOwner(List<DeviceOwnerSettingInfo> owners) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(61, data, reply, 0);
                    reply.readException();
                    int ret = reply.readInt();
                    // DeviceOwnerSettingInfo.CREATOR rebuilds each owner entry into the caller's
                    // owners list, which is read after ret.
                    reply.readTypedList(owners, DeviceOwnerSettingInfo.CREATOR);
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
