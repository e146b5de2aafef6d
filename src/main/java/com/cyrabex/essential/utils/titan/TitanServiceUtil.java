/*
 * Static shortcuts for single device operations. Each one gets a module through
 * SystemFunctionModules and makes one remote call. ServiceNotRunningException and
 * RemoteExecuteException are printed rather than rethrown. When the module is null, the setters do
 * nothing and the getters return their defaults, so callers get no signal that an operation
 * failed.
 */
package com.cyrabex.essential.utils.titan;

import android.util.Log;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.systemfunction.config.ConfigModule;
import titan.android.systemfunction.keyboard.KeyboardModule;
import titan.android.systemfunction.statusbar.StatusBarModule;
import titan.android.systemfunction.telephony.TelephonyModule;

public class TitanServiceUtil {
    /**
     * Allows or blocks expanding the status bar panel; skipped without notice when the module
     * cannot be obtained.
     */
    public static void setStatusBarEnabled(boolean enable) {
        StatusBarModule statusBarModule = SystemFunctionModules.getInstance().getStatusBarModule();
        if (statusBarModule != null) {
            try {
                statusBarModule.setPanelExpandEnabled(enable);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (RemoteExecuteException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getBeepExist() {
        // The default "1" is returned when the config module is unavailable or the remote read
        // throws. A successful read returns whatever the BEEP_TYPE entry holds instead.
        String exist = "1";
        ConfigModule configModule = SystemFunctionModules.getInstance().getConfigModule();
        if (configModule != null) {
            try {
                exist = configModule.getSyscfgBase("BEEP_TYPE");
                Log.d("DEBUG", "/// getBeepExist exist = " + exist);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (RemoteExecuteException e) {
                e.printStackTrace();
            }
        }

        return exist;
    }

    /**
     * Enables or disables the home key; has no effect when the keyboard module is unavailable.
     */
    public static void setHomeKeyEnabled(boolean isEnabled) {
        KeyboardModule keyboardModule = SystemFunctionModules.getInstance().getKeyboardModule();

        if (keyboardModule != null) {
            try {
                keyboardModule.setHomeKeyEnabled(isEnabled);
            } catch (ServiceNotRunningException e) {
                e.printStackTrace();
            } catch (RemoteExecuteException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getSimSerialNumber() {
        // Stays null when the telephony module is unavailable or the remote call throws.
        String mSimSerialNumber = null;
        TelephonyModule telephonyModule = SystemFunctionModules.getInstance().getTelephonyModule();

        try {
            if (telephonyModule != null) {
                mSimSerialNumber = telephonyModule.getSimSerialNumber();
            }
        } catch (ServiceNotRunningException e) {
            e.printStackTrace();
        } catch (RemoteExecuteException e) {
            e.printStackTrace();
        }

        return mSimSerialNumber;
    }
}
