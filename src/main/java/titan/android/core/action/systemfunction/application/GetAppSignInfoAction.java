/*
 * Reads a package's signing information into an AppSignInfo allocated up front. execute passes it
 * to the module to fill and returns the module's status code, and getResult returns that same
 * instance.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.AppSignInfo;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(1)
public class GetAppSignInfoAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public AppSignInfo signInfo;

    public GetAppSignInfoAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        // Allocated here so the module has a target to write into; a call to getResult before
        // execute sees an unfilled object.
        this.signInfo = new AppSignInfo();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getAppSignInfo(packageName, signInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<AppSignInfo>() {
            @Override
            public AppSignInfo getResult() {
                return signInfo;
            }
        };
    }

}
