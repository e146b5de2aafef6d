/*
 * Asks the device admin module whether the camera is enabled. execute hands the module a wrapper
 * created in the constructor and returns the module's int status, and the success response later
 * reports the wrapper's value.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(2)
public class IsCameraEnabledAction implements Action {

    public IDeviceAdminModule module;
    public BooleanWrapper result;

    public IsCameraEnabledAction(IDeviceAdminModule module) {
        this.module = module;
        this.result = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.isCameraEnabled(result);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Read when getResult runs, so it reflects the wrapper only after execute has run.
                return result.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // True for any non-null module; nothing remote is contacted.
        return module == null ? false : true;
    }
}
