/*
 * Checks whether a parameter file exists by passing its module name, file name and a
 * BooleanWrapper to IParamFileModule.isExists. execute returns that call's int code, and getResult
 * reads the wrapper.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class IsParamFileExistAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;

    public BooleanWrapper exists;

    public IsParamFileExistAction(IParamFileModule paramFileModule, ParamFile paramFile) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.exists = new BooleanWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The existence answer comes from the wrapper, not from execute's return code,
                // which is a separate value.
                return exists.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.isExists(paramFile.getModuleName(), paramFile.getFileName(), exists);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only a null check on the module; the remote side is not contacted.
        return paramFileModule != null;
    }
}
