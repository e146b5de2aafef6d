/*
 * Asks the application module to enable or disable one package, according to the enabled flag, and
 * returns the module's status code from execute; the success response is a fixed true.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(3)
public class SetApplicationEnabledAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public boolean enabled;

    public SetApplicationEnabledAction(IApplicationModule module, String packageName,
                                       boolean enabled) {
        this.module = module;
        this.packageName = packageName;
        this.enabled = enabled;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.setApplicationEnabled(packageName, enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true whatever state was requested, so it confirms only that the call
                // returned; the int from execute is the outcome signal.
                return true;
            }
        };
    }

}
