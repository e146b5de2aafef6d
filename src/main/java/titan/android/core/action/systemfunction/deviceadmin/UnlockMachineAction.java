/*
 * Asks the device admin module to unlock the machine. execute passes nothing beyond calling the
 * stored module and returns its int status, and the success response always carries true.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(2)
public class UnlockMachineAction implements Action {

    public IDeviceAdminModule module;

    public UnlockMachineAction(IDeviceAdminModule module) {
        this.module = module;
    }

    @Override
    public int execute() throws RemoteException {
        return module.unlockMachine();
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
        // Only the module reference is checked; with a null module, execute would throw
        // NullPointerException.
        return module == null ? false : true;
    }
}
