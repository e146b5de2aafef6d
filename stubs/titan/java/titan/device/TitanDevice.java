// A stand-in of the terminal's titan system services (the system-function service "titan_sysfunc"
// and the data-acquisition service "titan_dataacq"), for running the titan SDK under Robolectric.
// It holds what a run sets (system properties, syscfg values, key and status-bar states, SIM
// serial, collected statistics) and answers the SDK's binder calls from that state. Calls go
// through the SDK's own proxies and parcels, as they do across processes on the terminal.
// Modules the app does not use are not provided (null), and their calls are not supported.
package titan.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import titan.android.common.BooleanWrapper;
import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;
import titan.android.dataacq.IDataAcqService;
import titan.android.dataacq.IDataacqEventCallback;
import titan.android.dataacq.StatisticsInfo;
import titan.android.systemfunction.ISystemFunction;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;
import titan.android.systemfunction.fam.IFamModule;
import titan.android.systemfunction.input.IInputManagerModule;
import titan.android.systemfunction.keyboard.IKeyboardModule;
import titan.android.systemfunction.lmk.ILmkManagerModule;
import titan.android.systemfunction.location.ILocationModule;
import titan.android.systemfunction.net.INetworkManager;
import titan.android.systemfunction.nfc.INfcModule;
import titan.android.systemfunction.os.ISystemModule;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.persist.IDataPersistModule;
import titan.android.systemfunction.power.IPowerModule;
import titan.android.systemfunction.process.IProcessModule;
import titan.android.systemfunction.resource.ICustomResourceModule;
import titan.android.systemfunction.security.IKeyChainModule;
import titan.android.systemfunction.security.IKeyStoreModule;
import titan.android.systemfunction.setting.ISettingModule;
import titan.android.systemfunction.statusbar.IStatusBarModule;
import titan.android.systemfunction.statusbar.PanelSettingRecord;
import titan.android.systemfunction.statusbar.QuickSettingTileInfo;
import titan.android.systemfunction.storage.IStorageModule;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;
import titan.android.systemfunction.telephony.APNInfo;
import titan.android.systemfunction.telephony.IRestoreDefaultAPNObserver;
import titan.android.systemfunction.telephony.ITelephonyModule;
import titan.android.systemfunction.usb.IUsbModule;
import titan.android.systemfunction.view.IDialogModule;

public class TitanDevice {
    /** Names the services are registered under in the service manager. */
    public static final String SYSFUNC_SERVICE = "titan_sysfunc";
    public static final String DATAACQ_SERVICE = "titan_dataacq";
    /** Packages that the SDK checks are installed before it waits for a service. */
    public static final String SYSFUNC_PACKAGE = "titan.android.systemfunction";
    public static final String DATAACQ_PACKAGE = "com.smartpos.dataacqservice";
    /** Result code of a call this device does not support. */
    public static final int NOT_SUPPORTED = 65538;

    /** The device whose syscfg the system's own classes (smartpos.os.CustomConfigs) read. */
    public static TitanDevice current = new TitanDevice();

    public int apiLevel = 8;
    public final Map<String, String> properties = new HashMap<>();
    public final Map<String, String> syscfg = new HashMap<>();
    public final Map<String, Integer> emvStates = new HashMap<>();
    public String p2peFlag;
    public boolean homeKeyEnabled = true;
    public boolean navigationBarEnabled = true;
    public int powerKeyState;
    public boolean panelExpandEnabled = true;
    public PanelSettingRecord lastPanelSetting = new PanelSettingRecord();
    public boolean batteryPercentShown;
    public String simSerialNumber;
    /** Collected statistics, keyed "tag:factor". */
    public final Map<String, String> statistics = new HashMap<>();
    public final List<IBinder> clients = new ArrayList<>();

    /** A fresh device, made the current one. */
    public static TitanDevice start() {
        current = new TitanDevice();
        return current;
    }

    public void putStatistic(int tagNo, int factorNo, String value) {
        statistics.put(tagNo + ":" + factorNo, value);
    }

    /** The system-function service as a client process sees it. */
    public ISystemFunction systemFunction() {
        return ISystemFunction.Stub.asInterface(remote(new SystemFunction()));
    }

    /** The data-acquisition service as a client process sees it. */
    public IDataAcqService dataAcq() {
        return IDataAcqService.Stub.asInterface(remote(new DataAcq()));
    }

