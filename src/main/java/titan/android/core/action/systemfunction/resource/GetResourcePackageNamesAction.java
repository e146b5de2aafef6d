/*
 * Lists resource package names for a given user through an ICustomResourceModule. The constructor
 * stores containerId as userId, execute passes it with an empty list to getResourcePackageNames,
 * and the success response returns that list after the call.
 */
package titan.android.core.action.systemfunction.resource;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.resource.ICustomResourceModule;

@ApiLevel(1)
public class GetResourcePackageNamesAction implements Action {
    public ICustomResourceModule module;
    public int userId;
    public List<String> packageNames;

    public GetResourcePackageNamesAction(ICustomResourceModule module, int containerId) {
        this.module = module;
        this.userId= containerId;
        this.packageNames = new ArrayList<>();
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<String>>() {

            @Override
            public List<String> getResult() {
                return packageNames;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // Any int, success or not, is returned as is; this class never inspects it.
        return module.getResourcePackageNames(userId, packageNames);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}
