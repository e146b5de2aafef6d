/*
 * Checks whether a package is enabled. A boolean holder starts at false, execute lets the module
 * set it and returns the module's status code, and the success response unwraps the holder.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(3)
public class IsApplicationEnabledAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public BooleanWrapper enabled;

    public IsApplicationEnabledAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        // false is what getResult reports if the module never writes the holder, so a false result
        // alone does not show that the call ran.
        enabled = new BooleanWrapper(false);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.isApplicationEnabled(packageName, enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return enabled.value;
            }
        };
    }

}
