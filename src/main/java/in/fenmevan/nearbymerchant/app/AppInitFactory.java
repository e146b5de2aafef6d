/*
 * Picks a startup routine from the end of the process name: the remote initializer, none for the
 * push and leak-analysis processes, and the main one for every other name.
 */
package in.fenmevan.nearbymerchant.app;

import unnamed.RemoteProcessInitialization;

public class AppInitFactory {

    public static AppInitialization getAppInitialization(String processName){
        // A null name is treated as empty, so it falls through to the main initializer.
        if (processName == null) {
            processName = "";
        }
        if (processName.endsWith(":remote")) {
            return new RemoteProcessInitialization();
        } else if (processName.endsWith(":pushservice") || processName.endsWith(":leakcanary") ||
        processName.endsWith(":qfpushservice")) {
            return null;
        } else {
            return new MainProcessInitialization();
        }
    }

}
