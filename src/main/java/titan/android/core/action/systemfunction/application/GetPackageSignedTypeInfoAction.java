/*
 * Fetches the signed-type information of one package into a PackageSignedTypeInfo allocated up
 * front. execute forwards the package name and that holder to the module and returns its status
 * code, and getResult returns the holder itself.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.PackageSignedTypeInfo;

@ApiLevel(7)
public class GetPackageSignedTypeInfoAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    public PackageSignedTypeInfo signedTypeInfo;

    public GetPackageSignedTypeInfoAction(IApplicationModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        // The holder exists before execute so the remote call has somewhere to write. It is never
        // replaced, so every response built by this action points at the same object.
        signedTypeInfo = new PackageSignedTypeInfo();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getPackageSignedTypeInfo(packageName, signedTypeInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<PackageSignedTypeInfo>() {
            @Override
            public PackageSignedTypeInfo getResult() {
                return signedTypeInfo;
            }
        };
    }

}
