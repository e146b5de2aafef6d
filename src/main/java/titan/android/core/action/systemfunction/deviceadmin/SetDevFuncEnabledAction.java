/*
 * Enables or disables a numbered device function through the device admin module. execute forwards
 * the id and flag and returns the module's int status, and the success response reports a constant
 * true.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(3)
public class SetDevFuncEnabledAction implements Action {

    public IDeviceAdminModule module;
    /**
     * Passed unchanged to the module; no range check is made here.
     */
    public int functionId;
    public boolean enabled;

    public SetDevFuncEnabledAction(IDeviceAdminModule module, int functionId, boolean enabled) {
        this.module = module;
        this.functionId = functionId;
        this.enabled = enabled;
    }

    @Override
    public int execute() throws RemoteException {
        return module.setDevFuncEnabled(functionId, enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Independent of both the flag and the status returned by execute.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
