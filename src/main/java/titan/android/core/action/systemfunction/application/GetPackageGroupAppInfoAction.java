/*
 * Fetches package group information for one package into a PackageGroupAppInfo created in the
 * constructor. execute lets the module fill it and returns the module's status code, and the
 * success response exposes the same instance.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.PackageGroupAppInfo;

@ApiLevel(7)
public class GetPackageGroupAppInfoAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public PackageGroupAppInfo groupInfo;

    public GetPackageGroupAppInfoAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        groupInfo = new PackageGroupAppInfo();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getPackageGroupAppInfo(packageName, groupInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<PackageGroupAppInfo>() {
            @Override
            public PackageGroupAppInfo getResult() {
                // Read at getResult time, so calling it before execute, or after a failed execute,
                // yields the object as the module left it, possibly still freshly built.
                return groupInfo;
            }
        };
    }

}
