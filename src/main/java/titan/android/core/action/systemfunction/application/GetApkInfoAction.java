/*
 * Fetches APK information for a package into an ApkInfo object created in the constructor. execute
 * lets the module fill that object and returns the module's status code, and the success response
 * hands back the same object.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApkInfo;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(4)
public class GetApkInfoAction implements Action {

    public IApplicationModule module;

    public String packageName;

    public ApkInfo apkInfo;

    public GetApkInfoAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        this.apkInfo = new ApkInfo();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getApkInfo(packageName, apkInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<ApkInfo>() {
            @Override
            public ApkInfo getResult() {
                // Returns the object the module wrote into during execute, or a freshly built
                // ApkInfo if the module wrote nothing.
                return apkInfo;
            }
        };
    }

}
