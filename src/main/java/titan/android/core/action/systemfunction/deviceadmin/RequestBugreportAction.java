/*
 * Requests a bug report from the device admin module for a given component. execute passes the
 * component and a wrapper made in the constructor and returns the module's int status, and the
 * success response later reports the wrapper's value.
 */
package titan.android.core.action.systemfunction.deviceadmin;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;

@ApiLevel(4)
public class RequestBugreportAction implements Action {

    public IDeviceAdminModule module;
    public ComponentName component;
    public BooleanWrapper result;

    public RequestBugreportAction(IDeviceAdminModule module, ComponentName component) {
        this.module = module;
        this.component = component;
        this.result = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        // The component is passed as stored; this class makes no null check on it.
        return module.requestBugreport(component, result);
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
        // A non-null module is the only condition checked.
        return module == null ? false : true;
    }
}
