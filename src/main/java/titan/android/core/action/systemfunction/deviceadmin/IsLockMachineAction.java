/*
 * Asks the device admin module whether the machine is locked. execute passes a wrapper built in
 * the constructor and returns the module's int status, and the success response reports that
 * wrapper's value when read.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(2)
public class IsLockMachineAction implements Action {

    public IDeviceAdminModule module;
    public BooleanWrapper result;

    public IsLockMachineAction(IDeviceAdminModule module) {
        this.module = module;
        // Each action owns its own wrapper, so two separate queries never share result storage.
        this.result = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.isLockMachine(result);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return result.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
