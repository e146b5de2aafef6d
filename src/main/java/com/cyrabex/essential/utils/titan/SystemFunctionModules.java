/*
 * Fetches single modules of the Titan system-function service for the rest of the app. Every
 * getter follows the same path. It asks the TitanService singleton for its SystemFunctionService,
 * requests one module by class, and returns that module or null. Null comes back when the service
 * is unavailable or when getModule throws ServiceNotRunningException or
 * ModuleNotSupportedException; both are only printed, so every caller has to null-check the
 * result. TitanService.init must have run first, or no module can be reached.
 */
package com.cyrabex.essential.utils.titan;

import titan.android.ModuleNotSupportedException;
import titan.android.ServiceNotRunningException;
import titan.android.systemfunction.SystemFunctionService;
import titan.android.systemfunction.config.ConfigModule;
import titan.android.systemfunction.keyboard.KeyboardModule;
import titan.android.systemfunction.setting.SettingModule;
import titan.android.systemfunction.statusbar.StatusBarModule;
import titan.android.systemfunction.sysprop.SystemPropertyModule;
import titan.android.systemfunction.telephony.TelephonyModule;

public class SystemFunctionModules {
    /**
     * Shared singleton. The class keeps no state of its own, so this object only groups the
     * getters.
     */
    public static SystemFunctionModules instance = new SystemFunctionModules();
    public static SystemFunctionModules getInstance() {
        return instance;
    }

    /**
     * Returns the config module, or null if the service is missing, not running, or does not offer
     * this module.
     */
    public ConfigModule getConfigModule() {
        ConfigModule configModule = null;
        // The service is requested on every call. TitanService caches it after its first
        // successful lookup, so only the early calls can block.
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                // getModule is keyed by the module's class; the same pattern repeats below for
                // each module type.
                configModule = systemFunctionService.getModule(ConfigModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return configModule;
    }

    /**
     * Same null-on-failure contract as getConfigModule, for the keyboard module.
     */
    public KeyboardModule getKeyboardModule() {
        KeyboardModule keyboardModule = null;
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                keyboardModule = systemFunctionService.getModule(KeyboardModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return keyboardModule;
    }

    /**
     * Same null-on-failure contract, for the settings module.
     */
    public SettingModule getSettingModule() {
        SettingModule settingModule = null;
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                settingModule = systemFunctionService.getModule(SettingModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return settingModule;
    }

    /**
     * Same null-on-failure contract, for the status bar module.
     */
    public StatusBarModule getStatusBarModule() {
        StatusBarModule statusBarModule = null;
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                statusBarModule = systemFunctionService.getModule(StatusBarModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return statusBarModule;
    }

    /**
     * Same null-on-failure contract, for the system property module.
     */
    public SystemPropertyModule getSystemPropertyModule() {
        SystemPropertyModule systemPropertyModule = null;
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                systemPropertyModule = systemFunctionService.getModule(SystemPropertyModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return systemPropertyModule;
    }

    /**
     * Same null-on-failure contract, for the telephony module.
     */
    public TelephonyModule getTelephonyModule() {
        TelephonyModule telephonyModule = null;
        SystemFunctionService systemFunctionService = TitanService.getInstance().getSystemFunctionService();
        if (systemFunctionService != null) {
            try {
                telephonyModule = systemFunctionService.getModule(TelephonyModule.class);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (ModuleNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return telephonyModule;
    }
}