    /**
     * A binder that only forwards transactions to the service's own binder. It has no local
     * interface, so the SDK talks to it through its proxy and parcels.
     */
    public static IBinder remote(final Binder service) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Binder.transact on a binder in this process runs the service's onTransact
                // straight away on the calling thread, so each SDK call is handled synchronously,
                // even one sent with FLAG_ONEWAY. On the terminal, the service handles the call on
                // a binder thread of its own process.
                return service.transact(code, data, reply, flags);
            }
        };
    }

    public class SystemFunction extends ISystemFunction.Stub {
        public final ISystemPropertyModule sysprop = ISystemPropertyModule.Stub.asInterface(remote(new SystemProperty()));
        public final IKeyboardModule keyboard = IKeyboardModule.Stub.asInterface(remote(new Keyboard()));
        public final IStatusBarModule statusBar = IStatusBarModule.Stub.asInterface(remote(new StatusBar()));
        public final ITelephonyModule telephony = ITelephonyModule.Stub.asInterface(remote(new Telephony()));

        @Override public int getApiLevel() { return apiLevel; }
        @Override public int registerClient(IBinder client) { clients.add(client); return 0; }
        @Override public ISystemPropertyModule getSystemPropertyModule() { return sysprop; }
        @Override public IKeyboardModule getKeyboardModule() { return keyboard; }
        @Override public IStatusBarModule getStatusBarModule() { return statusBar; }
        @Override public ITelephonyModule getTelephonyModule() { return telephony; }
        @Override public boolean setLimitedCustomConfig(String name, String value) { return false; }
        @Override public boolean writeLimitedFile(String name, int type, byte[] content) { return false; }
        @Override public IApplicationModule getApplicationModule() { return null; }
        @Override public ICustomResourceModule getCustomResourceModule() { return null; }
        @Override public IDataPersistModule getDataPersistModule() { return null; }
        @Override public IDeviceAdminModule getDeviceAdminModule() { return null; }
        @Override public IDialogModule getDialogModule() { return null; }
        @Override public IFamModule getFamModule() { return null; }
        @Override public IInputManagerModule getInputManagerModule() { return null; }
        @Override public IKeyChainModule getKeyChainModule() { return null; }
        @Override public IKeyStoreModule getKeyStoreModule() { return null; }
        @Override public ILmkManagerModule getLmkManagerModule() { return null; }
        @Override public ILocationModule getLocationModule() { return null; }
        @Override public INetworkManager getNetworkManager() { return null; }
        @Override public INfcModule getNfcModule() { return null; }
        @Override public IParamFileModule getParamFileModule() { return null; }
        @Override public IPowerModule getPowerModule() { return null; }
        @Override public IProcessModule getProcessModule() { return null; }
        @Override public ISettingModule getSettingModule() { return null; }
        @Override public IStorageModule getStorageModule() { return null; }
        @Override public ISystemModule getSystemModule() { return null; }
        @Override public IUsbModule getUsbModule() { return null; }
        @Override public IBluetoothHidModule getBluetoothHidModule() { return null; }
    }

    public class SystemProperty extends ISystemPropertyModule.Stub {
        @Override public int getApiLevel() { return apiLevel; }

        @Override
        public int getSystemProperty(String name, String defaultValue, StringWrapper value) {
            value.value = properties.containsKey(name) ? properties.get(name) : defaultValue;
            return 0;
        }

        @Override
        public int setSysteProperty(String name, String value) {
            properties.put(name, value);
            return 0;
        }

        @Override
        public int getEMVL1State(String type, IntegerWrapper state) {
            Integer s = emvStates.get("L1:" + type);
            state.value = s != null ? s : 0;
            return 0;
        }

        @Override
        public int setEMVL1State(String type, int state) {
            emvStates.put("L1:" + type, state);
            return 0;
        }

        @Override
        public int getEMVL2State(String type, IntegerWrapper state) {
            Integer s = emvStates.get("L2:" + type);
            state.value = s != null ? s : 0;
            return 0;
        }

        @Override
        public int setEMVL2State(String type, int state) {
            emvStates.put("L2:" + type, state);
            return 0;
        }

        @Override
        public int getP2PEFlag(StringWrapper flag) {
            flag.value = p2peFlag;
            return 0;
        }

        @Override
        public int setP2PEFlag(String flag) {
            p2peFlag = flag;
            return 0;
        }
    }

    public class Keyboard extends IKeyboardModule.Stub {
        @Override public int getApiLevel() { return apiLevel; }
        @Override public int isHomeKeyEnabled(BooleanWrapper enabled) { enabled.value = homeKeyEnabled; return 0; }
        @Override public int setHomeKeyEnabled(boolean enabled) { homeKeyEnabled = enabled; return 0; }
        @Override public int isNavigationBarEnabled(BooleanWrapper enabled) { enabled.value = navigationBarEnabled; return 0; }
        @Override public int setNavigationBarEnabled(boolean enabled) { navigationBarEnabled = enabled; return 0; }
        @Override public int getPowerKeyState(IntegerWrapper state) { state.value = powerKeyState; return 0; }
        @Override public int setPowerKeyState(int state) { powerKeyState = state; return 0; }
    }

    public class StatusBar extends IStatusBarModule.Stub {
        @Override public int getApiLevel() { return apiLevel; }
        @Override public int isPanelExpandEnabled(BooleanWrapper wrapper) { wrapper.value = panelExpandEnabled; return 0; }

        @Override
        public int setPanelExpandEnabled(boolean enabled) {
            panelExpandEnabled = enabled;
            // The call never leaves this process, so Binder.getCallingUid() returns this process's
            // own uid as the last setter. On the terminal, a call from another app gives that
            // app's uid.
            lastPanelSetting.lastSetter = String.valueOf(Binder.getCallingUid());
            lastPanelSetting.state = enabled ? 1 : 0;
            return 0;
        }

        @Override
        public int getLastPanelSettingRecord(PanelSettingRecord record) {
            record.lastSetter = lastPanelSetting.lastSetter;
            record.state = lastPanelSetting.state;
            return 0;
        }

        @Override public int getQuickSettingTiles(List<QuickSettingTileInfo> infoList) { return NOT_SUPPORTED; }
        @Override public int showBatteryPercent(boolean show) { batteryPercentShown = show; return 0; }
    }

    public class Telephony extends ITelephonyModule.Stub {
        @Override public int getApiLevel() { return apiLevel; }
        @Override public int getDefaultSimSerialNumber(StringWrapper serialNumber) { serialNumber.value = simSerialNumber; return 0; }
        @Override public int getSimSerialNumber(int subId, StringWrapper serialNumber) { return NOT_SUPPORTED; }
        @Override public int getSubscriberId(int subId, StringWrapper subscriberId) { return NOT_SUPPORTED; }
        @Override public int getDefaultSubscriberId(StringWrapper subscriberId) { return NOT_SUPPORTED; }
        @Override public int getDeviceId(int slot, StringWrapper deviceId) { return NOT_SUPPORTED; }
        @Override public int getIMEI(int slot, StringWrapper imei) { return NOT_SUPPORTED; }
        @Override public int getNetworkType(int subId, IntegerWrapper networkType) { return NOT_SUPPORTED; }
        @Override public int getVoiceNetworkType(int subId, IntegerWrapper networkType) { return NOT_SUPPORTED; }
        @Override public int getPreferredNetworkType(IntegerWrapper networkType) { return NOT_SUPPORTED; }
        @Override public int setPreferredNetworkType(int networkType) { return NOT_SUPPORTED; }
        @Override public int isCellularDataEnabled(BooleanWrapper enabled) { return NOT_SUPPORTED; }
        @Override public int setCellularDataEnabled(boolean enabled) { return NOT_SUPPORTED; }
        @Override public int getSimRecord5F01(StringWrapper record) { return NOT_SUPPORTED; }
        @Override public int getSimRecord5F02(StringWrapper record) { return NOT_SUPPORTED; }
        @Override public int setSimDefaultCallSubId(int subId) { return NOT_SUPPORTED; }
        @Override public int setSimDefaultDataSubId(int subId) { return NOT_SUPPORTED; }
        @Override public int setSimDefaultSmsSubId(int subId) { return NOT_SUPPORTED; }
        @Override public int addAPN(APNInfo apn) { return NOT_SUPPORTED; }
        @Override public int deleteAPN(APNInfo apn) { return NOT_SUPPORTED; }
        @Override public int updateAPN(APNInfo oldApn, APNInfo newApn) { return NOT_SUPPORTED; }
        @Override public int queryAPN(String selection, String[] selectionArgs, List<APNInfo> results) { return NOT_SUPPORTED; }
        @Override public int getPreferredAPN(APNInfo apn) { return NOT_SUPPORTED; }
        @Override public int setPreferredAPN(APNInfo apn) { return NOT_SUPPORTED; }
        @Override public int restoreDefaultAPN(IRestoreDefaultAPNObserver observer) { return NOT_SUPPORTED; }
    }

    public class DataAcq extends IDataAcqService.Stub {
        @Override public int getApiLevel() { return apiLevel; }
        @Override public int registerClient(IBinder client) { clients.add(client); return 0; }

        @Override
        public int getStatisticsInfo(int infoType, int infoIndex, StatisticsInfo info) {
            String key = infoType + ":" + infoIndex;
            if (!statistics.containsKey(key)) return NOT_SUPPORTED;
            info.tagNo = infoType;
            info.factorNo = infoIndex;
            info.value = statistics.get(key);
            return 0;
        }

        @Override
        public int getAllStatisticsInfos(List<StatisticsInfo> infos) {
            for (Map.Entry<String, String> e : statistics.entrySet()) {
                String[] key = e.getKey().split(":");
                infos.add(new StatisticsInfo(Integer.parseInt(key[0]), Integer.parseInt(key[1]), e.getValue()));
            }
            return 0;
        }

        @Override public int getStatisticsList(List<StatisticsInfo> infos) { return getAllStatisticsInfos(infos); }
        @Override public int getStatusList(List<StatisticsInfo> infos) { return NOT_SUPPORTED; }
        @Override public int getAppUsage(List<String> usages) { return NOT_SUPPORTED; }
        @Override public int registerEventCallback(IDataacqEventCallback callback) { return NOT_SUPPORTED; }
        @Override public int listenEvent(int eventType, int eventId) { return NOT_SUPPORTED; }
        @Override public int unlistenEvent(int eventType, int eventId) { return NOT_SUPPORTED; }
    }
}
