/*
 * Turns debug interfaces on or off through ISystemModule.setDebugInterfacesEnabled and returns
 * that call's int code. It is marked @ApiLevel(2), unlike the level-1 actions beside it.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.ISystemModule;

@ApiLevel(2)
public class SetDebugInterfacesEnabledAction implements Action {
    public ISystemModule systemModule;

    public boolean enabled;

    public SetDebugInterfacesEnabledAction(ISystemModule systemModule, boolean enabled) {
        this.systemModule = systemModule;
        this.enabled = enabled;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true whatever the module did; this response carries nothing about the
                // outcome, which only execute's return code holds.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.setDebugInterfacesEnabled(enabled);
    }

    @Override
    public boolean isRemoteAlived() {
        return systemModule != null;
    }
}
