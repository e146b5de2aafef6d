/*
 * Wraps the status bar module's panel-expand-enabled query as an Action. execute passes a
 * BooleanWrapper, created in the constructor, to the module and returns the module's int result,
 * and getResult unwraps that wrapper's value. Since the value is read when getResult runs, the
 * reported Boolean reflects whatever the module call left in the wrapper.
 */
package titan.android.core.action.systemfunction.statusbar;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.statusbar.IStatusBarModule;

@ApiLevel(1)
public class IsPanelExpandEnabledAction implements Action {

    public IStatusBarModule statusBarModule;
    public BooleanWrapper panelExpandEnabled;

    public IsPanelExpandEnabledAction(IStatusBarModule statusBarModule) {
        this.statusBarModule = statusBarModule;
        this.panelExpandEnabled = new BooleanWrapper();
    }

    public static BooleanWrapper getPanelExpandEnabled(IsPanelExpandEnabledAction action) {
        return action.panelExpandEnabled;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Returns the wrapper's value field rather than the wrapper itself, so the
                // response type is Boolean.
                return getPanelExpandEnabled(IsPanelExpandEnabledAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return statusBarModule.isPanelExpandEnabled(panelExpandEnabled);
    }


    @Override
    public boolean isRemoteAlived() {
        return statusBarModule != null;
    }
}
