/*
 * Asks the status bar module to enable or disable panel expansion with a flag given at
 * construction. execute returns the module's int result, while the success response always reports
 * true, whatever that result was.
 */
package titan.android.core.action.systemfunction.statusbar;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.statusbar.IStatusBarModule;

@ApiLevel(1)
public class SetPanelExpandEnabledAction implements Action {

    public IStatusBarModule statusBarModule;
    public boolean enabled;

    public SetPanelExpandEnabledAction(IStatusBarModule statusBarModule, boolean enabled) {
        this.statusBarModule = statusBarModule;
        this.enabled = enabled;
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
        // The enabled field is public, so its value at the moment execute runs, not at
        // construction, is what gets sent.
        return statusBarModule.setPanelExpandEnabled(enabled);
    }

}
