/*
 * Asks the application module to launch one package and returns the module's status code from
 * execute; the success response is always true.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(5)
public class LaunchApplicationAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public LaunchApplicationAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only checks that a module reference was supplied; nothing is sent to the remote side
        // here.
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.launchApplication(packageName);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant, whatever the module replied; the int from execute is the only outcome
                // signal.
                return true;
            }
        };
    }

}
