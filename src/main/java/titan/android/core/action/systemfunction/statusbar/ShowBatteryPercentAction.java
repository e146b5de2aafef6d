/*
 * Asks the status bar module to show or hide the battery percentage, using the flag given to the
 * constructor. execute returns the module's int result, and the success response's getResult
 * always yields true.
 */
package titan.android.core.action.systemfunction.statusbar;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.statusbar.IStatusBarModule;

@ApiLevel(2)
public class ShowBatteryPercentAction implements Action {

    public IStatusBarModule statusBarModule;
    public boolean showBatteryPercent;

    public ShowBatteryPercentAction(IStatusBarModule statusBarModule, boolean showBatteryPercent) {
        this.statusBarModule = statusBarModule;
        this.showBatteryPercent = showBatteryPercent;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return statusBarModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Reads the public showBatteryPercent field at call time, so changing it after
        // construction changes what is sent.
        return statusBarModule.showBatteryPercent(showBatteryPercent);
    }

}
