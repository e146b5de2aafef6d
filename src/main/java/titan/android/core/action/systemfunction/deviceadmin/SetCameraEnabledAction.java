/*
 * Turns the camera on or off through the device admin module. execute forwards the stored flag and
 * returns the module's int status, and the success response reports true whichever way the flag
 * was set.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(1)
public class SetCameraEnabledAction implements Action {

    public IDeviceAdminModule module;
    public boolean enabled;

    public SetCameraEnabledAction(IDeviceAdminModule module, boolean enabled) {
        this.module = module;
        this.enabled = enabled;
    }

    @Override
    public int execute() throws RemoteException {
        return module.setCameraEnabled(enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Fixed true; the response carries no camera state.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
