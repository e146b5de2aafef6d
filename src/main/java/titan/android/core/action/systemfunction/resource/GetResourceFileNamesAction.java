/*
 * Lists the resource file names for a package through an ICustomResourceModule. An empty list made
 * in the constructor serves as the out-parameter of getResourceFileNames, and the success response
 * returns that same list. execute returns the module's int code as is.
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
public class GetResourceFileNamesAction implements Action {
    public ICustomResourceModule module;
    public String packageName;
    public List<String> fileNames;

    public GetResourceFileNamesAction(ICustomResourceModule module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        // packageName is forwarded unchanged, null included, since nothing here validates it.
        this.fileNames = new ArrayList<>();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<String>>() {

            @Override
            public List<String> getResult() {
                // Same list instance, not a copy.
                return fileNames;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.getResourceFileNames(packageName, fileNames);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}
