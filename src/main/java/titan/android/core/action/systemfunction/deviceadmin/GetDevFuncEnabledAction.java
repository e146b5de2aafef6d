/*
 * Queries whether a numbered device function is enabled through the device admin module. execute
 * passes the stored id and a result wrapper to the module and returns its int status. The success
 * response reads that wrapper afterwards, so execute must run first.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(3)
public class GetDevFuncEnabledAction implements Action {

    public IDeviceAdminModule module;
    public int functionId;
    public BooleanWrapper result;

    public GetDevFuncEnabledAction(IDeviceAdminModule module, int functionId) {
        this.module = module;
        this.functionId = functionId;
        this.result = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getDevFuncEnabled(functionId, result);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Reads the result field when getResult is called, not when the response is
                // created.
                return result.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Checks only that a module reference was supplied; no call reaches the remote side.
        return module == null ? false : true;
    }
}
