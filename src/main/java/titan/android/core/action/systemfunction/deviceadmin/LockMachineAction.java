/*
 * Sends a lock request with a message to the device admin module. execute returns the module's int
 * status, while the success response carries a fixed true rather than any data from the module.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(2)
public class LockMachineAction implements Action {

    public IDeviceAdminModule module;
    public String message;

    public LockMachineAction(IDeviceAdminModule module, String message) {
        this.module = module;
        this.message = message;
    }

    @Override
    public int execute() throws RemoteException {
        return module.lockMachine(message);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant: the status code from execute is not consulted here.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
